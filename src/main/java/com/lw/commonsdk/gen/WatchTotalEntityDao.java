/*
 * Maps WatchTotalEntity objects to rows of the WATCH_TOTAL_ENTITY SQLite table through greenDAO's
 * AbstractDao. The columns mix REAL (float fields), INTEGER (int, long and the Long time) and TEXT
 * (the two device strings). Each field's ordinal in Properties sets its column position, its bind
 * index minus one and its cursor index from an offset. Insert goes through bindValues and then
 * updateKeyAfterInsert, and loading goes through readKey and readEntity, so all of them must keep
 * that order.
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
 * DAO for table "WATCH_TOTAL_ENTITY".
*/
public class WatchTotalEntityDao extends AbstractDao<WatchTotalEntity, Long> {

    public static final String TABLENAME = "WATCH_TOTAL_ENTITY";

    /**
     * Properties of entity WatchTotalEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Time is a Long rather than a primitive, so it maps to a nullable INTEGER column and may
         * be absent.
         */
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
        /**
         * Float properties are stored in REAL columns. The long properties deepSleep and
         * lightSleep use INTEGER columns, which hold 64-bit values.
         */
        public final static Property Calorie = new Property(2, float.class, "calorie", false, "CALORIE");
        public final static Property Distance = new Property(3, float.class, "distance", false, "DISTANCE");
        public final static Property Steps = new Property(4, int.class, "steps", false, "STEPS");
        public final static Property DeepSleep = new Property(5, long.class, "deepSleep", false, "DEEP_SLEEP");
        public final static Property LightSleep = new Property(6, long.class, "lightSleep", false, "LIGHT_SLEEP");
        public final static Property AvgHeartRate = new Property(7, float.class, "avgHeartRate", false, "AVG_HEART_RATE");
        public final static Property DeviceFirm = new Property(8, int.class, "deviceFirm", false, "DEVICE_FIRM");
        public final static Property DeviceName = new Property(9, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(10, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property BasisDistance = new Property(11, int.class, "basisDistance", false, "BASIS_DISTANCE");
    }


    public WatchTotalEntityDao(DaoConfig config) {
        super(config);
    }
    
    public WatchTotalEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id, TIME, DEVICE_NAME and DEVICE_MAC may hold NULL. Every other column is NOT
        // NULL, so bindValues always supplies those values.
        db.execSQL("CREATE TABLE " + constraint + "\"WATCH_TOTAL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER," + // 1: time
                "\"CALORIE\" REAL NOT NULL ," + // 2: calorie
                "\"DISTANCE\" REAL NOT NULL ," + // 3: distance
                "\"STEPS\" INTEGER NOT NULL ," + // 4: steps
                "\"DEEP_SLEEP\" INTEGER NOT NULL ," + // 5: deepSleep
                "\"LIGHT_SLEEP\" INTEGER NOT NULL ," + // 6: lightSleep
                "\"AVG_HEART_RATE\" REAL NOT NULL ," + // 7: avgHeartRate
                "\"DEVICE_FIRM\" INTEGER NOT NULL ," + // 8: deviceFirm
                "\"DEVICE_NAME\" TEXT," + // 9: deviceName
                "\"DEVICE_MAC\" TEXT," + // 10: deviceMac
                "\"BASIS_DISTANCE\" INTEGER NOT NULL );"); // 11: basisDistance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATCH_TOTAL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WatchTotalEntity entity) {
        // Clearing first means a field that is null now is left NULL rather than keeping a value
        // bound for an earlier entity on the same reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null time leaves parameter 2 NULL in the nullable TIME column.
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        // Floats widen to double for binding, and readEntity narrows them back with getFloat, so a
        // value such as 12.5f comes back unchanged.
        stmt.bindDouble(3, entity.getCalorie());
        stmt.bindDouble(4, entity.getDistance());
        stmt.bindLong(5, entity.getSteps());
        stmt.bindLong(6, entity.getDeepSleep());
        stmt.bindLong(7, entity.getLightSleep());
        stmt.bindDouble(8, entity.getAvgHeartRate());
        stmt.bindLong(9, entity.getDeviceFirm());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(10, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(11, deviceMac);
        }
        stmt.bindLong(12, entity.getBasisDistance());
    }

    /**
     * Makes the same bindings on Android's SQLiteStatement. Any change has to match the
     * DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WatchTotalEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        stmt.bindDouble(3, entity.getCalorie());
        stmt.bindDouble(4, entity.getDistance());
        stmt.bindLong(5, entity.getSteps());
        stmt.bindLong(6, entity.getDeepSleep());
        stmt.bindLong(7, entity.getLightSleep());
        stmt.bindDouble(8, entity.getAvgHeartRate());
        stmt.bindLong(9, entity.getDeviceFirm());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(10, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(11, deviceMac);
        }
        stmt.bindLong(12, entity.getBasisDistance());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0, and a NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WatchTotalEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from a row starting at offset. Only id, time and the two text
        // columns are checked for NULL; the rest are read directly. With offset 0, basisDistance
        // comes from column 11.
        WatchTotalEntity entity = new WatchTotalEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // time
            cursor.getFloat(offset + 2), // calorie
            cursor.getFloat(offset + 3), // distance
            cursor.getInt(offset + 4), // steps
            cursor.getLong(offset + 5), // deepSleep
            cursor.getLong(offset + 6), // lightSleep
            cursor.getFloat(offset + 7), // avgHeartRate
            cursor.getInt(offset + 8), // deviceFirm
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // deviceName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // deviceMac
            cursor.getInt(offset + 11) // basisDistance
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WatchTotalEntity entity, int offset) {
        // Overwrites each field of an existing entity in place, in the same column order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCalorie(cursor.getFloat(offset + 2));
        entity.setDistance(cursor.getFloat(offset + 3));
        entity.setSteps(cursor.getInt(offset + 4));
        entity.setDeepSleep(cursor.getLong(offset + 5));
        entity.setLightSleep(cursor.getLong(offset + 6));
        entity.setAvgHeartRate(cursor.getFloat(offset + 7));
        entity.setDeviceFirm(cursor.getInt(offset + 8));
        entity.setDeviceName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeviceMac(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBasisDistance(cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WatchTotalEntity entity, long rowId) {
        // For this INTEGER PRIMARY KEY the row id is the key, so it is written into the entity and
        // returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WatchTotalEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(WatchTotalEntity entity) {
        // Reads the id with no null check, so the entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, telling the base class that entities of this type may be updated.
        return true;
    }
    
}
