/*
 * Converts AlarmEntity objects to and from rows of the ALARM_ENTITY table for the greenDAO base
 * class AbstractDao. The base class calls bindValues to fill a reused insert or update statement,
 * updateKeyAfterInsert to copy the new row id into the entity, and readEntity or readKey to build
 * objects from a cursor; createTable and dropTable handle the schema. Property ordinals, CREATE
 * TABLE column order, bind indexes (ordinal plus one) and cursor offsets must line up. The key
 * here is a plain INTEGER PRIMARY KEY without AUTOINCREMENT.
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
 * DAO for table "ALARM_ENTITY".
 */
public class AlarmEntityDao extends AbstractDao<AlarmEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable, which build their SQL
     * from literals.
     */
    public static final String TABLENAME = "ALARM_ENTITY";

    /**
     * Properties of entity AlarmEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each property is its column position after the cursor offset and, plus
         * one, its bind index; Remark at ordinal 6 is bound at index 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property RemindType = new Property(2, int.class, "remindType", false, "REMIND_TYPE");
        public final static Property WeekIndex = new Property(3, String.class, "weekIndex", false, "WEEK_INDEX");
        public final static Property Week = new Property(4, String.class, "week", false, "WEEK");
        public final static Property Open = new Property(5, boolean.class, "open", false, "OPEN");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
    }

    public AlarmEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session only to the base class; this DAO keeps no field for it and does not hand
     * it to entities.
     */
    public AlarmEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without AUTOINCREMENT, SQLite may reuse the id of a deleted row that held the largest
        // id: if the row with _id 5 was the highest and is deleted, the next insert with no id can
        // receive 5 again.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"REMIND_TYPE\" INTEGER NOT NULL ," + // 2: remindType
                "\"WEEK_INDEX\" TEXT," + // 3: weekIndex
                "\"WEEK\" TEXT," + // 4: week
                "\"OPEN\" INTEGER NOT NULL ," + // 5: open
                "\"REMARK\" TEXT);"); // 6: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmEntity entity) {
        // Clearing first matters because the statement is reused: an alarm with null weekIndex,
        // week or remark must store NULL, not the text bound for the alarm before it.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite assigns the row id and
        // updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getRemindType());
 
        String weekIndex = entity.getWeekIndex();
        if (weekIndex != null) {
            stmt.bindString(4, weekIndex);
        }
 
        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(5, week);
        }
        // open is written as 1 or 0 and read back by readEntity as true for any nonzero value.
        stmt.bindLong(6, entity.getOpen() ? 1L: 0L);
 
        // remark is the last column, position 6, so it binds at index 7.
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
     * must change together when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getRemindType());
 
        String weekIndex = entity.getWeekIndex();
        if (weekIndex != null) {
            stmt.bindString(4, weekIndex);
        }
 
        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(5, week);
        }
        stmt.bindLong(6, entity.getOpen() ? 1L: 0L);
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null when the row has no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AlarmEntity readEntity(Cursor cursor, int offset) {
        // id and the three text columns are checked with isNull so they come back as null; time
        // and remindType are read directly because their columns are NOT NULL.
        AlarmEntity entity = new AlarmEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // time
                cursor.getInt(offset + 2), // remindType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // weekIndex
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // week
                cursor.getShort(offset + 5) != 0, // open
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // remark
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AlarmEntity entity, int offset) {
        // Refills an existing object from the current row, overwriting all seven fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setRemindType(cursor.getInt(offset + 2));
        entity.setWeekIndex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWeek(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOpen(cursor.getShort(offset + 5) != 0);
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(AlarmEntity entity, long rowId) {
        // Stores the id SQLite assigned during insert so the same object can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AlarmEntity entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlarmEntity entity) {
        // Needs a non-null entity, unlike getKey; false means the alarm has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports to the base class that alarm objects may be updated in place
        // through their setters.
        return true;
    }

}
