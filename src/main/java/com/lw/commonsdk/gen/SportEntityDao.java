/*
 * Maps SportEntity objects to rows of SPORT_ENTITY, keyed by the Long in _id. It hands its
 * DaoSession to each entity it attaches, so the entity can later load its SportDetailsEntity
 * samples on demand. Properties fixes 30 column positions. createTable declares the columns in
 * that order, bindValues writes an entity's fields to statement parameters 1 to 30, and readEntity
 * reads them back from cursor columns offset to offset+29. Fields that SportEntity keeps only in
 * memory, such as exitTime, the GPS list and the samples, take part in none of these steps.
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
 * DAO for table "SPORT_ENTITY".
 */
public class SportEntityDao extends AbstractDao<SportEntity, Long> {

    public static final String TABLENAME = "SPORT_ENTITY";

    /**
     * Properties of entity SportEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals must agree with the createTable column order, the bind index minus one and
         * the cursor offset. A new column has to be added at the same position in all four places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Time is the only nullable numeric column apart from _id. The other numeric columns are
         * NOT NULL.
         */
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Duration = new Property(3, int.class, "duration", false, "DURATION");
        /**
         * Float properties are stored in REAL columns and read back with getFloat.
         */
        public final static Property Distance = new Property(4, float.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(5, float.class, "calories", false, "CALORIES");
        public final static Property Steps = new Property(6, int.class, "steps", false, "STEPS");
        public final static Property AvgHeartRate = new Property(7, int.class, "avgHeartRate", false, "AVG_HEART_RATE");
        public final static Property AvgCadence = new Property(8, int.class, "avgCadence", false, "AVG_CADENCE");
        public final static Property MaxCadence = new Property(9, int.class, "maxCadence", false, "MAX_CADENCE");
        public final static Property DeviceFirm = new Property(10, int.class, "deviceFirm", false, "DEVICE_FIRM");
        /**
         * The String properties map to nullable TEXT columns, read back as null when the cell is
         * NULL.
         */
        public final static Property DeviceName = new Property(11, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(12, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceNum = new Property(13, String.class, "deviceNum", false, "DEVICE_NUM");
        public final static Property WarmUpEsTime = new Property(14, int.class, "warmUpEsTime", false, "WARM_UP_ES_TIME");
        public final static Property FatBurningTime = new Property(15, int.class, "fatBurningTime", false, "FAT_BURNING_TIME");
        public final static Property AerobicEnduranceTime = new Property(16, int.class, "aerobicEnduranceTime", false, "AEROBIC_ENDURANCE_TIME");
        public final static Property AnaerobicTime = new Property(17, int.class, "anaerobicTime", false, "ANAEROBIC_TIME");
        public final static Property HighAerobicEnduranceTime = new Property(18, int.class, "highAerobicEnduranceTime", false, "HIGH_AEROBIC_ENDURANCE_TIME");
        /**
         * Stored as INTEGER 0 or 1 and read back as true for any nonzero value.
         */
        public final static Property Gone = new Property(19, boolean.class, "gone", false, "GONE");
        public final static Property SportState = new Property(20, int.class, "sportState", false, "SPORT_STATE");
        public final static Property SportSource = new Property(21, int.class, "sportSource", false, "SPORT_SOURCE");
        public final static Property SmallDistance = new Property(22, int.class, "smallDistance", false, "SMALL_DISTANCE");
        public final static Property SmallCalories = new Property(23, int.class, "smallCalories", false, "SMALL_CALORIES");
        /**
         * Held as an int, not a boolean, and stored unchanged.
         */
        public final static Property IsDelete = new Property(24, int.class, "isDelete", false, "IS_DELETE");
        public final static Property IsSync = new Property(25, int.class, "isSync", false, "IS_SYNC");
        public final static Property MetricPace = new Property(26, String.class, "metricPace", false, "METRIC_PACE");
        public final static Property ImperialPace = new Property(27, String.class, "imperialPace", false, "IMPERIAL_PACE");
        public final static Property ShortMetricPace = new Property(28, int.class, "shortMetricPace", false, "SHORT_METRIC_PACE");
        public final static Property ShortImperialPace = new Property(29, int.class, "shortImperialPace", false, "SHORT_IMPERIAL_PACE");
    }

    /**
     * Session passed to every entity in attachEntity. It stays null when the DAO is built with the
     * single-argument constructor, and entities attached by such a DAO then cannot load their
     * samples.
     */
    private DaoSession daoSession;

    public SportEntityDao(DaoConfig config) {
        super(config);
    }

    public SportEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept as a field as well because attachEntity needs the session to hand to each entity.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it is
        // harmless when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" INTEGER," + // 1: time
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"DURATION\" INTEGER NOT NULL ," + // 3: duration
                "\"DISTANCE\" REAL NOT NULL ," + // 4: distance
                "\"CALORIES\" REAL NOT NULL ," + // 5: calories
                "\"STEPS\" INTEGER NOT NULL ," + // 6: steps
                "\"AVG_HEART_RATE\" INTEGER NOT NULL ," + // 7: avgHeartRate
                "\"AVG_CADENCE\" INTEGER NOT NULL ," + // 8: avgCadence
                "\"MAX_CADENCE\" INTEGER NOT NULL ," + // 9: maxCadence
                "\"DEVICE_FIRM\" INTEGER NOT NULL ," + // 10: deviceFirm
                "\"DEVICE_NAME\" TEXT," + // 11: deviceName
                "\"DEVICE_MAC\" TEXT," + // 12: deviceMac
                "\"DEVICE_NUM\" TEXT," + // 13: deviceNum
                "\"WARM_UP_ES_TIME\" INTEGER NOT NULL ," + // 14: warmUpEsTime
                "\"FAT_BURNING_TIME\" INTEGER NOT NULL ," + // 15: fatBurningTime
                "\"AEROBIC_ENDURANCE_TIME\" INTEGER NOT NULL ," + // 16: aerobicEnduranceTime
                "\"ANAEROBIC_TIME\" INTEGER NOT NULL ," + // 17: anaerobicTime
                "\"HIGH_AEROBIC_ENDURANCE_TIME\" INTEGER NOT NULL ," + // 18: highAerobicEnduranceTime
                "\"GONE\" INTEGER NOT NULL ," + // 19: gone
                "\"SPORT_STATE\" INTEGER NOT NULL ," + // 20: sportState
                "\"SPORT_SOURCE\" INTEGER NOT NULL ," + // 21: sportSource
                "\"SMALL_DISTANCE\" INTEGER NOT NULL ," + // 22: smallDistance
                "\"SMALL_CALORIES\" INTEGER NOT NULL ," + // 23: smallCalories
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 24: isDelete
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 25: isSync
                "\"METRIC_PACE\" TEXT," + // 26: metricPace
                "\"IMPERIAL_PACE\" TEXT," + // 27: imperialPace
                "\"SHORT_METRIC_PACE\" INTEGER NOT NULL ," + // 28: shortMetricPace
                "\"SHORT_IMPERIAL_PACE\" INTEGER NOT NULL );"); // 29: shortImperialPace
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing. Without it, execSQL fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportEntity entity) {
        // The statement is reused across entities, so bindings are cleared first. Each nullable
        // field that is null, such as time or deviceName, is then left unbound and stored as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns a new row id on insert, which
        // updateKeyAfterInsert writes back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        // A null time leaves the TIME column NULL.
        if (time != null) {
            stmt.bindLong(2, time);
        }
        // The int fields go to NOT NULL columns and are bound on every write. Each bind index is
        // one past the Properties ordinal, so type, ordinal 2, goes to parameter 3.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getDuration());
        // distance and calories are widened to double for binding. For example, distance 3.5f
        // binds 3.5.
        stmt.bindDouble(5, entity.getDistance());
        stmt.bindDouble(6, entity.getCalories());
        stmt.bindLong(7, entity.getSteps());
        stmt.bindLong(8, entity.getAvgHeartRate());
        stmt.bindLong(9, entity.getAvgCadence());
        stmt.bindLong(10, entity.getMaxCadence());
        stmt.bindLong(11, entity.getDeviceFirm());
 
        String deviceName = entity.getDeviceName();
        // A null deviceName stays unbound and the TEXT column receives NULL. deviceMac, deviceNum,
        // metricPace and imperialPace follow the same rule.
        if (deviceName != null) {
            stmt.bindString(12, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(13, deviceMac);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(14, deviceNum);
        }
        stmt.bindLong(15, entity.getWarmUpEsTime());
        stmt.bindLong(16, entity.getFatBurningTime());
        stmt.bindLong(17, entity.getAerobicEnduranceTime());
        stmt.bindLong(18, entity.getAnaerobicTime());
        stmt.bindLong(19, entity.getHighAerobicEnduranceTime());
        // gone is bound as 1 or 0. For example, true binds 1L to parameter 20.
        stmt.bindLong(20, entity.getGone() ? 1L: 0L);
        stmt.bindLong(21, entity.getSportState());
        stmt.bindLong(22, entity.getSportSource());
        stmt.bindLong(23, entity.getSmallDistance());
        stmt.bindLong(24, entity.getSmallCalories());
        // isDelete and isSync are already ints and are bound as given, with no 0 or 1 conversion.
        stmt.bindLong(25, entity.getIsDelete());
        stmt.bindLong(26, entity.getIsSync());
 
        String metricPace = entity.getMetricPace();
        if (metricPace != null) {
            // metricPace has ordinal 26, so it binds to parameter 27, and imperialPace follows at
            // 28.
            stmt.bindString(27, metricPace);
        }
 
        String imperialPace = entity.getImperialPace();
        if (imperialPace != null) {
            stmt.bindString(28, imperialPace);
        }
        // The last two fields fill parameters 29 and 30, matching the final two columns of
        // createTable.
        stmt.bindLong(29, entity.getShortMetricPace());
        stmt.bindLong(30, entity.getShortImperialPace());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportEntity entity) {
        // Binds the same values as the DatabaseStatement overload, for the platform
        // SQLiteStatement type. The two must stay identical when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getDuration());
        stmt.bindDouble(5, entity.getDistance());
        stmt.bindDouble(6, entity.getCalories());
        stmt.bindLong(7, entity.getSteps());
        stmt.bindLong(8, entity.getAvgHeartRate());
        stmt.bindLong(9, entity.getAvgCadence());
        stmt.bindLong(10, entity.getMaxCadence());
        stmt.bindLong(11, entity.getDeviceFirm());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(12, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(13, deviceMac);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(14, deviceNum);
        }
        stmt.bindLong(15, entity.getWarmUpEsTime());
        stmt.bindLong(16, entity.getFatBurningTime());
        stmt.bindLong(17, entity.getAerobicEnduranceTime());
        stmt.bindLong(18, entity.getAnaerobicTime());
        stmt.bindLong(19, entity.getHighAerobicEnduranceTime());
        stmt.bindLong(20, entity.getGone() ? 1L: 0L);
        stmt.bindLong(21, entity.getSportState());
        stmt.bindLong(22, entity.getSportSource());
        stmt.bindLong(23, entity.getSmallDistance());
        stmt.bindLong(24, entity.getSmallCalories());
        stmt.bindLong(25, entity.getIsDelete());
        stmt.bindLong(26, entity.getIsSync());
 
        String metricPace = entity.getMetricPace();
        if (metricPace != null) {
            stmt.bindString(27, metricPace);
        }
 
        String imperialPace = entity.getImperialPace();
        if (imperialPace != null) {
            stmt.bindString(28, imperialPace);
        }
        stmt.bindLong(29, entity.getShortMetricPace());
        stmt.bindLong(30, entity.getShortImperialPace());
    }

    @Override
    protected final void attachEntity(SportEntity entity) {
        // The superclass step runs first. Then the session is handed to the entity so that
        // getSportDetails can reach SportDetailsEntityDao. With a null session, the entity behaves
        // as detached.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor. A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportEntity readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its ordinal. With offset 0, avgHeartRate comes from
        // column 7 and shortImperialPace from column 29. Nullable columns are checked with isNull
        // first, so NULL becomes null rather than 0 or an empty string.
        SportEntity entity = new SportEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // time
                cursor.getInt(offset + 2), // type
                cursor.getInt(offset + 3), // duration
                cursor.getFloat(offset + 4), // distance
                cursor.getFloat(offset + 5), // calories
                cursor.getInt(offset + 6), // steps
                cursor.getInt(offset + 7), // avgHeartRate
                cursor.getInt(offset + 8), // avgCadence
                cursor.getInt(offset + 9), // maxCadence
                cursor.getInt(offset + 10), // deviceFirm
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // deviceName
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // deviceMac
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // deviceNum
                cursor.getInt(offset + 14), // warmUpEsTime
                cursor.getInt(offset + 15), // fatBurningTime
                cursor.getInt(offset + 16), // aerobicEnduranceTime
                cursor.getInt(offset + 17), // anaerobicTime
                cursor.getInt(offset + 18), // highAerobicEnduranceTime
                cursor.getShort(offset + 19) != 0, // gone
                cursor.getInt(offset + 20), // sportState
                cursor.getInt(offset + 21), // sportSource
                cursor.getInt(offset + 22), // smallDistance
                cursor.getInt(offset + 23), // smallCalories
                cursor.getInt(offset + 24), // isDelete
                cursor.getInt(offset + 25), // isSync
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // metricPace
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // imperialPace
                cursor.getInt(offset + 28), // shortMetricPace
                cursor.getInt(offset + 29) // shortImperialPace
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportEntity entity, int offset) {
        // Refreshes the mapped fields of an existing object in place. exitTime, latLngEntities and
        // any samples list already held are left untouched, so a cached sportDetails list survives
        // a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setDuration(cursor.getInt(offset + 3));
        entity.setDistance(cursor.getFloat(offset + 4));
        entity.setCalories(cursor.getFloat(offset + 5));
        entity.setSteps(cursor.getInt(offset + 6));
        entity.setAvgHeartRate(cursor.getInt(offset + 7));
        entity.setAvgCadence(cursor.getInt(offset + 8));
        entity.setMaxCadence(cursor.getInt(offset + 9));
        entity.setDeviceFirm(cursor.getInt(offset + 10));
        entity.setDeviceName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDeviceMac(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDeviceNum(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWarmUpEsTime(cursor.getInt(offset + 14));
        entity.setFatBurningTime(cursor.getInt(offset + 15));
        entity.setAerobicEnduranceTime(cursor.getInt(offset + 16));
        entity.setAnaerobicTime(cursor.getInt(offset + 17));
        entity.setHighAerobicEnduranceTime(cursor.getInt(offset + 18));
        // Any nonzero stored value reads back as true.
        entity.setGone(cursor.getShort(offset + 19) != 0);
        entity.setSportState(cursor.getInt(offset + 20));
        entity.setSportSource(cursor.getInt(offset + 21));
        entity.setSmallDistance(cursor.getInt(offset + 22));
        entity.setSmallCalories(cursor.getInt(offset + 23));
        entity.setIsDelete(cursor.getInt(offset + 24));
        entity.setIsSync(cursor.getInt(offset + 25));
        entity.setMetricPace(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setImperialPace(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setShortMetricPace(cursor.getInt(offset + 28));
        entity.setShortImperialPace(cursor.getInt(offset + 29));
    }

    @Override
    protected final Long updateKeyAfterInsert(SportEntity entity, long rowId) {
        // Writes the row id that SQLite assigned into the entity as its key and returns it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportEntity entity) {
        if (entity != null) {
            // getKey tolerates a null entity and returns null, while hasKey below dereferences its
            // argument.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportEntity entity) {
        // Requires a non-null entity. It reports whether the entity already has an id, which is
        // false before its first insert unless the caller set one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true means the entity has setters, so readEntity can refresh an existing
        // object and updateKeyAfterInsert can write the key into it.
        return true;
    }

}
