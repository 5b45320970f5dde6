/*
 * Maps DeviceEntity objects to rows of the DEVICE_ENTITY table for greenDAO's AbstractDao, which
 * drives insert, update, load and refresh through these hooks. Properties lists the columns in the
 * order createTable declares them. bindValues writes each field to a statement position one higher
 * than its ordinal, and readEntity reads each field at cursor offset plus its ordinal, so column
 * order, bind positions and cursor offsets must change together. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity, and getKey and hasKey then report it.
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
 * DAO for table "DEVICE_ENTITY".
 */
public class DeviceEntityDao extends AbstractDao<DeviceEntity, Long> {

    public static final String TABLENAME = "DEVICE_ENTITY";

    /**
     * Properties of entity DeviceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the column's place in a row, so Notes at 1 is read at offset + 1
         * and bound at position 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Notes = new Property(1, int.class, "notes", false, "NOTES");
        public final static Property NotesStr = new Property(2, String.class, "notesStr", false, "NOTES_STR");
        public final static Property IsSwitch = new Property(3, int.class, "isSwitch", false, "IS_SWITCH");
        public final static Property IsOpen = new Property(4, boolean.class, "isOpen", false, "IS_OPEN");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property UnreadMsg = new Property(6, int.class, "unreadMsg", false, "UNREAD_MSG");
    }

    public DeviceEntityDao(DaoConfig config) {
        super(config);
    }

    public DeviceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The _id column is INTEGER PRIMARY KEY without AUTOINCREMENT, so when no id is bound
        // SQLite picks the row id itself, and ids of deleted rows can be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOTES\" INTEGER NOT NULL ," + // 1: notes
                "\"NOTES_STR\" TEXT," + // 2: notesStr
                "\"IS_SWITCH\" INTEGER NOT NULL ," + // 3: isSwitch
                "\"IS_OPEN\" INTEGER NOT NULL ," + // 4: isOpen
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"UNREAD_MSG\" INTEGER NOT NULL );"); // 6: unreadMsg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceEntity entity) {
        // The statement is reused between entities, so old bindings are cleared first; otherwise a
        // null id or notesStr, which are skipped below, would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNotes());
 
        String notesStr = entity.getNotesStr();
        if (notesStr != null) {
            stmt.bindString(3, notesStr);
        }
        stmt.bindLong(4, entity.getIsSwitch());
        // SQLite has no boolean type, so isOpen is stored as 1 for true and 0 for false.
        stmt.bindLong(5, entity.getIsOpen() ? 1L: 0L);
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getUnreadMsg());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceEntity entity) {
        // Same steps as the DatabaseStatement overload, for the platform statement type; both must
        // bind the same positions.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNotes());
 
        String notesStr = entity.getNotesStr();
        if (notesStr != null) {
            stmt.bindString(3, notesStr);
        }
        stmt.bindLong(4, entity.getIsSwitch());
        stmt.bindLong(5, entity.getIsOpen() ? 1L: 0L);
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getUnreadMsg());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Gives null when the _id column is NULL, matching an entity that has no id yet.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DeviceEntity readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway through a wider row; with offset 3,
        // id comes from column 3 and unreadMsg from column 9. isOpen becomes true for any nonzero
        // stored value, not only 1.
        DeviceEntity entity = new DeviceEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // notes
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // notesStr
                cursor.getInt(offset + 3), // isSwitch
                cursor.getShort(offset + 4) != 0, // isOpen
                cursor.getInt(offset + 5), // type
                cursor.getInt(offset + 6) // unreadMsg
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeviceEntity entity, int offset) {
        // Overwrites every field of an existing object; a NULL column sets id or notesStr back to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNotes(cursor.getInt(offset + 1));
        entity.setNotesStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsSwitch(cursor.getInt(offset + 3));
        entity.setIsOpen(cursor.getShort(offset + 4) != 0);
        entity.setType(cursor.getInt(offset + 5));
        entity.setUnreadMsg(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(DeviceEntity entity, long rowId) {
        // rowId is the id SQLite gave the new row; keeping it in the entity lets later updates and
        // deletes find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DeviceEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceEntity entity) {
        // Unlike getKey, this dereferences entity without a null check, so it must not be passed
        // null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the new row id into the entity after an insert.
        return true;
    }

}
