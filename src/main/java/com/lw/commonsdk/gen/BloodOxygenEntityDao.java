/*
 * Converts BloodOxygenEntity objects to and from rows of BLOOD_OXYGEN_ENTITY for the greenDAO base
 * class AbstractDao. bindValues copies the ten fields into a reused statement for insert or
 * update, updateKeyAfterInsert writes the assigned row id back into the object, and readEntity or
 * readKey rebuild objects from cursor columns; createTable and dropTable handle the schema.
 * Property ordinals, CREATE TABLE column order, bind indexes (ordinal plus one) and cursor offsets
 * must all agree, so adding or reordering a column means changing each of these places together.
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
 * DAO for table "BLOOD_OXYGEN_ENTITY".
 */
public class BloodOxygenEntityDao extends AbstractDao<BloodOxygenEntity, Long> {

    /**
     * Must match the table name written as a literal in createTable and dropTable.
     */
    public static final String TABLENAME = "BLOOD_OXYGEN_ENTITY";

    /**
     * Properties of entity BloodOxygenEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column position read at cursor offset plus ordinal and, plus one,
         * the bind index; IsSync at ordinal 9 is bound at index 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
        public final static Property Oxygen = new Property(2, int.class, "oxygen", false, "OXYGEN");
        public final static Property IsManually = new Property(3, int.class, "isManually", false, "IS_MANUALLY");
        public final static Property IsDelete = new Property(4, int.class, "isDelete", false, "IS_DELETE");
        public final static Property DeviceFirm = new Property(5, int.class, "deviceFirm", false, "DEVICE_FIRM");
        public final static Property DeviceName = new Property(6, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(7, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceNum = new Property(8, String.class, "deviceNum", false, "DEVICE_NUM");
        public final static Property IsSync = new Property(9, int.class, "isSync", false, "IS_SYNC");
    }

    public BloodOxygenEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session only to the base class; this DAO keeps no reference to it.
     */
    public BloodOxygenEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS ", so calling it on an
        // existing table does nothing; AUTOINCREMENT keeps SQLite from reusing ids of deleted
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_OXYGEN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER," + // 1: time
                "\"OXYGEN\" INTEGER NOT NULL ," + // 2: oxygen
                "\"IS_MANUALLY\" INTEGER NOT NULL ," + // 3: isManually
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 4: isDelete
                "\"DEVICE_FIRM\" INTEGER NOT NULL ," + // 5: deviceFirm
                "\"DEVICE_NAME\" TEXT," + // 6: deviceName
                "\"DEVICE_MAC\" TEXT," + // 7: deviceMac
                "\"DEVICE_NUM\" TEXT," + // 8: deviceNum
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 9: isSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_OXYGEN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodOxygenEntity entity) {
        // The statement is reused between entities, so clearing first makes each skipped nullable
        // parameter (id, time, the three strings) go in as NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite assigns a row id larger than any used
        // before in this table.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null time leaves parameter 2 unbound and stores NULL, which the TIME column accepts.
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        // The int fields are widened to long for binding, so their values are stored as they are,
        // with no mapping to 0 or 1.
        stmt.bindLong(3, entity.getOxygen());
        stmt.bindLong(4, entity.getIsManually());
        stmt.bindLong(5, entity.getIsDelete());
        stmt.bindLong(6, entity.getDeviceFirm());
 
        // Each text field is bound only when non-null; deviceName, deviceMac and deviceNum take
        // indexes 7, 8 and 9.
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(7, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(8, deviceMac);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(9, deviceNum);
        }
        // isSync is the last column, position 9, so it binds at index 10.
        stmt.bindLong(10, entity.getIsSync());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodOxygenEntity entity) {
        // Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
        // must stay identical when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        stmt.bindLong(3, entity.getOxygen());
        stmt.bindLong(4, entity.getIsManually());
        stmt.bindLong(5, entity.getIsDelete());
        stmt.bindLong(6, entity.getDeviceFirm());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(7, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(8, deviceMac);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(9, deviceNum);
        }
        stmt.bindLong(10, entity.getIsSync());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when it holds no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BloodOxygenEntity readEntity(Cursor cursor, int offset) {
        // Reads ten columns starting at offset: with offset 3, id comes from column 3 and isSync
        // from column 12. Nullable columns are checked with isNull first so they come back as
        // null.
        BloodOxygenEntity entity = new BloodOxygenEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // time
                cursor.getInt(offset + 2), // oxygen
                cursor.getInt(offset + 3), // isManually
                cursor.getInt(offset + 4), // isDelete
                cursor.getInt(offset + 5), // deviceFirm
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deviceName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceMac
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deviceNum
                cursor.getInt(offset + 9) // isSync
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BloodOxygenEntity entity, int offset) {
        // Refills an existing object from the current row, overwriting all ten fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOxygen(cursor.getInt(offset + 2));
        entity.setIsManually(cursor.getInt(offset + 3));
        entity.setIsDelete(cursor.getInt(offset + 4));
        entity.setDeviceFirm(cursor.getInt(offset + 5));
        entity.setDeviceName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceMac(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeviceNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsSync(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(BloodOxygenEntity entity, long rowId) {
        // Stores the id SQLite assigned during insert so later updates and deletes of this object
        // can find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BloodOxygenEntity entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BloodOxygenEntity entity) {
        // Needs a non-null entity, unlike getKey; false means the reading has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports to the base class that these objects may be updated in place
        // through their setters.
        return true;
    }

}
