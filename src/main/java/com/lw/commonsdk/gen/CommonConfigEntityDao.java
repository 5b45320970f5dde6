/*
 * Maps CommonConfigEntity to the COMMON_CONFIG_ENTITY SQLite table for greenDAO's AbstractDao,
 * which calls the other methods here. Writing goes from the entity's getters into bindValues,
 * which fills statement parameters 1 to 22. Reading goes from a cursor into readEntity, which
 * takes columns offset+0 to offset+21 in the same order. Properties, createTable, the bind indexes
 * and the cursor offsets all rely on this one shared column order, so they must change together.
 * The key is the nullable id: readKey and getKey return it, hasKey tests it, and
 * updateKeyAfterInsert writes the new row id back onto the entity.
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
 * DAO for table "COMMON_CONFIG_ENTITY".
 */
public class CommonConfigEntityDao extends AbstractDao<CommonConfigEntity, Long> {

    /**
     * createTable and dropTable spell the same name out literally in their SQL, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "COMMON_CONFIG_ENTITY";

    /**
     * Properties of entity CommonConfigEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which equals the position in createTable, the
         * bindValues index minus one, and the cursor offset step. Only Id is marked as the primary
         * key, and its column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Queries can filter on this property, for example Properties.AdapterNum.eq(value), to
         * find the row of one adapter number; the UNIQUE constraint allows at most one such row.
         */
        public final static Property AdapterNum = new Property(1, String.class, "adapterNum", false, "ADAPTER_NUM");
        public final static Property BleName = new Property(2, String.class, "bleName", false, "BLE_NAME");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property SdkType = new Property(4, int.class, "sdkType", false, "SDK_TYPE");
        public final static Property WatchType = new Property(5, int.class, "watchType", false, "WATCH_TYPE");
        public final static Property AlarmCount = new Property(6, int.class, "alarmCount", false, "ALARM_COUNT");
        public final static Property IsSupportMenstrual = new Property(7, int.class, "isSupportMenstrual", false, "IS_SUPPORT_MENSTRUAL");
        public final static Property IsSupportAlarmClock = new Property(8, int.class, "isSupportAlarmClock", false, "IS_SUPPORT_ALARM_CLOCK");
        public final static Property IsSupportTemperature = new Property(9, int.class, "isSupportTemperature", false, "IS_SUPPORT_TEMPERATURE");
        public final static Property IsSupportDnd = new Property(10, int.class, "isSupportDnd", false, "IS_SUPPORT_DND");
        public final static Property IsSupportSportPush = new Property(11, int.class, "isSupportSportPush", false, "IS_SUPPORT_SPORT_PUSH");
        public final static Property IsSupportMentalStress = new Property(12, int.class, "isSupportMentalStress", false, "IS_SUPPORT_MENTAL_STRESS");
        public final static Property IsSupportSportHrWarning = new Property(13, int.class, "isSupportSportHrWarning", false, "IS_SUPPORT_SPORT_HR_WARNING");
        public final static Property IsSupportPaymentCode = new Property(14, int.class, "isSupportPaymentCode", false, "IS_SUPPORT_PAYMENT_CODE");
        public final static Property IsSupportBusinessCard = new Property(15, int.class, "isSupportBusinessCard", false, "IS_SUPPORT_BUSINESS_CARD");
        public final static Property IsSupportWristLighting = new Property(16, int.class, "isSupportWristLighting", false, "IS_SUPPORT_WRIST_LIGHTING");
        public final static Property IsSupportBtConnect = new Property(17, int.class, "isSupportBtConnect", false, "IS_SUPPORT_BT_CONNECT");
        public final static Property IsSupportDndTime = new Property(18, int.class, "isSupportDndTime", false, "IS_SUPPORT_DND_TIME");
        public final static Property IsSupportAlarmClockRemark = new Property(19, int.class, "isSupportAlarmClockRemark", false, "IS_SUPPORT_ALARM_CLOCK_REMARK");
        public final static Property IsSupportBp = new Property(20, int.class, "isSupportBp", false, "IS_SUPPORT_BP");
        public final static Property IsSupportSpo = new Property(21, int.class, "isSupportSpo", false, "IS_SUPPORT_SPO");
    }

    public CommonConfigEntityDao(DaoConfig config) {
        super(config);
    }

    public CommonConfigEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists; with
        // false, an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ADAPTER_NUM is the only UNIQUE column, so a plain insert of a second row with the same
        // non-null adapter number fails. An insert-or-replace deletes the old row first, and the
        // new row gets a fresh _id unless the entity carries one. The int fields get NOT NULL
        // because Java primitives always hold a value, while the id and the three strings stay
        // nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON_CONFIG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADAPTER_NUM\" TEXT UNIQUE," + // 1: adapterNum
                "\"BLE_NAME\" TEXT," + // 2: bleName
                "\"URL\" TEXT," + // 3: url
                "\"SDK_TYPE\" INTEGER NOT NULL ," + // 4: sdkType
                "\"WATCH_TYPE\" INTEGER NOT NULL ," + // 5: watchType
                "\"ALARM_COUNT\" INTEGER NOT NULL ," + // 6: alarmCount
                "\"IS_SUPPORT_MENSTRUAL\" INTEGER NOT NULL ," + // 7: isSupportMenstrual
                "\"IS_SUPPORT_ALARM_CLOCK\" INTEGER NOT NULL ," + // 8: isSupportAlarmClock
                "\"IS_SUPPORT_TEMPERATURE\" INTEGER NOT NULL ," + // 9: isSupportTemperature
                "\"IS_SUPPORT_DND\" INTEGER NOT NULL ," + // 10: isSupportDnd
                "\"IS_SUPPORT_SPORT_PUSH\" INTEGER NOT NULL ," + // 11: isSupportSportPush
                "\"IS_SUPPORT_MENTAL_STRESS\" INTEGER NOT NULL ," + // 12: isSupportMentalStress
                "\"IS_SUPPORT_SPORT_HR_WARNING\" INTEGER NOT NULL ," + // 13: isSupportSportHrWarning
                "\"IS_SUPPORT_PAYMENT_CODE\" INTEGER NOT NULL ," + // 14: isSupportPaymentCode
                "\"IS_SUPPORT_BUSINESS_CARD\" INTEGER NOT NULL ," + // 15: isSupportBusinessCard
                "\"IS_SUPPORT_WRIST_LIGHTING\" INTEGER NOT NULL ," + // 16: isSupportWristLighting
                "\"IS_SUPPORT_BT_CONNECT\" INTEGER NOT NULL ," + // 17: isSupportBtConnect
                "\"IS_SUPPORT_DND_TIME\" INTEGER NOT NULL ," + // 18: isSupportDndTime
                "\"IS_SUPPORT_ALARM_CLOCK_REMARK\" INTEGER NOT NULL ," + // 19: isSupportAlarmClockRemark
                "\"IS_SUPPORT_BP\" INTEGER NOT NULL ," + // 20: isSupportBp
                "\"IS_SUPPORT_SPO\" INTEGER NOT NULL );"); // 21: isSupportSpo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail;
        // DaoMaster's upgrade path passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMON_CONFIG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonConfigEntity entity) {
        // Clears the previous entity's values first, because null fields below are skipped rather
        // than bound. Without this, a reused statement would keep an older row's url wherever this
        // entity's url is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, which SQLite reads as NULL, so the AUTOINCREMENT primary key
        // gets a fresh row id.
        if (id != null) {
            // Bind indexes are 1-based, so each one is the Properties ordinal plus one: id
            // (ordinal 0) goes to 1, sdkType (ordinal 4) to 5, and isSupportSpo (ordinal 21) to
            // 22.
            stmt.bindLong(1, id);
        }
 
        String adapterNum = entity.getAdapterNum();
        if (adapterNum != null) {
            stmt.bindString(2, adapterNum);
        }
 
        String bleName = entity.getBleName();
        if (bleName != null) {
            stmt.bindString(3, bleName);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        // The int fields are bound without null checks because primitives always have a value; a
        // field never set is written as 0.
        stmt.bindLong(5, entity.getSdkType());
        stmt.bindLong(6, entity.getWatchType());
        stmt.bindLong(7, entity.getAlarmCount());
        stmt.bindLong(8, entity.getIsSupportMenstrual());
        stmt.bindLong(9, entity.getIsSupportAlarmClock());
        stmt.bindLong(10, entity.getIsSupportTemperature());
        stmt.bindLong(11, entity.getIsSupportDnd());
        stmt.bindLong(12, entity.getIsSupportSportPush());
        stmt.bindLong(13, entity.getIsSupportMentalStress());
        stmt.bindLong(14, entity.getIsSupportSportHrWarning());
        stmt.bindLong(15, entity.getIsSupportPaymentCode());
        stmt.bindLong(16, entity.getIsSupportBusinessCard());
        stmt.bindLong(17, entity.getIsSupportWristLighting());
        stmt.bindLong(18, entity.getIsSupportBtConnect());
        stmt.bindLong(19, entity.getIsSupportDndTime());
        stmt.bindLong(20, entity.getIsSupportAlarmClockRemark());
        stmt.bindLong(21, entity.getIsSupportBp());
        stmt.bindLong(22, entity.getIsSupportSpo());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommonConfigEntity entity) {
        // Binds exactly as the DatabaseStatement overload above, but on Android's SQLiteStatement.
        // Both must use identical indexes, or rows written through one path would differ from rows
        // written through the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String adapterNum = entity.getAdapterNum();
        if (adapterNum != null) {
            stmt.bindString(2, adapterNum);
        }
 
        String bleName = entity.getBleName();
        if (bleName != null) {
            stmt.bindString(3, bleName);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        stmt.bindLong(5, entity.getSdkType());
        stmt.bindLong(6, entity.getWatchType());
        stmt.bindLong(7, entity.getAlarmCount());
        stmt.bindLong(8, entity.getIsSupportMenstrual());
        stmt.bindLong(9, entity.getIsSupportAlarmClock());
        stmt.bindLong(10, entity.getIsSupportTemperature());
        stmt.bindLong(11, entity.getIsSupportDnd());
        stmt.bindLong(12, entity.getIsSupportSportPush());
        stmt.bindLong(13, entity.getIsSupportMentalStress());
        stmt.bindLong(14, entity.getIsSupportSportHrWarning());
        stmt.bindLong(15, entity.getIsSupportPaymentCode());
        stmt.bindLong(16, entity.getIsSupportBusinessCard());
        stmt.bindLong(17, entity.getIsSupportWristLighting());
        stmt.bindLong(18, entity.getIsSupportBtConnect());
        stmt.bindLong(19, entity.getIsSupportDndTime());
        stmt.bindLong(20, entity.getIsSupportAlarmClockRemark());
        stmt.bindLong(21, entity.getIsSupportBp());
        stmt.bindLong(22, entity.getIsSupportSpo());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, which is nonzero when a
        // query selects other columns before these. A NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommonConfigEntity readEntity(Cursor cursor, int offset) {
        // Column offset+k feeds constructor parameter k, so with offset 3 the sdkType comes from
        // cursor column 7.
        CommonConfigEntity entity = new CommonConfigEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // adapterNum
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bleName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
                cursor.getInt(offset + 4), // sdkType
                cursor.getInt(offset + 5), // watchType
                cursor.getInt(offset + 6), // alarmCount
                cursor.getInt(offset + 7), // isSupportMenstrual
                cursor.getInt(offset + 8), // isSupportAlarmClock
                cursor.getInt(offset + 9), // isSupportTemperature
                cursor.getInt(offset + 10), // isSupportDnd
                cursor.getInt(offset + 11), // isSupportSportPush
                cursor.getInt(offset + 12), // isSupportMentalStress
                cursor.getInt(offset + 13), // isSupportSportHrWarning
                cursor.getInt(offset + 14), // isSupportPaymentCode
                cursor.getInt(offset + 15), // isSupportBusinessCard
                cursor.getInt(offset + 16), // isSupportWristLighting
                cursor.getInt(offset + 17), // isSupportBtConnect
                cursor.getInt(offset + 18), // isSupportDndTime
                cursor.getInt(offset + 19), // isSupportAlarmClockRemark
                cursor.getInt(offset + 20), // isSupportBp
                cursor.getInt(offset + 21) // isSupportSpo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommonConfigEntity entity, int offset) {
        // Fills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity, so both must change together when a column is added.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdapterNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The id and the strings above are checked with isNull so that NULL becomes Java null. The
        // int columns are NOT NULL, so getInt reads them directly.
        entity.setSdkType(cursor.getInt(offset + 4));
        entity.setWatchType(cursor.getInt(offset + 5));
        entity.setAlarmCount(cursor.getInt(offset + 6));
        entity.setIsSupportMenstrual(cursor.getInt(offset + 7));
        entity.setIsSupportAlarmClock(cursor.getInt(offset + 8));
        entity.setIsSupportTemperature(cursor.getInt(offset + 9));
        entity.setIsSupportDnd(cursor.getInt(offset + 10));
        entity.setIsSupportSportPush(cursor.getInt(offset + 11));
        entity.setIsSupportMentalStress(cursor.getInt(offset + 12));
        entity.setIsSupportSportHrWarning(cursor.getInt(offset + 13));
        entity.setIsSupportPaymentCode(cursor.getInt(offset + 14));
        entity.setIsSupportBusinessCard(cursor.getInt(offset + 15));
        entity.setIsSupportWristLighting(cursor.getInt(offset + 16));
        entity.setIsSupportBtConnect(cursor.getInt(offset + 17));
        entity.setIsSupportDndTime(cursor.getInt(offset + 18));
        entity.setIsSupportAlarmClockRemark(cursor.getInt(offset + 19));
        entity.setIsSupportBp(cursor.getInt(offset + 20));
        entity.setIsSupportSpo(cursor.getInt(offset + 21));
    }

    @Override
    protected final Long updateKeyAfterInsert(CommonConfigEntity entity, long rowId) {
        // Copies the row id SQLite assigned onto the entity, so a later update or delete through
        // this DAO finds the row, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommonConfigEntity entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommonConfigEntity entity) {
        // Unlike getKey, this dereferences entity, so the argument must be non-null. A false
        // result means the entity has no row id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true enables the base class's update operations for this entity type.
        return true;
    }

}
