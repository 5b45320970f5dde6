/*
 * Persists SleepEntity objects in the SLEEP_ENTITY table through greenDAO's AbstractDao and gives
 * them access to their SleepStateEntity segments. The schema methods create or drop the table, and
 * the bindValues pair writes the eight fields to a statement. readKey and the readEntity pair read
 * rows back using offset-relative columns. attachEntity passes the DaoSession held here to each
 * entity, which SleepEntity.getState needs to load segments. Properties ordinals, column order,
 * cursor offsets and one-based bind indexes must stay aligned.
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
 * DAO for table "SLEEP_ENTITY".
 */
public class SleepEntityDao extends AbstractDao<SleepEntity, Long> {

    public static final String TABLENAME = "SLEEP_ENTITY";

    /**
     * Properties of entity SleepEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's table position and cursor offset, and is one less than
         * its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
        public final static Property DeviceFirm = new Property(2, int.class, "deviceFirm", false, "DEVICE_FIRM");
        public final static Property DeviceName = new Property(3, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(4, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceNum = new Property(5, String.class, "deviceNum", false, "DEVICE_NUM");
        public final static Property IsSync = new Property(6, int.class, "isSync", false, "IS_SYNC");
        public final static Property SyncGoogleFit = new Property(7, int.class, "syncGoogleFit", false, "SYNC_GOOGLE_FIT");
    }

    /**
     * Session given to every attached SleepEntity. It stays null with the one-argument
     * constructor, and getState on such entities then throws DaoException.
     */
    private DaoSession daoSession;

    public SleepEntityDao(DaoConfig config) {
        super(config);
    }

    public SleepEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, unlike the order and QR tables. SQLite
        // still assigns an id when none is bound, but may reuse the id of a deleted highest row.
        // TIME is the only nullable integer column because time is a Long.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" INTEGER," + // 1: time
                "\"DEVICE_FIRM\" INTEGER NOT NULL ," + // 2: deviceFirm
                "\"DEVICE_NAME\" TEXT," + // 3: deviceName
                "\"DEVICE_MAC\" TEXT," + // 4: deviceMac
                "\"DEVICE_NUM\" TEXT," + // 5: deviceNum
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 6: isSync
                "\"SYNC_GOOGLE_FIT\" INTEGER NOT NULL );"); // 7: syncGoogleFit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepEntity entity) {
        // Clearing is needed because null fields are skipped below. Otherwise a reused statement
        // would keep the previous entity's values for them.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null time leaves column 2 unbound, so it is stored as NULL.
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        stmt.bindLong(3, entity.getDeviceFirm());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(4, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(5, deviceMac);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(6, deviceNum);
        }
        stmt.bindLong(7, entity.getIsSync());
        stmt.bindLong(8, entity.getSyncGoogleFit());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement. Keep the two
     * in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        stmt.bindLong(3, entity.getDeviceFirm());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(4, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(5, deviceMac);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(6, deviceNum);
        }
        stmt.bindLong(7, entity.getIsSync());
        stmt.bindLong(8, entity.getSyncGoogleFit());
    }

    @Override
    protected final void attachEntity(SleepEntity entity) {
        // The base call runs first, then the session is set, so an attached entity can resolve
        // getState.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the block. With offset 3, it comes from column 3,
        // and NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SleepEntity readEntity(Cursor cursor, int offset) {
        // Columns are offset-relative, so this works on cursors whose entity columns start later.
        // For example, offset 5 reads time from column 6 and syncGoogleFit from column 12. The new
        // entity has no session until it is attached.
        SleepEntity entity = new SleepEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // time
                cursor.getInt(offset + 2), // deviceFirm
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceMac
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceNum
                cursor.getInt(offset + 6), // isSync
                cursor.getInt(offset + 7) // syncGoogleFit
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SleepEntity entity, int offset) {
        // Overwrites the eight column fields but leaves the cached state list untouched, so a list
        // loaded earlier stays as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDeviceFirm(cursor.getInt(offset + 2));
        entity.setDeviceName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceMac(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsSync(cursor.getInt(offset + 6));
        entity.setSyncGoogleFit(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(SleepEntity entity, long rowId) {
        // Puts the row id from the insert into the entity, so hasKey turns true and the key is
        // available for later updates.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SleepEntity entity) {
        // Returns null for a null entity, while hasKey would dereference it.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
