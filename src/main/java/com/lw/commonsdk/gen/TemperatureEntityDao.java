/*
 * Maps TemperatureEntity objects to rows of the TEMPERATURE_ENTITY SQLite table through greenDAO's
 * AbstractDao. The column order is fixed in four places that must stay in step: the Properties
 * ordinals, the CREATE TABLE column list, the 1-based bind positions in both bindValues methods,
 * and the offset positions in both readEntity methods. The key is the nullable Long id stored in
 * _id. After an insert, the row id that SQLite assigns is copied back into the entity, so later
 * updates and deletes can find the row.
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
 * DAO for table "TEMPERATURE_ENTITY".
*/
public class TemperatureEntityDao extends AbstractDao<TemperatureEntity, Long> {

    /**
     * createTable and dropTable hard-code the same quoted table name rather than using this
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "TEMPERATURE_ENTITY";

    /**
     * Properties of entity TemperatureEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset + 0 and bind position 1, and each later property follows
         * the same pattern (ordinal n, offset + n, position n + 1); true marks the primary key,
         * whose column is "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
        public final static Property TemperatureStr = new Property(2, String.class, "temperatureStr", false, "TEMPERATURE_STR");
        public final static Property WristTemperatureStr = new Property(3, String.class, "wristTemperatureStr", false, "WRIST_TEMPERATURE_STR");
        /**
         * The int.class properties back primitive entity fields and NOT NULL columns, so they are
         * always bound and read with getInt without a null check.
         */
        public final static Property IsManually = new Property(4, int.class, "isManually", false, "IS_MANUALLY");
        public final static Property IsDelete = new Property(5, int.class, "isDelete", false, "IS_DELETE");
        public final static Property DeviceFirm = new Property(6, int.class, "deviceFirm", false, "DEVICE_FIRM");
        public final static Property DeviceName = new Property(7, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(8, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceNum = new Property(9, String.class, "deviceNum", false, "DEVICE_NUM");
        public final static Property IsSync = new Property(10, int.class, "isSync", false, "IS_SYNC");
    }


    public TemperatureEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TemperatureEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, execSQL fails if the table already exists; with true, a repeated
        // call leaves the existing table and its rows untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's rowid alias, so inserting a row with _id left
        // NULL makes SQLite assign the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPERATURE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" INTEGER," + // 1: time
                "\"TEMPERATURE_STR\" TEXT," + // 2: temperatureStr
                "\"WRIST_TEMPERATURE_STR\" TEXT," + // 3: wristTemperatureStr
                "\"IS_MANUALLY\" INTEGER NOT NULL ," + // 4: isManually
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 5: isDelete
                "\"DEVICE_FIRM\" INTEGER NOT NULL ," + // 6: deviceFirm
                "\"DEVICE_NAME\" TEXT," + // 7: deviceName
                "\"DEVICE_MAC\" TEXT," + // 8: deviceMac
                "\"DEVICE_NUM\" TEXT," + // 9: deviceNum
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 10: isSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error
        // through execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPERATURE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TemperatureEntity entity) {
        // Null fields are skipped instead of being bound, so clearing first is what turns them
        // into NULL. On a reused statement, leaving this out would carry the previous entity's
        // value into that position.
        stmt.clearBindings();
 
        // A null id stays unbound (NULL), which lets SQLite choose the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
 
        String temperatureStr = entity.getTemperatureStr();
        if (temperatureStr != null) {
            stmt.bindString(3, temperatureStr);
        }
 
        String wristTemperatureStr = entity.getWristTemperatureStr();
        if (wristTemperatureStr != null) {
            stmt.bindString(4, wristTemperatureStr);
        }
        // These three fields are primitives and are bound every time, matching their NOT NULL
        // columns.
        stmt.bindLong(5, entity.getIsManually());
        stmt.bindLong(6, entity.getIsDelete());
        stmt.bindLong(7, entity.getDeviceFirm());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(8, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(9, deviceMac);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(10, deviceNum);
        }
        stmt.bindLong(11, entity.getIsSync());
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
     * overloads must keep identical positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TemperatureEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
 
        String temperatureStr = entity.getTemperatureStr();
        if (temperatureStr != null) {
            stmt.bindString(3, temperatureStr);
        }
 
        String wristTemperatureStr = entity.getWristTemperatureStr();
        if (wristTemperatureStr != null) {
            stmt.bindString(4, wristTemperatureStr);
        }
        stmt.bindLong(5, entity.getIsManually());
        stmt.bindLong(6, entity.getIsDelete());
        stmt.bindLong(7, entity.getDeviceFirm());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(8, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(9, deviceMac);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(10, deviceNum);
        }
        stmt.bindLong(11, entity.getIsSync());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when this entity's columns do not start at cursor column
        // 0; for example, with offset 3 the key comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TemperatureEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the entity constructor's parameter order. Nullable columns
        // are checked with isNull so a NULL becomes null instead of whatever getLong or getString
        // would return for it.
        TemperatureEntity entity = new TemperatureEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // temperatureStr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // wristTemperatureStr
            cursor.getInt(offset + 4), // isManually
            cursor.getInt(offset + 5), // isDelete
            cursor.getInt(offset + 6), // deviceFirm
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deviceMac
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // deviceNum
            cursor.getInt(offset + 10) // isSync
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TemperatureEntity entity, int offset) {
        // Refills an existing entity in place, reading the same positions as the constructor-based
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemperatureStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWristTemperatureStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsManually(cursor.getInt(offset + 4));
        entity.setIsDelete(cursor.getInt(offset + 5));
        entity.setDeviceFirm(cursor.getInt(offset + 6));
        entity.setDeviceName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeviceMac(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeviceNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsSync(cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TemperatureEntity entity, long rowId) {
        // For example, inserting an entity whose id is null and getting rowId 42 from SQLite sets
        // its id to 42 and returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TemperatureEntity entity) {
        // Returns null both for a null entity and for an entity not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TemperatureEntity entity) {
        // Unlike getKey, this calls entity.getId() directly, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update calls for this entity type.
        return true;
    }
    
}
