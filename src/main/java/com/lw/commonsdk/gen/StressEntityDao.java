/*
 * Maps StressEntity objects to rows of the STRESS_ENTITY table through greenDAO's AbstractDao,
 * which calls these overrides when it inserts, updates and loads. Properties gives each field a
 * column ordinal, and createTable builds the columns in that same order. bindValues writes each
 * field to statement parameter ordinal + 1, and readEntity reads cursor column offset + ordinal. A
 * new column therefore has to be added consistently to Properties, createTable, both bindValues
 * methods and both readEntity methods.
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
 * DAO for table "STRESS_ENTITY".
 */
public class StressEntityDao extends AbstractDao<StressEntity, Long> {

    public static final String TABLENAME = "STRESS_ENTITY";

    /**
     * Properties of entity StressEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (true), and it maps to the _id column
         * rather than to an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
        public final static Property Stress = new Property(2, int.class, "stress", false, "STRESS");
        public final static Property StressLevel = new Property(3, int.class, "stressLevel", false, "STRESS_LEVEL");
        public final static Property IsManually = new Property(4, int.class, "isManually", false, "IS_MANUALLY");
        public final static Property IsDelete = new Property(5, int.class, "isDelete", false, "IS_DELETE");
        public final static Property DeviceFirm = new Property(6, int.class, "deviceFirm", false, "DEVICE_FIRM");
        public final static Property DeviceName = new Property(7, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(8, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceNum = new Property(9, String.class, "deviceNum", false, "DEVICE_NUM");
        public final static Property IsSync = new Property(10, int.class, "isSync", false, "IS_SYNC");
        public final static Property SyncGoogleFit = new Property(11, int.class, "syncGoogleFit", false, "SYNC_GOOGLE_FIT");
    }

    public StressEntityDao(DaoConfig config) {
        super(config);
    }

    public StressEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists makes the statement fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STRESS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER," + // 1: time
                "\"STRESS\" INTEGER NOT NULL ," + // 2: stress
                "\"STRESS_LEVEL\" INTEGER NOT NULL ," + // 3: stressLevel
                "\"IS_MANUALLY\" INTEGER NOT NULL ," + // 4: isManually
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 5: isDelete
                "\"DEVICE_FIRM\" INTEGER NOT NULL ," + // 6: deviceFirm
                "\"DEVICE_NAME\" TEXT," + // 7: deviceName
                "\"DEVICE_MAC\" TEXT," + // 8: deviceMac
                "\"DEVICE_NUM\" TEXT," + // 9: deviceNum
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 10: isSync
                "\"SYNC_GOOGLE_FIT\" INTEGER NOT NULL );"); // 11: syncGoogleFit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STRESS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StressEntity entity) {
        // The statement object is reused across entities, and null fields are skipped below, so
        // without clearing, a null field would keep the previous entity's bound value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, one above the property ordinal: id (ordinal 0) binds to
        // 1, and syncGoogleFit (ordinal 11) binds to 12.
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, that is NULL, so SQLite chooses the AUTOINCREMENT
        // key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        // Primitive fields are always bound, which satisfies the NOT NULL columns; a zero value is
        // stored as 0, not as NULL.
        stmt.bindLong(3, entity.getStress());
        stmt.bindLong(4, entity.getStressLevel());
        stmt.bindLong(5, entity.getIsManually());
        stmt.bindLong(6, entity.getIsDelete());
        stmt.bindLong(7, entity.getDeviceFirm());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(8, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(9, deviceMac);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(10, deviceNum);
        }
        stmt.bindLong(11, entity.getIsSync());
        stmt.bindLong(12, entity.getSyncGoogleFit());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StressEntity entity) {
        // Same bindings as the DatabaseStatement version above, but for Android's own
        // SQLiteStatement; the two must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        stmt.bindLong(3, entity.getStress());
        stmt.bindLong(4, entity.getStressLevel());
        stmt.bindLong(5, entity.getIsManually());
        stmt.bindLong(6, entity.getIsDelete());
        stmt.bindLong(7, entity.getDeviceFirm());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(8, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(9, deviceMac);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(10, deviceNum);
        }
        stmt.bindLong(11, entity.getIsSync());
        stmt.bindLong(12, entity.getSyncGoogleFit());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is read from the
        // first of them; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StressEntity readEntity(Cursor cursor, int offset) {
        // Column offset + n holds property n; for example, with offset 3, stress is read from
        // column 5. Nullable columns are checked with isNull first so that their fields stay null,
        // while the NOT NULL int columns are read directly.
        StressEntity entity = new StressEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // time
                cursor.getInt(offset + 2), // stress
                cursor.getInt(offset + 3), // stressLevel
                cursor.getInt(offset + 4), // isManually
                cursor.getInt(offset + 5), // isDelete
                cursor.getInt(offset + 6), // deviceFirm
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deviceMac
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // deviceNum
                cursor.getInt(offset + 10), // isSync
                cursor.getInt(offset + 11) // syncGoogleFit
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StressEntity entity, int offset) {
        // Refills an existing object field by field, using the same column mapping as the
        // constructor-based readEntity, instead of creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStress(cursor.getInt(offset + 2));
        entity.setStressLevel(cursor.getInt(offset + 3));
        entity.setIsManually(cursor.getInt(offset + 4));
        entity.setIsDelete(cursor.getInt(offset + 5));
        entity.setDeviceFirm(cursor.getInt(offset + 6));
        entity.setDeviceName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeviceMac(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeviceNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsSync(cursor.getInt(offset + 10));
        entity.setSyncGoogleFit(cursor.getInt(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(StressEntity entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so later calls that use getKey
        // find this row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StressEntity entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StressEntity entity) {
        // Unlike getKey, expects a non-null entity; returns true once an id has been set, either
        // by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update methods be used for this entity type.
        return true;
    }

}
