/*
 * Maps AdvertisementEntity objects to rows of the ADVERTISEMENT_ENTITY SQLite table for the
 * greenDAO base class AbstractDao. createTable and dropTable manage the schema. On writes the base
 * class calls bindValues to copy fields into a reused prepared statement, then
 * updateKeyAfterInsert to store the new row id back. On reads, readEntity or readKey turn cursor
 * columns into objects. Property ordinals, the CREATE TABLE column order, the 1-based bind indexes
 * and the cursor offsets must all agree; this DAO also keeps its DaoSession and hands it to each
 * entity it attaches.
 */
package com.lw.commonsdk.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADVERTISEMENT_ENTITY".
 */
public class AdvertisementEntityDao extends AbstractDao<AdvertisementEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, because those build their SQL
     * from string literals and not from this constant.
     */
    public static final String TABLENAME = "ADVERTISEMENT_ENTITY";

    /**
     * Properties of entity AdvertisementEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property ordinal is the column position that readEntity reads at offset plus
         * ordinal, and the bind index in bindValues is that ordinal plus one; Id is the only
         * property flagged as primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdId = new Property(1, Long.class, "adId", false, "AD_ID");
        public final static Property UpdateTime = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property AdPlace = new Property(3, int.class, "adPlace", false, "AD_PLACE");
        public final static Property DeviceNum = new Property(4, String.class, "deviceNum", false, "DEVICE_NUM");
        public final static Property HasShow = new Property(5, boolean.class, "hasShow", false, "HAS_SHOW");
        public final static Property LatestData = new Property(6, boolean.class, "latestData", false, "LATEST_DATA");
    }

    /**
     * Stays null when the one-argument constructor was used, and attachEntity then passes that
     * null on unchanged.
     */
    private DaoSession daoSession;

    public AdvertisementEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session so attachEntity can give it to each entity; the base class receives it as
     * well.
     */
    public AdvertisementEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS ", so running it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADVERTISEMENT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AD_ID\" INTEGER," + // 1: adId
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 2: updateTime
                "\"AD_PLACE\" INTEGER NOT NULL ," + // 3: adPlace
                "\"DEVICE_NUM\" TEXT," + // 4: deviceNum
                "\"HAS_SHOW\" INTEGER NOT NULL ," + // 5: hasShow
                "\"LATEST_DATA\" INTEGER NOT NULL );"); // 6: latestData
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVERTISEMENT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdvertisementEntity entity) {
        // The statement is reused from one entity to the next, so clearing first makes every
        // parameter skipped below (a null id, adId or deviceNum) go to the database as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite chooses the row id itself; with
        // AUTOINCREMENT that id is larger than any id used before in this table, even by deleted
        // rows.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(2, adId);
        }
        stmt.bindLong(3, entity.getUpdateTime());
        stmt.bindLong(4, entity.getAdPlace());
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(5, deviceNum);
        }
        // Booleans are written as 1 or 0; readEntity turns any nonzero stored value back into
        // true.
        stmt.bindLong(6, entity.getHasShow() ? 1L: 0L);
        stmt.bindLong(7, entity.getLatestData() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; a column
     * change must be made in both so they stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdvertisementEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(2, adId);
        }
        stmt.bindLong(3, entity.getUpdateTime());
        stmt.bindLong(4, entity.getAdPlace());
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(5, deviceNum);
        }
        stmt.bindLong(6, entity.getHasShow() ? 1L: 0L);
        stmt.bindLong(7, entity.getLatestData() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(AdvertisementEntity entity) {
        // Runs the base class's own attaching first, then gives the entity this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null when that column holds no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AdvertisementEntity readEntity(Cursor cursor, int offset) {
        // Reads seven columns starting at offset, so the same method works when this entity's
        // columns follow other columns in a joined cursor; nullable columns are checked with
        // isNull first so they come back as null.
        AdvertisementEntity entity = new AdvertisementEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // adId
                cursor.getLong(offset + 2), // updateTime
                cursor.getInt(offset + 3), // adPlace
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceNum
                cursor.getShort(offset + 5) != 0, // hasShow
                cursor.getShort(offset + 6) != 0 // latestData
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdvertisementEntity entity, int offset) {
        // Overwrites every field of an object that already exists from the current row, so callers
        // holding that object see the new values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUpdateTime(cursor.getLong(offset + 2));
        entity.setAdPlace(cursor.getInt(offset + 3));
        entity.setDeviceNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHasShow(cursor.getShort(offset + 5) != 0);
        entity.setLatestData(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(AdvertisementEntity entity, long rowId) {
        // rowId is the id SQLite assigned during insert; writing it into the entity lets later
        // updates and deletes of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AdvertisementEntity entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdvertisementEntity entity) {
        // Unlike getKey, this needs a non-null entity; false means no id has been set or assigned
        // yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports to the base class that objects of this type can be updated in
        // place through their setters, as the three-argument readEntity does.
        return true;
    }

}
