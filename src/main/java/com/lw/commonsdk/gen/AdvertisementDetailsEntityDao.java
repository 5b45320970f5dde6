/*
 * Maps AdvertisementDetailsEntity to its SQLite table through greenDAO. Properties fixes the
 * column order, bindValues writes an entity into a statement in that order, and readEntity reads a
 * cursor row back at the same positions. The row id is the key: it is null before insert and is
 * set afterwards from the generated row id. _queryAdvertisementEntity_AdDetails serves
 * AdvertisementEntity.getAdDetails by listing the rows with a given adId. It uses one query that
 * is built lazily and then reused.
 */
package com.lw.commonsdk.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "ADVERTISEMENT_DETAILS_ENTITY".
 */
public class AdvertisementDetailsEntityDao extends AbstractDao<AdvertisementDetailsEntity, Long> {

    public static final String TABLENAME = "ADVERTISEMENT_DETAILS_ENTITY";

    /**
     * Properties of entity AdvertisementDetailsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column position used by bindValues (ordinal + 1) and by readEntity
         * (offset + ordinal). Changing one means changing all three places and createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdId = new Property(1, Long.class, "adId", false, "AD_ID");
        public final static Property AdTarget = new Property(2, String.class, "adTarget", false, "AD_TARGET");
        public final static Property AdImg = new Property(3, String.class, "adImg", false, "AD_IMG");
        public final static Property TargetType = new Property(4, int.class, "targetType", false, "TARGET_TYPE");
    }

    /**
     * Built on first use and reused for every later lookup. Its creation is guarded by
     * synchronized(this).
     */
    private Query<AdvertisementDetailsEntity> advertisementEntity_AdDetailsQuery;

    public AdvertisementDetailsEntityDao(DaoConfig config) {
        super(config);
    }

    public AdvertisementDetailsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order must match Properties. The _id column autoincrements, so a row inserted
        // with a null id gets a fresh key.
        db.execSQL("CREATE TABLE " + constraint + "\"ADVERTISEMENT_DETAILS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AD_ID\" INTEGER," + // 1: adId
                "\"AD_TARGET\" TEXT," + // 2: adTarget
                "\"AD_IMG\" TEXT," + // 3: adImg
                "\"TARGET_TYPE\" INTEGER NOT NULL );"); // 4: targetType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists the drop does not fail when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVERTISEMENT_DETAILS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdvertisementDetailsEntity entity) {
        // The statement is reused between entities, and a null field skips its bind. Without this
        // clear, a null field would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, so Property ordinal 0 (id) binds at index 1.
            stmt.bindLong(1, id);
        }
 
        Long adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(2, adId);
        }
 
        String adTarget = entity.getAdTarget();
        if (adTarget != null) {
            stmt.bindString(3, adTarget);
        }
 
        String adImg = entity.getAdImg();
        if (adImg != null) {
            stmt.bindString(4, adImg);
        }
        // targetType is primitive and is always bound, which matches its NOT NULL column.
        stmt.bindLong(5, entity.getTargetType());
    }

    /**
     * Same binding as above for the platform SQLiteStatement type. Both overloads must stay in
     * step with Properties.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdvertisementDetailsEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(2, adId);
        }
 
        String adTarget = entity.getAdTarget();
        if (adTarget != null) {
            stmt.bindString(3, adTarget);
        }
 
        String adImg = entity.getAdImg();
        if (adImg != null) {
            stmt.bindString(4, adImg);
        }
        stmt.bindLong(5, entity.getTargetType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. It can be past zero when the
        // query returns other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AdvertisementDetailsEntity readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first, so a NULL comes back as null rather
        // than as a number. targetType is NOT NULL and is read directly.
        AdvertisementDetailsEntity entity = new AdvertisementDetailsEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // adId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // adTarget
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // adImg
                cursor.getInt(offset + 4) // targetType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdvertisementDetailsEntity entity, int offset) {
        // Refills an existing entity in place, reading the same positions as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAdTarget(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAdImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTargetType(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(AdvertisementDetailsEntity entity, long rowId) {
        // Writes the generated row id back so the entity is keyed after insert. For example, if an
        // insert with a null id gets row id 7, getId() then returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AdvertisementDetailsEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdvertisementDetailsEntity entity) {
        // Only the id decides: an entity whose id is null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "adDetails" to-many relationship of AdvertisementEntity. */
    public List<AdvertisementDetailsEntity> _queryAdvertisementEntity_AdDetails(Long adId) {
        // Synchronized so that two threads cannot both build the query and overwrite each other's
        // result.
        synchronized (this) {
            if (advertisementEntity_AdDetailsQuery == null) {
                QueryBuilder<AdvertisementDetailsEntity> queryBuilder = queryBuilder();
                // The null is only a placeholder. Parameter 0 is replaced on each call, so one
                // built query serves every adId.
                queryBuilder.where(Properties.AdId.eq(null));
                advertisementEntity_AdDetailsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb other threads that use the shared query.
        Query<AdvertisementDetailsEntity> query = advertisementEntity_AdDetailsQuery.forCurrentThread();
        query.setParameter(0, adId);
        return query.list();
    }

}
