/*
 * Maps SportTargetEntity objects to the SPORT_TARGET_ENTITY SQLite table through the hooks that
 * greenDAO's AbstractDao calls for inserts, updates and queries. Four places share one column
 * order and must agree: the Properties ordinals, the CREATE TABLE list, the one-based parameters
 * in bindValues and the zero-based cursor offsets in readEntity. _id is the key. When an entity
 * with a null id is inserted, SQLite picks the row id and updateKeyAfterInsert copies it back into
 * the entity.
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
 * DAO for table "SPORT_TARGET_ENTITY".
 */
public class SportTargetEntityDao extends AbstractDao<SportTargetEntity, Long> {

    public static final String TABLENAME = "SPORT_TARGET_ENTITY";

    /**
     * Properties of entity SportTargetEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the zero-based column index. For example, TargetDistance is ordinal 3,
         * bound as parameter 4 and read from cursor column offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
        public final static Property TargetSteps = new Property(2, int.class, "targetSteps", false, "TARGET_STEPS");
        public final static Property TargetDistance = new Property(3, Integer.class, "targetDistance", false, "TARGET_DISTANCE");
        public final static Property TargetCalories = new Property(4, Integer.class, "targetCalories", false, "TARGET_CALORIES");
        public final static Property IsSync = new Property(5, int.class, "isSync", false, "IS_SYNC");
    }

    public SportTargetEntityDao(DaoConfig config) {
        super(config);
    }

    public SportTargetEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a second call
        // leaves an existing table and its rows untouched.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_TARGET_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" INTEGER," + // 1: time
                "\"TARGET_STEPS\" INTEGER NOT NULL ," + // 2: targetSteps
                "\"TARGET_DISTANCE\" INTEGER," + // 3: targetDistance
                "\"TARGET_CALORIES\" INTEGER," + // 4: targetCalories
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 5: isSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_TARGET_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportTargetEntity entity) {
        // Clearing first sets every parameter to NULL, so a reused statement cannot keep a value
        // from the previous entity when a nullable field below is skipped.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which makes SQLite assign a new row id for the
        // INTEGER PRIMARY KEY on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        // targetSteps and isSync are primitives and always bound, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getTargetSteps());
 
        Integer targetDistance = entity.getTargetDistance();
        if (targetDistance != null) {
            stmt.bindLong(4, targetDistance);
        }
 
        Integer targetCalories = entity.getTargetCalories();
        if (targetCalories != null) {
            stmt.bindLong(5, targetCalories);
        }
        stmt.bindLong(6, entity.getIsSync());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportTargetEntity entity) {
        // Same binding as the DatabaseStatement overload, but for a raw SQLiteStatement; both must
        // change together when a column is added or moved.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        stmt.bindLong(3, entity.getTargetSteps());
 
        Integer targetDistance = entity.getTargetDistance();
        if (targetDistance != null) {
            stmt.bindLong(4, targetDistance);
        }
 
        Integer targetCalories = entity.getTargetCalories();
        if (targetCalories != null) {
            stmt.bindLong(5, targetCalories);
        }
        stmt.bindLong(6, entity.getIsSync());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere inside a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportTargetEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull because getInt and getLong return 0 for NULL,
        // which would turn a missing distance or calorie target into 0; NOT NULL columns are read
        // directly.
        SportTargetEntity entity = new SportTargetEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // time
                cursor.getInt(offset + 2), // targetSteps
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // targetDistance
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // targetCalories
                cursor.getInt(offset + 5) // isSync
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportTargetEntity entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTargetSteps(cursor.getInt(offset + 2));
        entity.setTargetDistance(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTargetCalories(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIsSync(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(SportTargetEntity entity, long rowId) {
        // Receives the row id SQLite assigned. For example, a new entity with a null id that lands
        // in row 7 leaves here with id 7, and 7 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportTargetEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportTargetEntity entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
