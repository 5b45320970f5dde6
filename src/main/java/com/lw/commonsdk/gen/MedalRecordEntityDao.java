/*
 * Maps MedalRecordEntity objects to the five-column MEDAL_RECORD_ENTITY table for greenDAO.
 * bindValues writes an entity to statement parameters 1 to 5, readEntity rebuilds it from cursor
 * columns offset to offset + 4, and updateKeyAfterInsert hands the generated key back to the
 * record. Properties, the CREATE TABLE text, the bind indexes and the cursor offsets share one
 * column order, so each must change in step.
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
 * DAO for table "MEDAL_RECORD_ENTITY".
 */
public class MedalRecordEntityDao extends AbstractDao<MedalRecordEntity, Long> {

    public static final String TABLENAME = "MEDAL_RECORD_ENTITY";

    /**
     * Properties of entity MedalRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Property ordinals start at 0 while bind indexes start at 1, so CreatedAt is cursor
         * column offset + 1 but statement parameter 2.
         */
        public final static Property CreatedAt = new Property(1, long.class, "createdAt", false, "CREATED_AT");
        public final static Property MedalType = new Property(2, int.class, "medalType", false, "MEDAL_TYPE");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property IsSync = new Property(4, int.class, "isSync", false, "IS_SYNC");
    }

    public MedalRecordEntityDao(DaoConfig config) {
        super(config);
    }

    public MedalRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only USER_ID may hold NULL, so a record without a user id is still accepted; the other
        // three data columns reject NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MEDAL_RECORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 1: createdAt
                "\"MEDAL_TYPE\" INTEGER NOT NULL ," + // 2: medalType
                "\"USER_ID\" TEXT," + // 3: userId
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 4: isSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDAL_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MedalRecordEntity entity) {
        // Clearing first matters because id and userId can be skipped; a record without userId
        // must not inherit the one bound for the last record.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound as a full 64-bit value, so millisecond times need no narrowing.
        stmt.bindLong(2, entity.getCreatedAt());
        stmt.bindLong(3, entity.getMedalType());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
        stmt.bindLong(5, entity.getIsSync());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MedalRecordEntity entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; the parameter
        // numbers must stay the same in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCreatedAt());
        stmt.bindLong(3, entity.getMedalType());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
        stmt.bindLong(5, entity.getIsSync());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MedalRecordEntity readEntity(Cursor cursor, int offset) {
        // Only id and userId are tested for NULL, because the schema forbids NULL in the other
        // three columns.
        MedalRecordEntity entity = new MedalRecordEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // createdAt
                cursor.getInt(offset + 2), // medalType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
                cursor.getInt(offset + 4) // isSync
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MedalRecordEntity entity, int offset) {
        // Sets every field from the row, so changes the caller made to the record but did not save
        // are replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreatedAt(cursor.getLong(offset + 1));
        entity.setMedalType(cursor.getInt(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsSync(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(MedalRecordEntity entity, long rowId) {
        // Copies the new row id into the record, so a record inserted with a null id can later be
        // updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MedalRecordEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MedalRecordEntity entity) {
        // A record counts as stored once it has an id, so save updates it instead of inserting a
        // duplicate.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
