/*
 * Maps SportDetailsEntity samples to rows of SPORT_DETAILS_ENTITY through greenDAO's AbstractDao,
 * using the Long _id as key. Writes go through bindValues, which fills statement parameters 1 to 9
 * from the entity. Reads go through readEntity, which takes cursor columns offset to offset+8 back
 * into an entity. Both follow the order fixed in Properties and createTable.
 * _querySportEntity_SportDetails serves SportEntity.getSportDetails: it returns the samples whose
 * S_ID equals a sport's id, through one lazily built query that each thread uses through its own
 * copy.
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
 * DAO for table "SPORT_DETAILS_ENTITY".
 */
public class SportDetailsEntityDao extends AbstractDao<SportDetailsEntity, Long> {

    public static final String TABLENAME = "SPORT_DETAILS_ENTITY";

    /**
     * Properties of entity SportDetailsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal gives a column position, which the createTable order, the bind index minus
         * one and the cursor offset in readEntity all follow. Id is the only primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SId = new Property(1, Long.class, "sId", false, "S_ID");
        /**
         * Float properties are stored as REAL. bindValues widens them with bindDouble, and
         * readEntity narrows them back with getFloat.
         */
        public final static Property Calories = new Property(2, float.class, "calories", false, "CALORIES");
        public final static Property Distance = new Property(3, float.class, "distance", false, "DISTANCE");
        /**
         * The int properties map to INTEGER NOT NULL columns and are written on every insert or
         * update.
         */
        public final static Property Duration = new Property(4, int.class, "duration", false, "DURATION");
        public final static Property HeartRate = new Property(5, int.class, "heartRate", false, "HEART_RATE");
        public final static Property Steps = new Property(6, int.class, "steps", false, "STEPS");
        public final static Property Pace = new Property(7, int.class, "pace", false, "PACE");
        public final static Property SmallDistance = new Property(8, int.class, "smallDistance", false, "SMALL_DISTANCE");
    }

    /**
     * Query template for SportEntity's sportDetails relation, built on first use and shared by all
     * threads.
     */
    private Query<SportDetailsEntity> sportEntity_SportDetailsQuery;

    public SportDetailsEntityDao(DaoConfig config) {
        super(config);
    }

    public SportDetailsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the CREATE TABLE statement is skipped by SQLite when the table
        // already exists, instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_DETAILS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"S_ID\" INTEGER," + // 1: sId
                "\"CALORIES\" REAL NOT NULL ," + // 2: calories
                "\"DISTANCE\" REAL NOT NULL ," + // 3: distance
                "\"DURATION\" INTEGER NOT NULL ," + // 4: duration
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 5: heartRate
                "\"STEPS\" INTEGER NOT NULL ," + // 6: steps
                "\"PACE\" INTEGER NOT NULL ," + // 7: pace
                "\"SMALL_DISTANCE\" INTEGER NOT NULL );"); // 8: smallDistance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there succeeds quietly. Without it,
        // execSQL fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_DETAILS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportDetailsEntity entity) {
        // Clearing first matters because the statement is reused across entities. A null id or sId
        // must leave its parameter NULL, not the value bound for the previous sample.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite picks a new row id on insert, and
        // updateKeyAfterInsert writes it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null sId leaves S_ID NULL in the stored row.
        Long sId = entity.getSId();
        if (sId != null) {
            stmt.bindLong(2, sId);
        }
        // calories and distance are bound as doubles. For example, calories 12.5f binds 12.5 to
        // parameter 3.
        stmt.bindDouble(3, entity.getCalories());
        stmt.bindDouble(4, entity.getDistance());
        // The int fields are bound as longs at parameters 5 to 9, each one past its Properties
        // ordinal.
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getHeartRate());
        stmt.bindLong(7, entity.getSteps());
        stmt.bindLong(8, entity.getPace());
        stmt.bindLong(9, entity.getSmallDistance());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportDetailsEntity entity) {
        // Performs the same binding as the DatabaseStatement overload, for the platform
        // SQLiteStatement. Keep the two in step when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long sId = entity.getSId();
        if (sId != null) {
            stmt.bindLong(2, sId);
        }
        stmt.bindDouble(3, entity.getCalories());
        stmt.bindDouble(4, entity.getDistance());
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getHeartRate());
        stmt.bindLong(7, entity.getSteps());
        stmt.bindLong(8, entity.getPace());
        stmt.bindLong(9, entity.getSmallDistance());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this table's columns start in the cursor. A NULL _id gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportDetailsEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal. With offset 0, heartRate comes from cursor
        // column 5 and smallDistance from column 8.
        SportDetailsEntity entity = new SportDetailsEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sId
                cursor.getFloat(offset + 2), // calories
                cursor.getFloat(offset + 3), // distance
                cursor.getInt(offset + 4), // duration
                cursor.getInt(offset + 5), // heartRate
                cursor.getInt(offset + 6), // steps
                cursor.getInt(offset + 7), // pace
                cursor.getInt(offset + 8) // smallDistance
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportDetailsEntity entity, int offset) {
        // Refreshes an existing object in place. It uses the same column mapping as the
        // constructor-based overload, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCalories(cursor.getFloat(offset + 2));
        entity.setDistance(cursor.getFloat(offset + 3));
        entity.setDuration(cursor.getInt(offset + 4));
        entity.setHeartRate(cursor.getInt(offset + 5));
        entity.setSteps(cursor.getInt(offset + 6));
        entity.setPace(cursor.getInt(offset + 7));
        entity.setSmallDistance(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(SportDetailsEntity entity, long rowId) {
        // Stores the row id that SQLite assigned on insert as the entity's id and returns it as
        // the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportDetailsEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportDetailsEntity entity) {
        // Dereferences entity directly, so, unlike getKey, it needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "sportDetails" to-many relationship of SportEntity. */
    public List<SportDetailsEntity> _querySportEntity_SportDetails(Long sId) {
        // Synchronizing on the DAO makes sure the shared template is built once even if several
        // threads ask at the same time.
        synchronized (this) {
            if (sportEntity_SportDetailsQuery == null) {
                QueryBuilder<SportDetailsEntity> queryBuilder = queryBuilder();
                // eq(null) reserves the parameter slot for S_ID. Each call fills it with the real
                // sId below.
                queryBuilder.where(Properties.SId.eq(null));
                sportEntity_SportDetailsQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy of the query, so the parameter set next cannot leak into
        // another thread's call.
        Query<SportDetailsEntity> query = sportEntity_SportDetailsQuery.forCurrentThread();
        query.setParameter(0, sId);
        // Runs the query now and returns the matching samples. If no row has that sId, the list is
        // empty.
        return query.list();
    }

}
