/*
 * Maps MainCardEntity objects to rows of the MAIN_CARD_ENTITY table for greenDAO's AbstractDao,
 * which calls these hooks for insert, update, load and refresh. The eight Properties set the
 * column order. bindValues writes each field at its ordinal plus one and readEntity reads it at
 * cursor offset plus its ordinal, so createTable, both bind overloads and both readers must keep
 * that order. The two boolean flags become 1 or 0 when written and true for any nonzero value when
 * read. After an insert, the new row id is put back into the entity.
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
 * DAO for table "MAIN_CARD_ENTITY".
 */
public class MainCardEntityDao extends AbstractDao<MainCardEntity, Long> {

    public static final String TABLENAME = "MAIN_CARD_ENTITY";

    /**
     * Properties of entity MainCardEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's index in the row; IsGone at 6 is bound at position 7 and
         * read at offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ItemType = new Property(1, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Sort = new Property(3, int.class, "sort", false, "SORT");
        public final static Property Data = new Property(4, String.class, "data", false, "DATA");
        public final static Property Label = new Property(5, String.class, "label", false, "LABEL");
        public final static Property IsGone = new Property(6, boolean.class, "isGone", false, "IS_GONE");
        public final static Property IsGoneCard = new Property(7, boolean.class, "isGoneCard", false, "IS_GONE_CARD");
    }

    public MainCardEntityDao(DaoConfig config) {
        super(config);
    }

    public MainCardEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite picks the row id when none
        // is bound and may reuse ids of deleted rows. Only DATA and LABEL allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_CARD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ITEM_TYPE\" INTEGER NOT NULL ," + // 1: itemType
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"SORT\" INTEGER NOT NULL ," + // 3: sort
                "\"DATA\" TEXT," + // 4: data
                "\"LABEL\" TEXT," + // 5: label
                "\"IS_GONE\" INTEGER NOT NULL ," + // 6: isGone
                "\"IS_GONE_CARD\" INTEGER NOT NULL );"); // 7: isGoneCard
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_CARD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainCardEntity entity) {
        // Cleared because the statement is reused; a null id, data or label, which are not bound
        // below, would otherwise keep the previous card's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getItemType());
        // time is a primitive long, so it is always bound and keeps its full 64-bit value.
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getSort());
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }
        // true binds 1 and false binds 0; for example isGone false with isGoneCard true stores 0
        // and 1.
        stmt.bindLong(7, entity.getIsGone() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsGoneCard() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainCardEntity entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; a
        // change to one belongs in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getItemType());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getSort());
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }
        stmt.bindLong(7, entity.getIsGone() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsGoneCard() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Gives null when _id is NULL, meaning the card has no stored row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MainCardEntity readEntity(Cursor cursor, int offset) {
        // Reads eight columns from offset on; with offset 0, label comes from column 5 and
        // isGoneCard from column 7. Any nonzero flag value reads as true, and NULL text columns
        // become null.
        MainCardEntity entity = new MainCardEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // itemType
                cursor.getLong(offset + 2), // time
                cursor.getInt(offset + 3), // sort
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // data
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // label
                cursor.getShort(offset + 6) != 0, // isGone
                cursor.getShort(offset + 7) != 0 // isGoneCard
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MainCardEntity entity, int offset) {
        // Overwrites every field of an existing object; NULL in _id, DATA or LABEL sets that field
        // to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemType(cursor.getInt(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setSort(cursor.getInt(offset + 3));
        entity.setData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsGone(cursor.getShort(offset + 6) != 0);
        entity.setIsGoneCard(cursor.getShort(offset + 7) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(MainCardEntity entity, long rowId) {
        // rowId is the id SQLite assigned; storing it lets later updates and deletes reach this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MainCardEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MainCardEntity entity) {
        // Dereferences entity directly, so unlike getKey it must not be passed null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the new row id into the entity after an insert.
        return true;
    }

}
