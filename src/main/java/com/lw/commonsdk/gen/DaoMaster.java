/*
 * Ties together the twenty-seven table DAOs of this schema for greenDAO. The static
 * createAllTables and dropAllTables run each DAO's createTable or dropTable in turn. The
 * constructor registers each DAO class so that its config lands in daoConfigMap, and newSession
 * hands that map and the database to a DaoSession. OpenHelper builds every table the first time a
 * database file is created, and DevOpenHelper answers a version change by dropping every table and
 * building them again.
 */
package com.lw.commonsdk.gen;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the DaoMaster base and to the open helper. Opening a database whose stored
     * version is lower than this triggers onUpgrade, which for DevOpenHelper deletes all stored
     * rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls leave existing tables and their rows untouched;
        // with false, the first table that already exists makes the call fail partway.
        AdvertisementDetailsEntityDao.createTable(db, ifNotExists);
        AdvertisementEntityDao.createTable(db, ifNotExists);
        AlarmEntityDao.createTable(db, ifNotExists);
        BloodOxygenEntityDao.createTable(db, ifNotExists);
        BloodPressureEntityDao.createTable(db, ifNotExists);
        CommonConfigEntityDao.createTable(db, ifNotExists);
        DeviceEntityDao.createTable(db, ifNotExists);
        HeartDateEntityDao.createTable(db, ifNotExists);
        LatLngEntityDao.createTable(db, ifNotExists);
        MainCardEntityDao.createTable(db, ifNotExists);
        MedalEntityDao.createTable(db, ifNotExists);
        MedalRecordEntityDao.createTable(db, ifNotExists);
        MenstrualEntityDao.createTable(db, ifNotExists);
        NotificationEntityDao.createTable(db, ifNotExists);
        OrderRecordEntityDao.createTable(db, ifNotExists);
        QrCodeEntityDao.createTable(db, ifNotExists);
        SleepEntityDao.createTable(db, ifNotExists);
        SleepStateEntityDao.createTable(db, ifNotExists);
        SportDetailsEntityDao.createTable(db, ifNotExists);
        SportEntityDao.createTable(db, ifNotExists);
        SportTargetEntityDao.createTable(db, ifNotExists);
        StepEntityDao.createTable(db, ifNotExists);
        StressEntityDao.createTable(db, ifNotExists);
        TemperatureEntityDao.createTable(db, ifNotExists);
        WatchFaceEntityDao.createTable(db, ifNotExists);
        WatchTotalEntityDao.createTable(db, ifNotExists);
        WeightEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Removes every table along with its rows. With ifExists true, tables that are already
        // missing are skipped instead of failing the call.
        AdvertisementDetailsEntityDao.dropTable(db, ifExists);
        AdvertisementEntityDao.dropTable(db, ifExists);
        AlarmEntityDao.dropTable(db, ifExists);
        BloodOxygenEntityDao.dropTable(db, ifExists);
        BloodPressureEntityDao.dropTable(db, ifExists);
        CommonConfigEntityDao.dropTable(db, ifExists);
        DeviceEntityDao.dropTable(db, ifExists);
        HeartDateEntityDao.dropTable(db, ifExists);
        LatLngEntityDao.dropTable(db, ifExists);
        MainCardEntityDao.dropTable(db, ifExists);
        MedalEntityDao.dropTable(db, ifExists);
        MedalRecordEntityDao.dropTable(db, ifExists);
        MenstrualEntityDao.dropTable(db, ifExists);
        NotificationEntityDao.dropTable(db, ifExists);
        OrderRecordEntityDao.dropTable(db, ifExists);
        QrCodeEntityDao.dropTable(db, ifExists);
        SleepEntityDao.dropTable(db, ifExists);
        SleepStateEntityDao.dropTable(db, ifExists);
        SportDetailsEntityDao.dropTable(db, ifExists);
        SportEntityDao.dropTable(db, ifExists);
        SportTargetEntityDao.dropTable(db, ifExists);
        StepEntityDao.dropTable(db, ifExists);
        StressEntityDao.dropTable(db, ifExists);
        TemperatureEntityDao.dropTable(db, ifExists);
        WatchFaceEntityDao.dropTable(db, ifExists);
        WatchTotalEntityDao.dropTable(db, ifExists);
        WeightEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        // The base class keeps the database and the schema version. Each registerDaoClass call
        // below adds that DAO's config to daoConfigMap, and a DAO left out here would have no
        // config in sessions made from this master.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AdvertisementDetailsEntityDao.class);
        registerDaoClass(AdvertisementEntityDao.class);
        registerDaoClass(AlarmEntityDao.class);
        registerDaoClass(BloodOxygenEntityDao.class);
        registerDaoClass(BloodPressureEntityDao.class);
        registerDaoClass(CommonConfigEntityDao.class);
        registerDaoClass(DeviceEntityDao.class);
        registerDaoClass(HeartDateEntityDao.class);
        registerDaoClass(LatLngEntityDao.class);
        registerDaoClass(MainCardEntityDao.class);
        registerDaoClass(MedalEntityDao.class);
        registerDaoClass(MedalRecordEntityDao.class);
        registerDaoClass(MenstrualEntityDao.class);
        registerDaoClass(NotificationEntityDao.class);
        registerDaoClass(OrderRecordEntityDao.class);
        registerDaoClass(QrCodeEntityDao.class);
        registerDaoClass(SleepEntityDao.class);
        registerDaoClass(SleepStateEntityDao.class);
        registerDaoClass(SportDetailsEntityDao.class);
        registerDaoClass(SportEntityDao.class);
        registerDaoClass(SportTargetEntityDao.class);
        registerDaoClass(StepEntityDao.class);
        registerDaoClass(StressEntityDao.class);
        registerDaoClass(TemperatureEntityDao.class);
        registerDaoClass(WatchFaceEntityDao.class);
        registerDaoClass(WatchTotalEntityDao.class);
        registerDaoClass(WeightEntityDao.class);
    }

    public DaoSession newSession() {
        // Session scope makes a session hand back the same entity object for the same key while
        // the session has it cached.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope; for example, IdentityScopeType.None makes
        // every load build a new entity object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passes SCHEMA_VERSION, which the helper compares with the version stored in the
            // database file to decide between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here because onCreate only runs for a newly created database, which
            // holds none of these tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop must come first: onCreate creates tables without IF NOT EXISTS, so it would
            // fail on any table still present. Every stored row, saved configs included, is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
