/*
 * Maps StepEntity objects to the STEP_ENTITY SQLite table through the overrides that greenDAO's
 * AbstractDao uses for inserts, updates and queries. Fourteen columns keep one fixed order across
 * the Properties ordinals, the CREATE TABLE list, the one-based parameters in both bindValues
 * overloads and the zero-based cursor offsets in readEntity. Adding or moving a column means
 * changing all of these together. _id is the key: an entity inserted with a null id gets its row
 * id from SQLite, and updateKeyAfterInsert stores it back on the entity.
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
 * DAO for table "STEP_ENTITY".
 */
public class StepEntityDao extends AbstractDao<StepEntity, Long> {

    public static final String TABLENAME = "STEP_ENTITY";

    /**
     * Properties of entity StepEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is column n of the table and is bound as parameter n + 1. For example,
         * DeviceMac is ordinal 7, parameter 8 and cursor column offset + 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
        public final static Property Step = new Property(2, int.class, "step", false, "STEP");
        public final static Property Distance = new Property(3, float.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(4, float.class, "calories", false, "CALORIES");
        public final static Property DeviceFirm = new Property(5, int.class, "deviceFirm", false, "DEVICE_FIRM");
        public final static Property DeviceName = new Property(6, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(7, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceNum = new Property(8, String.class, "deviceNum", false, "DEVICE_NUM");
        public final static Property MetricDistance = new Property(9, int.class, "metricDistance", false, "METRIC_DISTANCE");
        public final static Property ImperialDistance = new Property(10, int.class, "imperialDistance", false, "IMPERIAL_DISTANCE");
        public final static Property ImperialCalorie = new Property(11, int.class, "imperialCalorie", false, "IMPERIAL_CALORIE");
        public final static Property IsSync = new Property(12, int.class, "isSync", false, "IS_SYNC");
        public final static Property SyncGoogleFit = new Property(13, int.class, "syncGoogleFit", false, "SYNC_GOOGLE_FIT");
    }

    public StepEntityDao(DaoConfig config) {
        super(config);
    }

    public StepEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing ifNotExists true adds IF NOT EXISTS, so calling this against an existing table
        // keeps the table and its rows.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only id, time and the three device strings are nullable; every other column is NOT NULL
        // to match a primitive field that always has a value.
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" INTEGER," + // 1: time
                "\"STEP\" INTEGER NOT NULL ," + // 2: step
                "\"DISTANCE\" REAL NOT NULL ," + // 3: distance
                "\"CALORIES\" REAL NOT NULL ," + // 4: calories
                "\"DEVICE_FIRM\" INTEGER NOT NULL ," + // 5: deviceFirm
                "\"DEVICE_NAME\" TEXT," + // 6: deviceName
                "\"DEVICE_MAC\" TEXT," + // 7: deviceMac
                "\"DEVICE_NUM\" TEXT," + // 8: deviceNum
                "\"METRIC_DISTANCE\" INTEGER NOT NULL ," + // 9: metricDistance
                "\"IMPERIAL_DISTANCE\" INTEGER NOT NULL ," + // 10: imperialDistance
                "\"IMPERIAL_CALORIE\" INTEGER NOT NULL ," + // 11: imperialCalorie
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 12: isSync
                "\"SYNC_GOOGLE_FIT\" INTEGER NOT NULL );"); // 13: syncGoogleFit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepEntity entity) {
        // Resetting all parameters to NULL first means any nullable field skipped below is written
        // as NULL, not as a value left bound from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving parameter 1 NULL on insert lets SQLite choose the INTEGER PRIMARY KEY value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        stmt.bindLong(3, entity.getStep());
        // The float is widened to double for the REAL column; widening is exact, so no precision
        // is lost on write.
        stmt.bindDouble(4, entity.getDistance());
        stmt.bindDouble(5, entity.getCalories());
        stmt.bindLong(6, entity.getDeviceFirm());
 
        // A null device name skips the bind, so the TEXT column stores NULL and readEntity turns
        // it back into null; device MAC and number follow the same rule.
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(7, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(8, deviceMac);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(9, deviceNum);
        }
        // The remaining five ints are bound unconditionally because their columns are NOT NULL.
        stmt.bindLong(10, entity.getMetricDistance());
        stmt.bindLong(11, entity.getImperialDistance());
        stmt.bindLong(12, entity.getImperialCalorie());
        stmt.bindLong(13, entity.getIsSync());
        stmt.bindLong(14, entity.getSyncGoogleFit());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StepEntity entity) {
        // Identical mapping to the DatabaseStatement overload above, but for a raw
        // SQLiteStatement; the two must be kept in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        stmt.bindLong(3, entity.getStep());
        stmt.bindDouble(4, entity.getDistance());
        stmt.bindDouble(5, entity.getCalories());
        stmt.bindLong(6, entity.getDeviceFirm());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(7, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(8, deviceMac);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(9, deviceNum);
        }
        stmt.bindLong(10, entity.getMetricDistance());
        stmt.bindLong(11, entity.getImperialDistance());
        stmt.bindLong(12, entity.getImperialCalorie());
        stmt.bindLong(13, entity.getIsSync());
        stmt.bindLong(14, entity.getSyncGoogleFit());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's first column sits in the cursor row, so the key is
        // read from column offset rather than column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StepEntity readEntity(Cursor cursor, int offset) {
        // Only the nullable columns go through isNull, since getLong would return 0 for a NULL id
        // or time. Primitive columns are read straight into their fields.
        StepEntity entity = new StepEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // time
                cursor.getInt(offset + 2), // step
                cursor.getFloat(offset + 3), // distance
                cursor.getFloat(offset + 4), // calories
                cursor.getInt(offset + 5), // deviceFirm
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceMac
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deviceNum
                cursor.getInt(offset + 9), // metricDistance
                cursor.getInt(offset + 10), // imperialDistance
                cursor.getInt(offset + 11), // imperialCalorie
                cursor.getInt(offset + 12), // isSync
                cursor.getInt(offset + 13) // syncGoogleFit
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StepEntity entity, int offset) {
        // Overwrites every field of an existing instance from the cursor with the same offsets, so
        // no value from the instance's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStep(cursor.getInt(offset + 2));
        // getFloat narrows the stored REAL back to float, so a value that was written from a float
        // comes back exactly as it was.
        entity.setDistance(cursor.getFloat(offset + 3));
        entity.setCalories(cursor.getFloat(offset + 4));
        entity.setDeviceFirm(cursor.getInt(offset + 5));
        entity.setDeviceName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceMac(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeviceNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMetricDistance(cursor.getInt(offset + 9));
        entity.setImperialDistance(cursor.getInt(offset + 10));
        entity.setImperialCalorie(cursor.getInt(offset + 11));
        entity.setIsSync(cursor.getInt(offset + 12));
        entity.setSyncGoogleFit(cursor.getInt(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(StepEntity entity, long rowId) {
        // Receives the row id SQLite assigned. For example, inserting an entity with a null id
        // that lands in row 12 sets its id to 12 and returns 12 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StepEntity entity) {
        // A null entity yields a null key here, whereas hasKey below would throw
        // NullPointerException on null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StepEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
