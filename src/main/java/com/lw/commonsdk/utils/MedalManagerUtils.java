/*
 * Awards and uploads activity medals from locally stored data. checkMedal is the entry point: on
 * an io thread createMedalRecord totals steps, cycling distance, running distance, longest single
 * run and active days from the greenDAO tables, maps each total to the medal ids whose thresholds
 * it reaches, and hands them to createLocalMedal, which stores only ids not yet recorded for the
 * current user. Back on the main thread createMedal sends every unsynced record of that user
 * through RemoteDataStore.createMedal and, on success, marks them synced and posts a
 * MedalCreateEvent. getMedalProgress recomputes a single medal's percentage from the same totals
 * and thresholds, except ids 17 to 20, which stay at 0.
 */
package com.lw.commonsdk.utils;

import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.BuildConfig;
import com.lw.commonsdk.data.JsonUtil;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.event.MedalCreateEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MedalRecordEntity;
import com.lw.commonsdk.gen.MedalRecordEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.gen.WatchTotalEntity;
import com.lw.commonsdk.gen.WatchTotalEntityDao;
import com.lw.commonsdk.rx.RetryWithDelay;
import com.lw.commonsdk.rx.SyncDataResponseObserver;
import com.lw.commonsdk.rx.Transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedalManagerUtils {
    private static String TAG = "MedalManagerUtils";
    /**
     * Held so the subscriber can dispose the check chain once createMedal has run; overwritten by
     * each checkMedal call.
     */
    private static Disposable mCreateMedalDisposable;
    /**
     * Set in onSubscribe of the upload request and disposed after a successful response.
     */
    private static Disposable mUploadMedalDisposable;

    /**
     * Runs the heavy database work off the main thread, then the upload step on the main thread,
     * so records inserted by createMedalRecord are already in the table when createMedal queries
     * unsynced rows.
     */
    public static void checkMedal() {
        mCreateMedalDisposable = Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                Log.e(TAG, "===create: " + Thread.currentThread().getName());
                // Must finish before onNext, because the item emitted next is what triggers
                // createMedal downstream.
                createMedalRecord();
                // The emitted string is only a signal; the consumer ignores its value. The emitter
                // never completes, so the chain is released by the dispose call below.
                e.onNext("stepsTypes");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String stepsTypes) throws Exception {
                Log.e(TAG, "===create: " + Thread.currentThread().getName());
                // Runs once per emitted item; disposing right after keeps the subscription from
                // lingering since no onComplete arrives.
                createMedal();
                if (mCreateMedalDisposable != null) {
                    mCreateMedalDisposable.dispose();
                }
            }
        });
    }

    /**
     * Returns 0 to 100 for a medal id: 1 to 7 use total steps, 8 to 10 cycling distance, 11 to 16
     * running distance, 21 to 25 active days. Ids 17 to 20 and any unknown id return 0.
     */
    public static int getMedalProgress(int medal) {
        int progress = 0;
        switch (medal) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                long stepsNum = 0;
                WatchTotalEntityDao watchTotalEntityDao = DbManager.getDaoSession().getWatchTotalEntityDao();
                long currentStepTime = 0;
                // Newest rows first; the loop below keeps the first row of each run of equal
                // getHourTime values, so the latest row of a period is the one counted.
                List<WatchTotalEntity> watchTotalEntityList = watchTotalEntityDao.queryBuilder().orderDesc(WatchTotalEntityDao.Properties.Time).list();
                if (!CollectionUtils.isEmpty(watchTotalEntityList)) {
                    // drop entries that fall into the same period as the previous one
                    Iterator<WatchTotalEntity> iterator = watchTotalEntityList.iterator();
                    while (iterator.hasNext()) {
                        long time = DateUtil.getHourTime(iterator.next().getTime(), 1);
                        if (time != currentStepTime) {
                            currentStepTime = time;
                        } else {
                            iterator.remove();
                        }
                    }
                    // The removal loop keeps at least the first row, so this check only guards the
                    // empty case already excluded above.
                    if (!watchTotalEntityList.isEmpty()) {
                        for (int i = 0; i < watchTotalEntityList.size(); i++) {
                            stepsNum = stepsNum + watchTotalEntityList.get(i).getSteps();
                        }
                    }
                }
                float stepsTotal;
                if (medal == 1) {
                    stepsTotal = 1;
                } else if (medal == 2) {
                    stepsTotal = 10;
                } else if (medal == 3) {
                    stepsTotal = 30;
                } else if (medal == 4) {
                    stepsTotal = 100;
                } else if (medal == 5) {
                    stepsTotal = 500;
                } else if (medal == 6) {
                    stepsTotal = 1000;
                } else {
                    stepsTotal = 1500;
                }
                // Steps are turned into units of 10,000, scaled by 200 in debug builds. Example in
                // release: 150,000 steps is 15 units; for medal 3 that is 15 / 30 * 100 = 50.
                float currentSteps = (stepsNum * 1f * (BuildConfig.DEBUG ? 200 : 1)) / 10000;
                currentSteps = currentSteps / stepsTotal * 100;
                // Capped so a medal already passed reports 100 rather than more.
                progress = (int) Math.min(currentSteps, 100);
                break;
            case 8:
            case 9:
            case 10:
                float cycleKilometer = 0;
                float totalCycleKilometer = 0;
                if (medal == 8) {
                    totalCycleKilometer = 10;
                } else if (medal == 9) {
                    totalCycleKilometer = 50;
                } else if (medal == 10) {
                    totalCycleKilometer = 100;
                }
                SportEntityDao sportDao = DbManager.getDaoSession().getSportEntityDao();
                // Only these stored type codes count as cycling for medals 8 to 10;
                // createMedalRecord uses the same set.
                List<SportEntity> cycle = sportDao.queryBuilder().where(SportEntityDao.Properties.Type.in(2, 28, 17)).list();
                if (!CollectionUtils.isEmpty(cycle)) {
                    for (SportEntity sport : cycle) {
                        cycleKilometer = cycleKilometer + sport.getDistance();
                    }
                }
                // Debug builds scale the distance by 20. Example in release: total distance 20 for
                // medal 9 gives 20 / 50 * 100 = 40.
                cycleKilometer = (BuildConfig.DEBUG ? 20 : 1) * cycleKilometer / totalCycleKilometer * 100;
                progress = (int) Math.min(cycleKilometer, 100);
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                float runKilometer = 0;
                float totalRunKilometer = 0;
                float singleRunKilometer = 0;
                if (medal == 11) {
                    totalRunKilometer = 10;
                } else if (medal == 12) {
                    totalRunKilometer = 30;
                } else if (medal == 13) {
                    totalRunKilometer = 50;
                } else if (medal == 14) {
                    totalRunKilometer = 100;
                } else if (medal == 15) {
                    totalRunKilometer = 500;
                } else if (medal == 16) {
                    totalRunKilometer = 1000;
                }
                SportEntityDao sport = DbManager.getDaoSession().getSportEntityDao();
                // Same type set that createMedalRecord uses for running medals; the largest single
                // distance is tracked here but only the total feeds the result.
                List<SportEntity> sportList = sport.queryBuilder().where(SportEntityDao.Properties.Type.in(1, 14, 15, 32, 97, 104, 116)).list();
                if (!CollectionUtils.isEmpty(sportList)) {
                    for (SportEntity sportEntity : sportList) {
                        if (sportEntity.getDistance() > singleRunKilometer) {
                            singleRunKilometer = sportEntity.getDistance();
                        }
                        runKilometer = runKilometer + sportEntity.getDistance();
                    }
                }
                // Debug builds scale by 200. Example in release: total 45 for medal 13 gives 45 /
                // 50 * 100 = 90.
                runKilometer = (BuildConfig.DEBUG ? 200 : 1) * runKilometer / totalRunKilometer * 100;
                progress = (int) Math.min(runKilometer, 100);
                break;
            case 17:
            case 18:
            case 19:
            case 20:
                // Single-run medals have no progress computed, so progress remains 0.
                break;
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                float sportDays = 0;
                float totalSportDay = 0;
                if (medal == 21) {
                    totalSportDay = 7;
                } else if (medal == 22) {
                    totalSportDay = 21;
                } else if (medal == 23) {
                    totalSportDay = 100;
                } else if (medal == 24) {
                    totalSportDay = 500;
                } else if (medal == 25) {
                    totalSportDay = 1000;
                }
                long currentSportTime = 0;
                //排序
                SportEntityDao sportDao1 = DbManager.getDaoSession().getSportEntityDao();
                // Sorted newest first so rows sharing a getHourTime value sit next to each other
                // and are counted once.
                List<SportEntity> sportEntities = sportDao1.queryBuilder().orderDesc(SportEntityDao.Properties.Time).list();
                if (!CollectionUtils.isEmpty(sportEntities)) {
                    for (int i = 0; i < sportEntities.size(); i++) {
                        long time = DateUtil.getHourTime(sportEntities.get(i).getTime(), 1);
                        // A new day is counted each time the value differs from the previous row's
                        // value, starting from 0.
                        if (currentSportTime != time) {
                            currentSportTime = time;
                            sportDays = sportDays + 1;
                        }
                    }
                }
                // Example: 14 counted days for medal 22 gives 14 / 21 * 100 = 66.67, cast to 66.
                float currentSportDays = (sportDays * 1f) / totalSportDay * 100;
                progress = (int) Math.min(currentSportDays, 100);
                break;
        }
        // Unknown ids fall through the switch and return the initial 0.
        return progress;
    }

    /**
     * Builds the full list of medal ids the current totals qualify for and passes it to
     * createLocalMedal, which drops ids already stored; thresholds mirror getMedalProgress.
     */
    private static void createMedalRecord() {
        long stepsNum = 0;
        WatchTotalEntityDao watchTotalEntityDao = DbManager.getDaoSession().getWatchTotalEntityDao();
        long currentStepTime = 0;
        List<WatchTotalEntity> watchTotalEntityList = watchTotalEntityDao.queryBuilder().orderDesc(WatchTotalEntityDao.Properties.Time).list();
        if (!CollectionUtils.isEmpty(watchTotalEntityList)) {
            // drop entries that fall into the same period as the previous one
            Iterator<WatchTotalEntity> iterator = watchTotalEntityList.iterator();
            while (iterator.hasNext()) {
                long time = DateUtil.getHourTime(iterator.next().getTime(), 1);
                if (time != currentStepTime) {
                    currentStepTime = time;
                } else {
                    iterator.remove();
                }
            }
            if (!watchTotalEntityList.isEmpty()) {
                for (int i = 0; i < watchTotalEntityList.size(); i++) {
                    // Unlike getMedalProgress, the debug factor of 200 is applied to each row
                    // before summing.
                    stepsNum = stepsNum + (watchTotalEntityList.get(i).getSteps() * (BuildConfig.DEBUG ? 200 : 1));
                }
            }
        }
        // Integer division truncates: 99,999 steps becomes 9, which earns only medal 1; 100,000
        // becomes 10 and earns medals 2 and 1.
        stepsNum = stepsNum / 10000;
        Integer[] medalStepsTypes;
        // Each tier lists every lower step medal as well, highest first; the list is reversed to
        // ascending order further down.
        if (stepsNum >= 1500) {
            medalStepsTypes = new Integer[]{7, 6, 5, 4, 3, 2, 1};
        } else if (stepsNum >= 1000) {
            medalStepsTypes = new Integer[]{6, 5, 4, 3, 2, 1};
        } else if (stepsNum >= 500) {
            medalStepsTypes = new Integer[]{5, 4, 3, 2, 1};
        } else if (stepsNum >= 100) {
            medalStepsTypes = new Integer[]{4, 3, 2, 1};
        } else if (stepsNum >= 30) {
            medalStepsTypes = new Integer[]{3, 2, 1};
        } else if (stepsNum >= 10) {
            medalStepsTypes = new Integer[]{2, 1};
        } else if (stepsNum >= 1) {
            medalStepsTypes = new Integer[]{1};
        } else {
            medalStepsTypes = new Integer[]{};
        }

        float cycleKilometer = 0;
        SportEntityDao sportDao = DbManager.getDaoSession().getSportEntityDao();
        List<SportEntity> cycle = sportDao.queryBuilder().where(SportEntityDao.Properties.Type.in(2, 28, 17)).list();
        if (!CollectionUtils.isEmpty(cycle)) {
            for (SportEntity sport : cycle) {
                // Debug builds scale each distance by 20, matching the factor getMedalProgress
                // applies to the total.
                cycleKilometer = cycleKilometer + sport.getDistance() * (BuildConfig.DEBUG ? 20 : 1);
            }
        }
        Integer[] medalCycleTypes;
        if (cycleKilometer >= 100) {
            medalCycleTypes = new Integer[]{10, 9, 8};
        } else if (cycleKilometer >= 50) {
            medalCycleTypes = new Integer[]{9, 8};
        } else if (cycleKilometer >= 10) {
            medalCycleTypes = new Integer[]{8};
        } else {
            medalCycleTypes = new Integer[]{};
        }

        float runKilometer = 0;
        float singleRunKilometer = 0;
        SportEntityDao sportDao1 = DbManager.getDaoSession().getSportEntityDao();
        List<SportEntity> sportList = sportDao1.queryBuilder().where(SportEntityDao.Properties.Type.in(1, 14, 15, 32, 97, 104, 116)).list();
        if (!CollectionUtils.isEmpty(sportList)) {
            for (SportEntity sportEntity : sportList) {
                // The longest single run is taken with the debug factor 20, while the running
                // total below uses 200.
                if (sportEntity.getDistance() * (BuildConfig.DEBUG ? 20 : 1) > singleRunKilometer) {
                    singleRunKilometer = sportEntity.getDistance() * (BuildConfig.DEBUG ? 20 : 1);
                }
                // Total running distance decides medals 11 to 16; thresholds match those in
                // getMedalProgress.
                runKilometer = runKilometer + sportEntity.getDistance() * (BuildConfig.DEBUG ? 200 : 1);
            }
        }
        Integer[] medalRunTypes;
        if (runKilometer >= 1000) {
            medalRunTypes = new Integer[]{16, 15, 14, 13, 12, 11};
        } else if (runKilometer >= 500) {
            medalRunTypes = new Integer[]{15, 14, 13, 12, 11};
        } else if (runKilometer >= 100) {
            medalRunTypes = new Integer[]{14, 13, 12, 11};
        } else if (runKilometer >= 50) {
            medalRunTypes = new Integer[]{13, 12, 11};
        } else if (runKilometer >= 30) {
            medalRunTypes = new Integer[]{12, 11};
        } else if (runKilometer >= 10) {
            medalRunTypes = new Integer[]{11};
        } else {
            medalRunTypes = new Integer[]{};
        }

        Integer[] medalSingleRunTypes;
        // Thresholds 5, 10, 21 and 42 apply to the single longest run and grant medals 17 to 20
        // cumulatively.
        if (singleRunKilometer >= 42) {
            medalSingleRunTypes = new Integer[]{20, 19, 18, 17};
        } else if (singleRunKilometer >= 21) {
            medalSingleRunTypes = new Integer[]{19, 18, 17};
        } else if (singleRunKilometer >= 10) {
            medalSingleRunTypes = new Integer[]{18, 17};
        } else if (singleRunKilometer >= 5) {
            medalSingleRunTypes = new Integer[]{17};
        } else {
            medalSingleRunTypes = new Integer[]{};
        }

        long currentSportTime = 0;
        float sportDays = 0;
        //排序
        SportEntityDao sportDao2 = DbManager.getDaoSession().getSportEntityDao();
        // Same newest-first ordering and day counting as getMedalProgress, so both agree on the
        // number of active days.
        List<SportEntity> sportEntities = sportDao2.queryBuilder().orderDesc(SportEntityDao.Properties.Time).list();
        if (!CollectionUtils.isEmpty(sportEntities)) {
            for (int i = 0; i < sportEntities.size(); i++) {
                long time = DateUtil.getHourTime(sportEntities.get(i).getTime(), 1);
                if (currentSportTime != time) {
                    currentSportTime = time;
                    sportDays = sportDays + 1;
                }
            }
        }
        Integer[] medalSportDayTypes;
        //勋章类型集合
        if (sportDays >= 1000) {
            medalSportDayTypes = new Integer[]{25, 24, 23, 22, 21};
        } else if (sportDays >= 500) {
            medalSportDayTypes = new Integer[]{24, 23, 22, 21};
        } else if (sportDays >= 100) {
            medalSportDayTypes = new Integer[]{23, 22, 21};
        } else if (sportDays >= 21) {
            medalSportDayTypes = new Integer[]{22, 21};
        } else if (sportDays >= 7) {
            medalSportDayTypes = new Integer[]{21};
        } else {
            medalSportDayTypes = new Integer[]{};
        }

        // Final order is cycling, steps, running total, single run, then active days, each group
        // ascending; this is the order rows are inserted.
        List<Integer> stepsTypes = new ArrayList<>();

        // Arrays.asList gives a fixed-size view backed by the array, so reverse flips it in place;
        // the group is then copied into the growable stepsTypes list.
        List<Integer> medalCycleTypesList = Arrays.asList(medalCycleTypes);
        Collections.reverse(medalCycleTypesList);
        stepsTypes.addAll(medalCycleTypesList);

        List<Integer> medalStepsTypesList = Arrays.asList(medalStepsTypes);
        Collections.reverse(medalStepsTypesList);
        stepsTypes.addAll(medalStepsTypesList);

        List<Integer> medalRunTypesList = Arrays.asList(medalRunTypes);
        Collections.reverse(medalRunTypesList);
        stepsTypes.addAll(medalRunTypesList);

        List<Integer> medalSingleRunTypesList = Arrays.asList(medalSingleRunTypes);
        Collections.reverse(medalSingleRunTypesList);
        stepsTypes.addAll(medalSingleRunTypesList);

        List<Integer> medalSportDayTypesList = Arrays.asList(medalSportDayTypes);
        Collections.reverse(medalSportDayTypesList);
        stepsTypes.addAll(medalSportDayTypesList);

        // stepsTypes is an ArrayList, which createLocalMedal needs because it removes entries
        // through an iterator.
        createLocalMedal(stepsTypes);
    }

    /**
     * Removes from the given list every id already stored for the current user, then inserts the
     * rest in one transaction; the caller's list is changed in place.
     */
    private static void createLocalMedal(List<Integer> medalType) {
        if (!CollectionUtils.isEmpty(medalType)) {
            LogUtils.d("medalType: 勋章获取记录\n" + medalType.toString());

            // One timestamp for the whole batch, so all medals found in a single check share the
            // same creation time and upload together in that order.
            long now = System.currentTimeMillis();
            MedalRecordEntityDao medalRecordEntityDao = DbManager.getDaoSession().getMedalRecordEntityDao();
            String userId = SharedPreferencesUtil.getInstance().getUserId();

            //本地做一次筛选，已创建勋章不再插入数据
            Iterator<Integer> iterator = medalType.iterator();
            while (iterator.hasNext()) {
                Integer medal = iterator.next();
                // Matching on both type and user id lets another user on the same device still
                // earn the same medal.
                long count = medalRecordEntityDao.queryBuilder().where(MedalRecordEntityDao.Properties.MedalType.eq(medal),
                        MedalRecordEntityDao.Properties.UserId.eq(userId)).count();
                if (count > 0) {
                    iterator.remove();
                }
            }

            LogUtils.d("medalType: 勋章筛选记录\n" + medalType.toString());
            // Every id may have been filtered out, in which case nothing is inserted.
            if (!CollectionUtils.isEmpty(medalType)) {
                List<MedalRecordEntity> medalRecordEntities = new ArrayList<>();
                for (Integer type : medalType) {
                    // A null key lets the database assign the id; the trailing 0 is the unsynced
                    // flag that createMedal filters on.
                    medalRecordEntities.add(new MedalRecordEntity(null, now, type, userId, 0));
                }
                // Inserting as one transaction means either the whole batch is stored or none of
                // it.
                medalRecordEntityDao.insertInTx(medalRecordEntities);
            }
        } else {
            LogUtils.d("medalType: 勋章未获得");
        }
    }


    /**
     * Uploads every unsynced medal record of the current user in one request; on success the same
     * entity objects are flagged synced and written back.
     */
    private static void createMedal() {
        String userId = SharedPreferencesUtil.getInstance().getUserId();
        MedalRecordEntityDao medalRecordEntityDao = DbManager.getDaoSession().getMedalRecordEntityDao();
        // Oldest first, so the two JSON arrays below list medals in creation order.
        List<MedalRecordEntity> recordEntityList = medalRecordEntityDao.queryBuilder().where(MedalRecordEntityDao.Properties.IsSync.eq(0), MedalRecordEntityDao.Properties.UserId.eq(userId)).orderAsc(MedalRecordEntityDao.Properties.CreatedAt).list();
        if (!CollectionUtils.isEmpty(recordEntityList)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("appType", 18);
                JSONArray medalTypes = new JSONArray();
                JSONArray medalRecordTimes = new JSONArray();
                StringBuilder str = new StringBuilder();
                // medalTypes and recordTimes are parallel arrays; the entry at each index belongs
                // to the same record.
                for (int i = 0; i < recordEntityList.size(); i++) {
                    str.append(recordEntityList.get(i).getMedalType());
                    medalTypes.put(recordEntityList.get(i).getMedalType());
                    // Creation time is sent in whole seconds; for example 5,500 milliseconds
                    // becomes 5.
                    medalRecordTimes.put(recordEntityList.get(i).getCreatedAt() / 1000);
                }
                LogUtils.d("medalType: 勋章未上传\n" + str.toString());
                jsonObject.put("medalTypes", medalTypes);
                jsonObject.put("recordTimes", medalRecordTimes);
                jsonObject.put("userId", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request is retried through RetryWithDelay(2, 1) before the observer reports an
            // error.
            RemoteDataStore.getInstance().createMedal(JsonUtil.getRequestBody(jsonObject))
                    .compose(Transformer.schedulersTransformer())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .subscribeWith(new SyncDataResponseObserver<Object>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored so the subscription can be disposed once the response has
                            // been handled.
                            mUploadMedalDisposable = d;
                        }

                        @Override
                        public void successful(Object response) {
                            // recordEntityList is the list queried before the request, so records
                            // created after that query stay unsynced until the next upload.
                            for (MedalRecordEntity medalRecordEntity : recordEntityList) {
                                medalRecordEntity.setIsSync(1);
                            }
                            medalRecordEntityDao.updateInTx(recordEntityList);
                            // Posted only after the flags are saved, so listeners that reload
                            // medals see them as synced.
                            EventBus.getDefault().post(new MedalCreateEvent());
                            if (mUploadMedalDisposable != null) {
                                mUploadMedalDisposable.dispose();
                            }
                        }

                        @Override
                        public void fail() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Error handling is left entirely to SyncDataResponseObserver; local
                            // records are not changed.
                            super.onError(throwable);
                        }
                    });
        }
    }
}
