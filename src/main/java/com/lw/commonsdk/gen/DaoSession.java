/*
 * Builds and holds one set of greenDAO data-access objects over a single database, 27 in all, one
 * per entity, and exposes each through a getter. The constructor takes a shared map of per-DAO
 * configurations and clones each entry. It gives the copy an identity scope of the requested type,
 * constructs the DAO on that copy with this session as owner, and finally registers the DAO under
 * its entity class. Every config and DAO field is final and set only in the constructor, so the
 * getters hand out the same instances for the session's lifetime. clear() empties the per-entity
 * caches held by those cloned configs without touching the database.
 */
package com.lw.commonsdk.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends the library base session, which keeps the database handle passed to super and a map from
 * entity class to DAO filled by registerDao. That map lets the base class's generic insert,
 * update, delete and load calls pick the right DAO from an entity's class.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configurations; each carries the identity scope its DAO
     * uses, and clear() reaches those caches through these fields rather than through the DAOs.
     */
    private final DaoConfig advertisementDetailsEntityDaoConfig;
    private final DaoConfig advertisementEntityDaoConfig;
    private final DaoConfig alarmEntityDaoConfig;
    private final DaoConfig bloodOxygenEntityDaoConfig;
    private final DaoConfig bloodPressureEntityDaoConfig;
    private final DaoConfig commonConfigEntityDaoConfig;
    private final DaoConfig deviceEntityDaoConfig;
    private final DaoConfig heartDateEntityDaoConfig;
    private final DaoConfig latLngEntityDaoConfig;
    private final DaoConfig mainCardEntityDaoConfig;
    private final DaoConfig medalEntityDaoConfig;
    private final DaoConfig medalRecordEntityDaoConfig;
    private final DaoConfig menstrualEntityDaoConfig;
    private final DaoConfig notificationEntityDaoConfig;
    private final DaoConfig orderRecordEntityDaoConfig;
    private final DaoConfig qrCodeEntityDaoConfig;
    private final DaoConfig sleepEntityDaoConfig;
    private final DaoConfig sleepStateEntityDaoConfig;
    private final DaoConfig sportDetailsEntityDaoConfig;
    private final DaoConfig sportEntityDaoConfig;
    private final DaoConfig sportTargetEntityDaoConfig;
    private final DaoConfig stepEntityDaoConfig;
    private final DaoConfig stressEntityDaoConfig;
    private final DaoConfig temperatureEntityDaoConfig;
    private final DaoConfig watchFaceEntityDaoConfig;
    private final DaoConfig watchTotalEntityDaoConfig;
    private final DaoConfig weightEntityDaoConfig;

    /**
     * One DAO per entity, each bound to the matching config above and to this session, and built
     * exactly once in the constructor.
     */
    private final AdvertisementDetailsEntityDao advertisementDetailsEntityDao;
    private final AdvertisementEntityDao advertisementEntityDao;
    private final AlarmEntityDao alarmEntityDao;
    private final BloodOxygenEntityDao bloodOxygenEntityDao;
    private final BloodPressureEntityDao bloodPressureEntityDao;
    private final CommonConfigEntityDao commonConfigEntityDao;
    private final DeviceEntityDao deviceEntityDao;
    private final HeartDateEntityDao heartDateEntityDao;
    private final LatLngEntityDao latLngEntityDao;
    private final MainCardEntityDao mainCardEntityDao;
    private final MedalEntityDao medalEntityDao;
    private final MedalRecordEntityDao medalRecordEntityDao;
    private final MenstrualEntityDao menstrualEntityDao;
    private final NotificationEntityDao notificationEntityDao;
    private final OrderRecordEntityDao orderRecordEntityDao;
    private final QrCodeEntityDao qrCodeEntityDao;
    private final SleepEntityDao sleepEntityDao;
    private final SleepStateEntityDao sleepStateEntityDao;
    private final SportDetailsEntityDao sportDetailsEntityDao;
    private final SportEntityDao sportEntityDao;
    private final SportTargetEntityDao sportTargetEntityDao;
    private final StepEntityDao stepEntityDao;
    private final StressEntityDao stressEntityDao;
    private final TemperatureEntityDao temperatureEntityDao;
    private final WatchFaceEntityDao watchFaceEntityDao;
    private final WatchTotalEntityDao watchTotalEntityDao;
    private final WeightEntityDao weightEntityDao;

    /**
     * The map must hold an entry for every one of the 27 DAO classes: a missing key makes get
     * return null, the chained clone throws NullPointerException, and no session is built. The
     * type decides whether each DAO caches loaded entities by key or not at all (None). The map is
     * only read here, never changed, so one map can back several sessions, each with its own
     * scopes.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session; every DAO created below works against this same
        // handle through the session.
        super(db);

        // Cloning before scoping matters: initialising the scope on the shared map entry itself
        // would let every session built from that map share one cache. An entity loaded in one
        // session could then come back as the very same object in another.
        advertisementDetailsEntityDaoConfig = daoConfigMap.get(AdvertisementDetailsEntityDao.class).clone();
        // Must run before the DAO constructor below, because a greenDAO DAO picks up the config's
        // identity scope when it is constructed; scoping afterwards would leave that DAO without
        // the cache.
        advertisementDetailsEntityDaoConfig.initIdentityScope(type);

        advertisementEntityDaoConfig = daoConfigMap.get(AdvertisementEntityDao.class).clone();
        advertisementEntityDaoConfig.initIdentityScope(type);

        alarmEntityDaoConfig = daoConfigMap.get(AlarmEntityDao.class).clone();
        alarmEntityDaoConfig.initIdentityScope(type);

        bloodOxygenEntityDaoConfig = daoConfigMap.get(BloodOxygenEntityDao.class).clone();
        bloodOxygenEntityDaoConfig.initIdentityScope(type);

        bloodPressureEntityDaoConfig = daoConfigMap.get(BloodPressureEntityDao.class).clone();
        bloodPressureEntityDaoConfig.initIdentityScope(type);

        commonConfigEntityDaoConfig = daoConfigMap.get(CommonConfigEntityDao.class).clone();
        commonConfigEntityDaoConfig.initIdentityScope(type);

        deviceEntityDaoConfig = daoConfigMap.get(DeviceEntityDao.class).clone();
        deviceEntityDaoConfig.initIdentityScope(type);

        heartDateEntityDaoConfig = daoConfigMap.get(HeartDateEntityDao.class).clone();
        heartDateEntityDaoConfig.initIdentityScope(type);

        latLngEntityDaoConfig = daoConfigMap.get(LatLngEntityDao.class).clone();
        latLngEntityDaoConfig.initIdentityScope(type);

        mainCardEntityDaoConfig = daoConfigMap.get(MainCardEntityDao.class).clone();
        mainCardEntityDaoConfig.initIdentityScope(type);

        medalEntityDaoConfig = daoConfigMap.get(MedalEntityDao.class).clone();
        medalEntityDaoConfig.initIdentityScope(type);

        medalRecordEntityDaoConfig = daoConfigMap.get(MedalRecordEntityDao.class).clone();
        medalRecordEntityDaoConfig.initIdentityScope(type);

        menstrualEntityDaoConfig = daoConfigMap.get(MenstrualEntityDao.class).clone();
        menstrualEntityDaoConfig.initIdentityScope(type);

        notificationEntityDaoConfig = daoConfigMap.get(NotificationEntityDao.class).clone();
        notificationEntityDaoConfig.initIdentityScope(type);

        orderRecordEntityDaoConfig = daoConfigMap.get(OrderRecordEntityDao.class).clone();
        orderRecordEntityDaoConfig.initIdentityScope(type);

        qrCodeEntityDaoConfig = daoConfigMap.get(QrCodeEntityDao.class).clone();
        qrCodeEntityDaoConfig.initIdentityScope(type);

        sleepEntityDaoConfig = daoConfigMap.get(SleepEntityDao.class).clone();
        sleepEntityDaoConfig.initIdentityScope(type);

        sleepStateEntityDaoConfig = daoConfigMap.get(SleepStateEntityDao.class).clone();
        sleepStateEntityDaoConfig.initIdentityScope(type);

        sportDetailsEntityDaoConfig = daoConfigMap.get(SportDetailsEntityDao.class).clone();
        sportDetailsEntityDaoConfig.initIdentityScope(type);

        sportEntityDaoConfig = daoConfigMap.get(SportEntityDao.class).clone();
        sportEntityDaoConfig.initIdentityScope(type);

        sportTargetEntityDaoConfig = daoConfigMap.get(SportTargetEntityDao.class).clone();
        sportTargetEntityDaoConfig.initIdentityScope(type);

        stepEntityDaoConfig = daoConfigMap.get(StepEntityDao.class).clone();
        stepEntityDaoConfig.initIdentityScope(type);

        stressEntityDaoConfig = daoConfigMap.get(StressEntityDao.class).clone();
        stressEntityDaoConfig.initIdentityScope(type);

        temperatureEntityDaoConfig = daoConfigMap.get(TemperatureEntityDao.class).clone();
        temperatureEntityDaoConfig.initIdentityScope(type);

        watchFaceEntityDaoConfig = daoConfigMap.get(WatchFaceEntityDao.class).clone();
        watchFaceEntityDaoConfig.initIdentityScope(type);

        watchTotalEntityDaoConfig = daoConfigMap.get(WatchTotalEntityDao.class).clone();
        watchTotalEntityDaoConfig.initIdentityScope(type);

        // Same clone-then-scope pair as for every other entity. A new entity needs a config field,
        // this pair, a DAO field and constructor call, a registerDao line, and a line in clear()
        // so its cache is reset too.
        weightEntityDaoConfig = daoConfigMap.get(WeightEntityDao.class).clone();
        weightEntityDaoConfig.initIdentityScope(type);

        // DAOs are created only after all 27 configs are scoped. Each receives this session as
        // owner. While this block runs the session is only partly built: a getter called now
        // returns null for any DAO whose field is assigned further down, for example
        // getWeightEntityDao() before the weight DAO is created.
        advertisementDetailsEntityDao = new AdvertisementDetailsEntityDao(advertisementDetailsEntityDaoConfig, this);
        advertisementEntityDao = new AdvertisementEntityDao(advertisementEntityDaoConfig, this);
        alarmEntityDao = new AlarmEntityDao(alarmEntityDaoConfig, this);
        bloodOxygenEntityDao = new BloodOxygenEntityDao(bloodOxygenEntityDaoConfig, this);
        bloodPressureEntityDao = new BloodPressureEntityDao(bloodPressureEntityDaoConfig, this);
        commonConfigEntityDao = new CommonConfigEntityDao(commonConfigEntityDaoConfig, this);
        deviceEntityDao = new DeviceEntityDao(deviceEntityDaoConfig, this);
        heartDateEntityDao = new HeartDateEntityDao(heartDateEntityDaoConfig, this);
        latLngEntityDao = new LatLngEntityDao(latLngEntityDaoConfig, this);
        mainCardEntityDao = new MainCardEntityDao(mainCardEntityDaoConfig, this);
        medalEntityDao = new MedalEntityDao(medalEntityDaoConfig, this);
        medalRecordEntityDao = new MedalRecordEntityDao(medalRecordEntityDaoConfig, this);
        menstrualEntityDao = new MenstrualEntityDao(menstrualEntityDaoConfig, this);
        notificationEntityDao = new NotificationEntityDao(notificationEntityDaoConfig, this);
        orderRecordEntityDao = new OrderRecordEntityDao(orderRecordEntityDaoConfig, this);
        qrCodeEntityDao = new QrCodeEntityDao(qrCodeEntityDaoConfig, this);
        sleepEntityDao = new SleepEntityDao(sleepEntityDaoConfig, this);
        sleepStateEntityDao = new SleepStateEntityDao(sleepStateEntityDaoConfig, this);
        sportDetailsEntityDao = new SportDetailsEntityDao(sportDetailsEntityDaoConfig, this);
        sportEntityDao = new SportEntityDao(sportEntityDaoConfig, this);
        sportTargetEntityDao = new SportTargetEntityDao(sportTargetEntityDaoConfig, this);
        stepEntityDao = new StepEntityDao(stepEntityDaoConfig, this);
        stressEntityDao = new StressEntityDao(stressEntityDaoConfig, this);
        temperatureEntityDao = new TemperatureEntityDao(temperatureEntityDaoConfig, this);
        watchFaceEntityDao = new WatchFaceEntityDao(watchFaceEntityDaoConfig, this);
        watchTotalEntityDao = new WatchTotalEntityDao(watchTotalEntityDaoConfig, this);
        weightEntityDao = new WeightEntityDao(weightEntityDaoConfig, this);

        // Registration keys each DAO by its entity class, so the base session routes a call such
        // as insert(someStepEntity) to stepEntityDao by looking up StepEntity.class. An entity
        // class left unregistered would make those generic calls throw for it, while its own
        // getter would still work.
        registerDao(AdvertisementDetailsEntity.class, advertisementDetailsEntityDao);
        registerDao(AdvertisementEntity.class, advertisementEntityDao);
        registerDao(AlarmEntity.class, alarmEntityDao);
        registerDao(BloodOxygenEntity.class, bloodOxygenEntityDao);
        registerDao(BloodPressureEntity.class, bloodPressureEntityDao);
        registerDao(CommonConfigEntity.class, commonConfigEntityDao);
        registerDao(DeviceEntity.class, deviceEntityDao);
        registerDao(HeartDateEntity.class, heartDateEntityDao);
        registerDao(LatLngEntity.class, latLngEntityDao);
        registerDao(MainCardEntity.class, mainCardEntityDao);
        registerDao(MedalEntity.class, medalEntityDao);
        registerDao(MedalRecordEntity.class, medalRecordEntityDao);
        registerDao(MenstrualEntity.class, menstrualEntityDao);
        registerDao(NotificationEntity.class, notificationEntityDao);
        registerDao(OrderRecordEntity.class, orderRecordEntityDao);
        registerDao(QrCodeEntity.class, qrCodeEntityDao);
        registerDao(SleepEntity.class, sleepEntityDao);
        registerDao(SleepStateEntity.class, sleepStateEntityDao);
        registerDao(SportDetailsEntity.class, sportDetailsEntityDao);
        registerDao(SportEntity.class, sportEntityDao);
        registerDao(SportTargetEntity.class, sportTargetEntityDao);
        registerDao(StepEntity.class, stepEntityDao);
        registerDao(StressEntity.class, stressEntityDao);
        registerDao(TemperatureEntity.class, temperatureEntityDao);
        registerDao(WatchFaceEntity.class, watchFaceEntityDao);
        registerDao(WatchTotalEntity.class, watchTotalEntityDao);
        registerDao(WeightEntity.class, weightEntityDao);
    }
    
    /**
     * Empties the identity scope of each of the 27 configs so that later loads build fresh objects
     * from the database instead of returning cached ones. This is useful after rows were changed
     * outside these DAOs. Objects already handed out keep their state but are no longer tracked.
     * With IdentityScopeType.None the configs hold no scope and each call does nothing. The DAOs
     * and the database stay untouched, so the session remains usable afterwards.
     */
    public void clear() {
        // The order of these calls does not matter, since each scope belongs to one config and no
        // scope depends on another.
        advertisementDetailsEntityDaoConfig.clearIdentityScope();
        advertisementEntityDaoConfig.clearIdentityScope();
        alarmEntityDaoConfig.clearIdentityScope();
        bloodOxygenEntityDaoConfig.clearIdentityScope();
        bloodPressureEntityDaoConfig.clearIdentityScope();
        commonConfigEntityDaoConfig.clearIdentityScope();
        deviceEntityDaoConfig.clearIdentityScope();
        heartDateEntityDaoConfig.clearIdentityScope();
        latLngEntityDaoConfig.clearIdentityScope();
        mainCardEntityDaoConfig.clearIdentityScope();
        medalEntityDaoConfig.clearIdentityScope();
        medalRecordEntityDaoConfig.clearIdentityScope();
        menstrualEntityDaoConfig.clearIdentityScope();
        notificationEntityDaoConfig.clearIdentityScope();
        orderRecordEntityDaoConfig.clearIdentityScope();
        qrCodeEntityDaoConfig.clearIdentityScope();
        sleepEntityDaoConfig.clearIdentityScope();
        sleepStateEntityDaoConfig.clearIdentityScope();
        sportDetailsEntityDaoConfig.clearIdentityScope();
        sportEntityDaoConfig.clearIdentityScope();
        sportTargetEntityDaoConfig.clearIdentityScope();
        stepEntityDaoConfig.clearIdentityScope();
        stressEntityDaoConfig.clearIdentityScope();
        temperatureEntityDaoConfig.clearIdentityScope();
        watchFaceEntityDaoConfig.clearIdentityScope();
        watchTotalEntityDaoConfig.clearIdentityScope();
        weightEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor. Repeated calls give the same
     * instance, and after construction has finished none of them returns null.
     */
    public AdvertisementDetailsEntityDao getAdvertisementDetailsEntityDao() {
        return advertisementDetailsEntityDao;
    }

    public AdvertisementEntityDao getAdvertisementEntityDao() {
        return advertisementEntityDao;
    }

    public AlarmEntityDao getAlarmEntityDao() {
        return alarmEntityDao;
    }

    public BloodOxygenEntityDao getBloodOxygenEntityDao() {
        return bloodOxygenEntityDao;
    }

    public BloodPressureEntityDao getBloodPressureEntityDao() {
        return bloodPressureEntityDao;
    }

    public CommonConfigEntityDao getCommonConfigEntityDao() {
        return commonConfigEntityDao;
    }

    public DeviceEntityDao getDeviceEntityDao() {
        return deviceEntityDao;
    }

    public HeartDateEntityDao getHeartDateEntityDao() {
        return heartDateEntityDao;
    }

    public LatLngEntityDao getLatLngEntityDao() {
        return latLngEntityDao;
    }

    public MainCardEntityDao getMainCardEntityDao() {
        return mainCardEntityDao;
    }

    public MedalEntityDao getMedalEntityDao() {
        return medalEntityDao;
    }

    public MedalRecordEntityDao getMedalRecordEntityDao() {
        return medalRecordEntityDao;
    }

    public MenstrualEntityDao getMenstrualEntityDao() {
        return menstrualEntityDao;
    }

    public NotificationEntityDao getNotificationEntityDao() {
        return notificationEntityDao;
    }

    public OrderRecordEntityDao getOrderRecordEntityDao() {
        return orderRecordEntityDao;
    }

    public QrCodeEntityDao getQrCodeEntityDao() {
        return qrCodeEntityDao;
    }

    /**
     * Like every getter here, it reads the final field directly instead of asking the base session
     * for the DAO by entity class, which avoids a map lookup on each call.
     */
    public SleepEntityDao getSleepEntityDao() {
        return sleepEntityDao;
    }

    public SleepStateEntityDao getSleepStateEntityDao() {
        return sleepStateEntityDao;
    }

    public SportDetailsEntityDao getSportDetailsEntityDao() {
        return sportDetailsEntityDao;
    }

    public SportEntityDao getSportEntityDao() {
        return sportEntityDao;
    }

    public SportTargetEntityDao getSportTargetEntityDao() {
        return sportTargetEntityDao;
    }

    /**
     * Entities loaded through this DAO are cached in the scope of the cloned step config, so a
     * second load of the same key returns the same object until clear() runs (unless the type was
     * None).
     */
    public StepEntityDao getStepEntityDao() {
        return stepEntityDao;
    }

    public StressEntityDao getStressEntityDao() {
        return stressEntityDao;
    }

    public TemperatureEntityDao getTemperatureEntityDao() {
        return temperatureEntityDao;
    }

    public WatchFaceEntityDao getWatchFaceEntityDao() {
        return watchFaceEntityDao;
    }

    public WatchTotalEntityDao getWatchTotalEntityDao() {
        return watchTotalEntityDao;
    }

    /**
     * Last of the 27 getters; it returns the DAO paired with the weight config, whose cache
     * clear() resets along with all the others.
     */
    public WeightEntityDao getWeightEntityDao() {
        return weightEntityDao;
    }

}
