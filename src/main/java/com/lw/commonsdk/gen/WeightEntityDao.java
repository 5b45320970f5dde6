/*
 * Maps WeightEntity objects to rows of the WEIGHT_ENTITY SQLite table for greenDAO's AbstractDao,
 * which calls these hooks when it inserts, loads and updates. createTable and dropTable manage the
 * schema, bindValues copies an entity's fields into a prepared statement, and readKey and the
 * readEntity methods copy cursor columns back. The Properties ordinals, the CREATE TABLE column
 * order, the bind indices and the cursor offsets all follow one order: id, time, weight,
 * weightValue, weightValueStr, isDelete, isSync. A column that is added or moved must change in
 * all four places.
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
 * 体重记录表
 */
public class WeightEntityDao extends AbstractDao<WeightEntity, Long> {

    public static final String TABLENAME = "WEIGHT_ENTITY";

    /**
     * Properties of entity WeightEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is also the column's position after the cursor
         * offset; the last is the SQL name, so Id maps to _id. time, isDelete and isSync are
         * primitives to match their NOT NULL columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Weight = new Property(2, String.class, "weight", false, "WEIGHT");
        public final static Property WeightValue = new Property(3, Float.class, "weightValue", false, "WEIGHT_VALUE");
        public final static Property WeightValueStr = new Property(4, String.class, "weightValueStr", false, "WEIGHT_VALUE_STR");
        public final static Property IsDelete = new Property(5, int.class, "isDelete", false, "IS_DELETE");
        public final static Property IsSync = new Property(6, int.class, "isSync", false, "IS_SYNC");
    }


    public WeightEntityDao(DaoConfig config) {
        super(config);
    }

    public WeightEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this becomes CREATE TABLE IF NOT EXISTS, so calling it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WEIGHT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"WEIGHT\" TEXT," + // 2: weight
                "\"WEIGHT_VALUE\" REAL," + // 3: weightValue
                "\"WEIGHT_VALUE_STR\" TEXT," + // 4: weightValueStr
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 5: isDelete
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 6: isSync
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEIGHT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeightEntity entity) {
        // Clearing resets every parameter to NULL, so a null field that is skipped below is stored
        // as NULL rather than as a value left from an earlier use of the statement.
        stmt.clearBindings();

        // SQLite parameters are 1-based, so each bind index is the ordinal plus one. A null id
        // leaves _id NULL, and SQLite then assigns the next key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(3, weight);
        }

        // The Float is widened to double for REAL storage, and getFloat narrows it on read, so
        // 72.3f comes back unchanged.
        Float weightValue = entity.getWeightValue();
        if (weightValue != null) {
            stmt.bindDouble(4, weightValue);
        }

        String weightValueStr = entity.getWeightValueStr();
        if (weightValueStr != null) {
            stmt.bindString(5, weightValueStr);
        }
        stmt.bindLong(6, entity.getIsDelete());
        stmt.bindLong(7, entity.getIsSync());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeightEntity entity) {
        // Same binding as the DatabaseStatement overload, used with a raw Android SQLiteStatement,
        // so both overloads must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(3, weight);
        }

        Float weightValue = entity.getWeightValue();
        if (weightValue != null) {
            stmt.bindDouble(4, weightValue);
        }

        String weightValueStr = entity.getWeightValueStr();
        if (weightValueStr != null) {
            stmt.bindString(5, weightValueStr);
        }
        stmt.bindLong(6, entity.getIsDelete());
        stmt.bindLong(7, entity.getIsSync());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WeightEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. Nullable columns are
        // tested with isNull first because the primitive getters cannot return null.
        WeightEntity entity = new WeightEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // time
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // weight
                cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // weightValue
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // weightValueStr
                cursor.getInt(offset + 5), // isDelete
                cursor.getInt(offset + 6) // isSync
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WeightEntity entity, int offset) {
        // Refills an existing instance in place, with the same offsets and null handling as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setWeight(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeightValue(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setWeightValueStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsDelete(cursor.getInt(offset + 5));
        entity.setIsSync(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(WeightEntity entity, long rowId) {
        // Stores the rowid SQLite assigned, which equals _id for an INTEGER PRIMARY KEY column, so
        // later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WeightEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeightEntity entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null. An entity that was
        // never inserted reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares entities mutable, so the base DAO may change them in place, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }

}
