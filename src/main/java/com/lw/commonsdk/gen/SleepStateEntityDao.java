/*
 * Maps SleepStateEntity objects to rows of the SLEEP_STATE_ENTITY table through greenDAO's
 * AbstractDao, keyed by the Long in the _id column. createTable and dropTable manage the schema.
 * The two bindValues overloads copy an entity into an insert or update statement, and readKey and
 * the readEntity overloads copy a cursor row back out. All of these use the single column order
 * fixed in Properties. _querySleepEntity_State lists the rows whose S_ID equals a given parent id,
 * reusing one query that is built on first use and shared by every caller.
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
 * DAO for table "SLEEP_STATE_ENTITY".
 */
public class SleepStateEntityDao extends AbstractDao<SleepStateEntity, Long> {

    public static final String TABLENAME = "SLEEP_STATE_ENTITY";

    /**
     * Properties of entity SleepStateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position. It must match the column order in
         * createTable, the 1-based bind index minus one in bindValues, and the cursor offset in
         * readEntity. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SId = new Property(1, Long.class, "sId", false, "S_ID");
        /**
         * Status is a primitive int, so STATUS is declared NOT NULL and is bound on every write.
         * The nullable Long fields SId and StartTime are bound only when they are set.
         */
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        public final static Property StartTime = new Property(3, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, long.class, "endTime", false, "END_TIME");
        /**
         * Boolean properties are stored as INTEGER 0 or 1.
         */
        public final static Property IsSyncGoogleFit = new Property(5, boolean.class, "isSyncGoogleFit", false, "IS_SYNC_GOOGLE_FIT");
        public final static Property IsSync = new Property(6, boolean.class, "isSync", false, "IS_SYNC");
    }

    /**
     * Query template for the parent relation, built once on first use and then shared by all
     * threads. See _querySleepEntity_State.
     */
    private Query<SleepStateEntity> sleepEntity_StateQuery;

    public SleepStateEntityDao(DaoConfig config) {
        super(config);
    }

    public SleepStateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS. Calling it on a
        // database that already has the table then does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_STATE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"S_ID\" INTEGER," + // 1: sId
                "\"STATUS\" INTEGER NOT NULL ," + // 2: status
                "\"START_TIME\" INTEGER," + // 3: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 4: endTime
                "\"IS_SYNC_GOOGLE_FIT\" INTEGER NOT NULL ," + // 5: isSyncGoogleFit
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 6: isSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_STATE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepStateEntity entity) {
        // The same statement object is reused for many entities, so old bindings are cleared
        // first. A null id, sId or startTime then leaves its parameter unbound, which SQLite
        // treats as NULL, rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite assigns the next row id to the INTEGER
        // PRIMARY KEY column. updateKeyAfterInsert then copies that id back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long sId = entity.getSId();
        if (sId != null) {
            stmt.bindLong(2, sId);
        }
        stmt.bindLong(3, entity.getStatus());

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }
        stmt.bindLong(5, entity.getEndTime());
        // Booleans are bound as 1 or 0. For example, isSyncGoogleFit true binds 1L to parameter 6.
        stmt.bindLong(6, entity.getIsSyncGoogleFit() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsSync() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepStateEntity entity) {
        // Binds the same values as the DatabaseStatement overload, but for the platform
        // SQLiteStatement type. The two must be changed together when a column is added.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long sId = entity.getSId();
        if (sId != null) {
            stmt.bindLong(2, sId);
        }
        stmt.bindLong(3, entity.getStatus());

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }
        stmt.bindLong(5, entity.getEndTime());
        stmt.bindLong(6, entity.getIsSyncGoogleFit() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsSync() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column. It is nonzero when the row is
        // read from a wider result. A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SleepStateEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its Properties ordinal, so with offset 3 the status
        // comes from cursor column 5. For the two flags, any nonzero stored value reads back as
        // true.
        SleepStateEntity entity = new SleepStateEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sId
                cursor.getInt(offset + 2), // status
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // startTime
                cursor.getLong(offset + 4), // endTime
                cursor.getShort(offset + 5) != 0, // isSyncGoogleFit
                cursor.getShort(offset + 6) != 0 // isSync
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SleepStateEntity entity, int offset) {
        // Overwrites every mapped field of an existing object in place, reading the columns in the
        // same order as the constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setEndTime(cursor.getLong(offset + 4));
        entity.setIsSyncGoogleFit(cursor.getShort(offset + 5) != 0);
        entity.setIsSync(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(SleepStateEntity entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so it now has a key, and returns
        // that id as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SleepStateEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepStateEntity entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "state" to-many relationship of SleepEntity. */
    public List<SleepStateEntity> _querySleepEntity_State(Long sId) {
        // The lock guards only the one-time build, so two threads calling at once cannot both
        // build the query and overwrite each other's result.
        synchronized (this) {
            if (sleepEntity_StateQuery == null) {
                QueryBuilder<SleepStateEntity> queryBuilder = queryBuilder();
                // eq(null) only creates the S_ID parameter slot. The real value is set on each
                // call below.
                queryBuilder.where(Properties.SId.eq(null));
                sleepEntity_StateQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query copy owned by the calling thread, so setting its
        // parameter does not disturb other threads that use the shared template.
        Query<SleepStateEntity> query = sleepEntity_StateQuery.forCurrentThread();
        // Parameter 0 is the S_ID slot from the where clause, so the list holds the rows whose
        // S_ID equals sId.
        query.setParameter(0, sId);
        return query.list();
    }

}
