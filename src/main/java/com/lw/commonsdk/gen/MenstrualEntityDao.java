/*
 * Maps MenstrualEntity objects to the fourteen-column MENSTRUAL_ENTITY table for greenDAO.
 * createTable and dropTable manage the schema, the bindValues overloads write an entity into
 * statement parameters 1 to 14, and the readEntity overloads rebuild it from cursor columns offset
 * to offset + 13. Unlike the medal tables, the key column has no AUTOINCREMENT, which fits an id
 * given per day. Properties, the CREATE TABLE text, the bind indexes and the cursor offsets share
 * one column order, so a new field has to be added at the same position in all of them.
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
 * DAO for table "MENSTRUAL_ENTITY".
 */
public class MenstrualEntityDao extends AbstractDao<MenstrualEntity, Long> {

    public static final String TABLENAME = "MENSTRUAL_ENTITY";

    /**
     * Properties of entity MenstrualEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinal n is cursor column offset + n and bind parameter n + 1; for example,
         * PainGrade is column offset + 6 and parameter 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Mode = new Property(2, int.class, "mode", false, "MODE");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property ColorGrade = new Property(4, int.class, "colorGrade", false, "COLOR_GRADE");
        public final static Property FlowGrade = new Property(5, int.class, "flowGrade", false, "FLOW_GRADE");
        public final static Property PainGrade = new Property(6, int.class, "painGrade", false, "PAIN_GRADE");
        public final static Property Remarks = new Property(7, String.class, "remarks", false, "REMARKS");
        public final static Property Days = new Property(8, int.class, "days", false, "DAYS");
        public final static Property DeviceFirm = new Property(9, int.class, "deviceFirm", false, "DEVICE_FIRM");
        public final static Property DeviceName = new Property(10, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(11, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property DeviceNum = new Property(12, String.class, "deviceNum", false, "DEVICE_NUM");
        public final static Property IsSync = new Property(13, int.class, "isSync", false, "IS_SYNC");
    }

    public MenstrualEntityDao(DaoConfig config) {
        super(config);
    }

    public MenstrualEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a repeated call does nothing; with false it fails if the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite uses it as the row id. An
        // explicit day id is stored as given; a null id gets one above the current largest, which
        // can reuse the id of the highest deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"MENSTRUAL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"MODE\" INTEGER NOT NULL ," + // 2: mode
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"COLOR_GRADE\" INTEGER NOT NULL ," + // 4: colorGrade
                "\"FLOW_GRADE\" INTEGER NOT NULL ," + // 5: flowGrade
                "\"PAIN_GRADE\" INTEGER NOT NULL ," + // 6: painGrade
                "\"REMARKS\" TEXT," + // 7: remarks
                "\"DAYS\" INTEGER NOT NULL ," + // 8: days
                "\"DEVICE_FIRM\" INTEGER NOT NULL ," + // 9: deviceFirm
                "\"DEVICE_NAME\" TEXT," + // 10: deviceName
                "\"DEVICE_MAC\" TEXT," + // 11: deviceMac
                "\"DEVICE_NUM\" TEXT," + // 12: deviceNum
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 13: isSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops all stored days along with the table; createTable must run again before any read
        // or write.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MENSTRUAL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MenstrualEntity entity) {
        // Clearing is required because four String fields may be skipped, and a skipped parameter
        // must read as NULL instead of the value bound for the previous day.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With a null id, parameter 1 stays NULL and SQLite chooses the key; a set id, such as a
        // day id, is stored as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters 2 to 7 are always bound, so unset ints are stored as 0.
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getMode());
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getColorGrade());
        stmt.bindLong(6, entity.getFlowGrade());
        stmt.bindLong(7, entity.getPainGrade());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(8, remarks);
        }
        stmt.bindLong(9, entity.getDays());
        stmt.bindLong(10, entity.getDeviceFirm());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(11, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(12, deviceMac);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(13, deviceNum);
        }
        stmt.bindLong(14, entity.getIsSync());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MenstrualEntity entity) {
        // Same mapping for Android's SQLiteStatement; any change to the numbering above must be
        // made here as well.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getMode());
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getColorGrade());
        stmt.bindLong(6, entity.getFlowGrade());
        stmt.bindLong(7, entity.getPainGrade());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(8, remarks);
        }
        stmt.bindLong(9, entity.getDays());
        stmt.bindLong(10, entity.getDeviceFirm());
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(11, deviceName);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(12, deviceMac);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(13, deviceNum);
        }
        stmt.bindLong(14, entity.getIsSync());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's _id column, greater than 0 when other columns
        // come before it in the query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MenstrualEntity readEntity(Cursor cursor, int offset) {
        // The five nullable columns (id, remarks, deviceName, deviceMac, deviceNum) are tested
        // with isNull first, while the nine NOT NULL columns are read directly.
        MenstrualEntity entity = new MenstrualEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // time
                cursor.getInt(offset + 2), // mode
                cursor.getInt(offset + 3), // type
                cursor.getInt(offset + 4), // colorGrade
                cursor.getInt(offset + 5), // flowGrade
                cursor.getInt(offset + 6), // painGrade
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remarks
                cursor.getInt(offset + 8), // days
                cursor.getInt(offset + 9), // deviceFirm
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // deviceName
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // deviceMac
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // deviceNum
                cursor.getInt(offset + 13) // isSync
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MenstrualEntity entity, int offset) {
        // Refills an existing entity field by field, so afterwards it matches the stored day,
        // nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setMode(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setColorGrade(cursor.getInt(offset + 4));
        entity.setFlowGrade(cursor.getInt(offset + 5));
        entity.setPainGrade(cursor.getInt(offset + 6));
        entity.setRemarks(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDays(cursor.getInt(offset + 8));
        entity.setDeviceFirm(cursor.getInt(offset + 9));
        entity.setDeviceName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeviceMac(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDeviceNum(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsSync(cursor.getInt(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(MenstrualEntity entity, long rowId) {
        // For a day inserted with its id already set, this is that same id; for a null id, it is
        // the one SQLite picked.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MenstrualEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MenstrualEntity entity) {
        // Any id counts as stored, so save updates rather than inserts. For a new day whose id was
        // set beforehand, that UPDATE matches no row, so such entities need insert or
        // insertOrReplace.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True, so the base class may write keys and reloaded values into existing entities
        // through the setters.
        return true;
    }

}
