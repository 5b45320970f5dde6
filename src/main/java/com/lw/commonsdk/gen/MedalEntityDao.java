/*
 * Maps MedalEntity objects to rows of MEDAL_ENTITY for greenDAO's AbstractDao, which calls these
 * methods while inserting, loading, updating and refreshing. The bindValues overloads write an
 * entity into statement parameters 1 to 9, and the readEntity overloads read it back from cursor
 * columns offset to offset + 8. Properties, the CREATE TABLE text, the bind indexes and the cursor
 * offsets share one column order, with id first and userId last. A new field must therefore go in
 * at the same position in all four.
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
 * DAO for table "MEDAL_ENTITY".
 */
public class MedalEntityDao extends AbstractDao<MedalEntity, Long> {

    public static final String TABLENAME = "MEDAL_ENTITY";

    /**
     * Properties of entity MedalEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal the cursor reads use, one less than the bind
         * index; true marks Id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MedalType = new Property(1, int.class, "medalType", false, "MEDAL_TYPE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Intro = new Property(3, String.class, "intro", false, "INTRO");
        public final static Property PicUrl = new Property(4, String.class, "picUrl", false, "PIC_URL");
        public final static Property IsOwn = new Property(5, int.class, "isOwn", false, "IS_OWN");
        public final static Property CreatedAt = new Property(6, long.class, "createdAt", false, "CREATED_AT");
        public final static Property Show = new Property(7, int.class, "show", false, "SHOW");
        public final static Property UserId = new Property(8, String.class, "userId", false, "USER_ID");
    }

    public MedalEntityDao(DaoConfig config) {
        super(config);
    }

    public MedalEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false it
        // fails if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any ever used in this table, so a
        // deleted medal's id is never reused; primitive fields get NOT NULL columns and String
        // fields get nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"MEDAL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEDAL_TYPE\" INTEGER NOT NULL ," + // 1: medalType
                "\"NAME\" TEXT," + // 2: name
                "\"INTRO\" TEXT," + // 3: intro
                "\"PIC_URL\" TEXT," + // 4: picUrl
                "\"IS_OWN\" INTEGER NOT NULL ," + // 5: isOwn
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 6: createdAt
                "\"SHOW\" INTEGER NOT NULL ," + // 7: show
                "\"USER_ID\" TEXT);"); // 8: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDAL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MedalEntity entity) {
        // greenDAO reuses the compiled statement across entities, and null fields below are
        // skipped rather than bound. Without clearing first, a null name would keep the previous
        // entity's name; cleared parameters bind as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets SQLite assign the next row id on
        // insert; a set id is written as it is.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound, so an int that was never set is stored as 0 rather
        // than NULL, matching the NOT NULL columns.
        stmt.bindLong(2, entity.getMedalType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(4, intro);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }
        stmt.bindLong(6, entity.getIsOwn());
        stmt.bindLong(7, entity.getCreatedAt());
        stmt.bindLong(8, entity.getShow());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; both
     * must change together, or the stored rows would depend on which statement type is in use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MedalEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMedalType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(4, intro);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }
        stmt.bindLong(6, entity.getIsOwn());
        stmt.bindLong(7, entity.getCreatedAt());
        stmt.bindLong(8, entity.getShow());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, which can be above 0
        // when a query puts other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MedalEntity readEntity(Cursor cursor, int offset) {
        // Column i of the entity sits at cursor index offset + i. Nullable columns are tested with
        // isNull first, because Cursor leaves getLong or getString on a NULL value
        // implementation-defined; the NOT NULL int columns are read directly.
        MedalEntity entity = new MedalEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // medalType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // intro
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // picUrl
                cursor.getInt(offset + 5), // isOwn
                cursor.getLong(offset + 6), // createdAt
                cursor.getInt(offset + 7), // show
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MedalEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMedalType(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntro(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsOwn(cursor.getInt(offset + 5));
        entity.setCreatedAt(cursor.getLong(offset + 6));
        entity.setShow(cursor.getInt(offset + 7));
        entity.setUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(MedalEntity entity, long rowId) {
        // Writes the SQLite row id back into the entity after insert, so a medal inserted with a
        // null id now holds its key, e.g. 42, and a later update or delete targets row 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MedalEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MedalEntity entity) {
        // A non-null id counts as already stored, and greenDAO's save uses this to choose between
        // update and insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because the entity has setters, which lets the base class write generated keys and
        // reloaded values back into it.
        return true;
    }

}
