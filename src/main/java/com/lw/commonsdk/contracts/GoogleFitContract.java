/*
 * Pushes step, calorie, distance, heart-rate and sleep rows from the local database to Google Fit,
 * and reports or revokes the Fit permission for the view. Each public sync method first checks
 * that the account holds the Fit permissions. A reader then turns rows newer than the last
 * uploaded point into GoogleFitModel spans, and syncDataSet packs them into a DataSet that
 * insertData (history) or insertSleepData (sleep session) sends. Fit answers asynchronously. On
 * success the newest uploaded row is flagged in the database, and that flag is where the next read
 * begins. The static sStepsSentTo and sHeartSentTo fill the gap before Fit answers and are reset
 * to 0 when an upload fails.
 */
package com.lw.commonsdk.contracts;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessActivities;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.gen.SleepStateEntityDao;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.StepEntityDao;
import com.lw.commonsdk.models.GoogleFitModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public interface GoogleFitContract {

    /**
     * The ordinal of each constant serves as an Activity request code, so INSERT_AND_READ_DATA is
     * 0, UPDATE_AND_READ_DATA is 1 and DELETE_DATA is 2. Reordering the constants changes these
     * codes. Any result handler that compares them would then stop matching.
     */
    enum FitActionRequestCode {
        INSERT_AND_READ_DATA,
        /**
         * 更新谷歌fit数据
         */
        UPDATE_AND_READ_DATA,
        /**
         * 删除谷歌fit数据
         */
        DELETE_DATA
    }

    /**
     * The default hasPermissions does nothing, so a view only overrides it if it shows the
     * permission state. It is called both from the public hasPermissions() check and after a
     * successful revoke.
     */
    interface View extends RequestContract.View {
        default void hasPermissions(boolean isHasPermissions) {
        }
    }

    /**
     * Has no mutable per-instance state besides the fitness options. The two static markers are
     * shared by every Presenter in the process, so two presenters syncing at once read and advance
     * the same markers.
     */
    class Presenter extends RequestContract.Presenter<View> {
        /**
         * Time of the newest step row and heart row handed to a Fit upload in this process. An
         * upload flags its rows only when Fit answers, so a sync started before that (a watch sync
         * posts one event per day or data type) reads on from here instead of sending them again.
         */
        private static long sStepsSentTo, sHeartSentTo;
        /**
         * Taken once from the application in the constructor. It is used for every account lookup
         * here except insertSleepData, which fetches the options from the application again.
         */
        private final FitnessOptions mFitnessOptions;

        public Presenter() {
            mFitnessOptions = TorreVikApplication.getFitnessOptions();
        }

        /**
         * Runs the permission check synchronously on the caller's thread and passes the boolean
         * straight to the view.
         */
        public void hasPermissions() {
            mView.hasPermissions(isHasPermissions());
        }

        /**
         * 判断谷歌fit账号是否授权
         */
        private boolean isHasPermissions() {
            // getAccountForExtension returns an account object for the options even when nobody
            // has signed in. The real check is the following hasPermissions call, which is false
            // unless the scopes in mFitnessOptions have been granted.
            GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(TorreVikApplication.getInstance(),
                    mFitnessOptions);
            return GoogleSignIn.hasPermissions(
                    account,
                    mFitnessOptions);
        }

        /**
         * 发起授权 google fit 的请求
         *
         * @param context 请求的 context
         */
        public void authorizedGoogleFit(FragmentActivity context) {

            // Starts the Google consent flow for the options' scopes. The outcome comes back to
            // the given activity's result callback with request code 0, the ordinal of
            // INSERT_AND_READ_DATA, not to this presenter.
            GoogleSignIn.requestPermissions(
                    context,
                    FitActionRequestCode.INSERT_AND_READ_DATA.ordinal(),
                    GoogleSignIn.getAccountForExtension(TorreVikApplication.getInstance(), mFitnessOptions),
                    mFitnessOptions);
        }

        public void revokeAuthorizationGoogleFit() {
            mView.loading();
            // The sign-in options must carry the same fitness extension, so the revoke covers the
            // access that was granted for Fit.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder().addExtension(mFitnessOptions).build();
            GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(TorreVikApplication.getInstance(), gso);
            // On success the view is told it has lost permission. complete() runs after both
            // success and failure, so the loading state from above always ends.
            googleSignInClient
                    .revokeAccess()
                    .addOnSuccessListener(unused -> mView.hasPermissions(false))
                    .addOnCompleteListener(task -> mView.complete());
        }

        /**
         * Steps, calories and distance all come from the same step rows. Each of them goes out as
         * its own DataSet and its own insert.
         */
        public void syncDailyData() {
            LogUtils.d("Google Fit是否授权：" + isHasPermissions());
            // Without permission the method returns silently. Nothing is read and no marker moves.
            if (!isHasPermissions()) {
                return;
            }

            // All three lists are read before sStepsSentTo is advanced below. They therefore cover
            // the same rows; reading calories or distance after the advance would find nothing
            // new.
            List<GoogleFitModel> steps = getDailyData(DataType.TYPE_STEP_COUNT_CUMULATIVE);
            List<GoogleFitModel> calories = getDailyData(DataType.AGGREGATE_CALORIES_EXPENDED);
            List<GoogleFitModel> distances = getDailyData(DataType.TYPE_DISTANCE_DELTA);
            // Advances the marker to the newest start time handed to this upload. The model start
            // time equals the row's Time. For example, rows at 1000 and 4000 with a marker of 2000
            // leave the marker at 4000.
            for (GoogleFitModel model : steps) {
                sStepsSentTo = Math.max(sStepsSentTo, model.getStartTime());
            }
            // Only the step insert flags rows on success. Calories and distance depend on that
            // flag for where their next read starts.
            syncDataSet(
                    "$TAG - step count",
                    DataType.TYPE_STEP_COUNT_CUMULATIVE,
                    Field.FIELD_STEPS,
                    steps);

            syncDataSet(
                    "$TAG - calories count",
                    DataType.AGGREGATE_CALORIES_EXPENDED,
                    Field.FIELD_CALORIES,
                    calories);

            syncDataSet(
                    "$TAG - distance count",
                    DataType.TYPE_DISTANCE_DELTA,
                    Field.FIELD_DISTANCE,
                    distances);
        }

        /**
         * Sleep has no in-memory marker. Until Fit answers, a second call re-reads the same rows
         * from the last flagged sleep row.
         */
        public void syncSleepData() {
            if (!isHasPermissions()) {
                return;
            }
            // If getSleepData returns an empty list, syncDataSet logs the count and returns
            // without contacting Fit.
            syncDataSet(
                    "$TAG - sleep count",
                    DataType.TYPE_SLEEP_SEGMENT,
                    Field.FIELD_SLEEP_SEGMENT_TYPE,
                    getSleepData());
        }

        /**
         * Works like the step path but with its own marker, sHeartSentTo, and its own flag column
         * on the heart rows.
         */
        public void syncHeartRateData() {
            if (!isHasPermissions()) {
                return;
            }
            List<GoogleFitModel> heartRates = getHeartRate();
            // The marker only counts readings that survive the filter above 30 in getHeartRate.
            // Dropped rows do not move it.
            for (GoogleFitModel model : heartRates) {
                sHeartSentTo = Math.max(sHeartSentTo, model.getStartTime());
            }
            syncDataSet(
                    "$TAG - heartRate count",
                    DataType.TYPE_HEART_RATE_BPM,
                    Field.FIELD_BPM,
                    heartRates);
        }

        /**
         * 取出数据
         *
         * @param dataType 数据类型
         * @return 数据集合
         */
        private List<GoogleFitModel> getDailyData(DataType dataType) {
            // Builds a model for each step row after the start point. The dataType argument only
            // picks which column becomes the value; the rows read are the same for all three
            // types.
            List<GoogleFitModel> googleFitModels = new ArrayList<>();

            StepEntityDao stepEntityDao = DbManager.getDaoSession().getStepEntityDao();
            // The newest row with SyncGoogleFit == 1 marks where the last upload stopped (each upload
            // flags one more row), or the newest row already handed to an upload, if later. When
            // neither is there, lastTimes stays 0 and every row counts as new.
            StepEntity stepEntity = stepEntityDao.queryBuilder().where(StepEntityDao.Properties.SyncGoogleFit.eq(1)).orderDesc(StepEntityDao.Properties.Time).limit(1).unique();
            long lastTimes;
            if (stepEntity == null) {
                lastTimes = 0;
            } else {
                lastTimes = stepEntity.getTime();
            }
            // Takes the later of the flagged row's time and the in-memory marker. For example, a
            // flagged row at 1000 and a marker of 3000 give 3000, so rows already handed to a
            // pending upload are not sent again.
            lastTimes = Math.max(lastTimes, sStepsSentTo);
            // Each read is capped at 900 rows, which bounds the size of one DataSet.
            List<StepEntity> stepEntities = stepEntityDao.queryBuilder().where(StepEntityDao.Properties.Time.gt(lastTimes)).limit(900).list();
            try {
                // Identity comparison works because callers pass the DataType constants
                // themselves. Any other type, including TYPE_DISTANCE_DELTA, falls to the distance
                // branch.
                if (dataType == DataType.TYPE_STEP_COUNT_CUMULATIVE) {
                    for (StepEntity entity : stepEntities) {
                        long time = entity.getTime();
                        // Every row becomes a fixed five-minute span. A row at time t ends at t +
                        // 300000 ms, so a row at 600000 spans 600000 to 900000. The step value is
                        // boxed as an Integer, and syncDataSet later casts it back to Integer.
                        GoogleFitModel model = new GoogleFitModel(time, time + 5 * 60 * 1000, entity.getStep());
                        googleFitModels.add(model);
                    }
                } else if (dataType == DataType.AGGREGATE_CALORIES_EXPENDED) {
                    for (StepEntity entity : stepEntities) {
                        long time = entity.getTime();
                        GoogleFitModel model = new GoogleFitModel(time, time + 5 * 60 * 1000, entity.getCalories());
                        googleFitModels.add(model);
                    }
                } else {
                    for (StepEntity entity : stepEntities) {
                        long time = entity.getTime();
                        // Multiplies the stored distance by 1000, so a stored 1.5 becomes 1500.
                        // The result must box as a Float, because syncDataSet casts non-step,
                        // non-bpm values to Float.
                        GoogleFitModel model = new GoogleFitModel(time, time + 5 * 60 * 1000, entity.getDistance() * 1000);
                        googleFitModels.add(model);
                    }
                }
            } catch (Exception e) {
                // An exception here is only logged. The models built before it are still returned
                // and uploaded.
                LogUtils.d("Google Fit 步数异常" + e);
            }
            return googleFitModels;
        }

        /**
         * 取出睡眠数据
         */
        private List<GoogleFitModel> getSleepData() {
            List<GoogleFitModel> googleFitModels = new ArrayList<>();
            SleepStateEntityDao sleepStateEntityDao = DbManager.getDaoSession().getSleepStateEntityDao();
            // Unlike steps and heart, the flag here is a boolean column, and the start point is
            // the StartTime of the newest flagged row.
            SleepStateEntity sleepStateEntity = sleepStateEntityDao.queryBuilder().where(SleepStateEntityDao.Properties.IsSyncGoogleFit.eq(true)).orderDesc(SleepStateEntityDao.Properties.StartTime).limit(1).unique();
            long lastTime = 0;
            if (sleepStateEntity != null) {
                lastTime = sleepStateEntity.getStartTime();
            }

            // Reads at most 900 sleep rows that start after the flagged one. With no flagged row,
            // lastTime stays 0 and every row is read.
            List<SleepStateEntity> sleepStateEntities = sleepStateEntityDao.queryBuilder().where(SleepStateEntityDao.Properties.StartTime.gt(lastTime)).limit(900).list();
            for (SleepStateEntity sleepStateEntity1 : sleepStateEntities) {
                int status;
                // Maps each local status code onto the integer segment type written to
                // FIELD_SLEEP_SEGMENT_TYPE: 3 becomes 1, 2 becomes 4, 1 becomes 5 and 4 becomes 6.
                switch (sleepStateEntity1.getStatus()) {
                    case 3:
                        status = 1;
                        break;
                    case 2:
                        status = 4;
                        break;
                    case 1:
                        status = 5;
                        break;
                    case 4:
                        status = 6;
                        break;
                    default:
                        // Any other status skips the row entirely. No model is added for it,
                        // although it still lies after the next flagged row once a later row is
                        // flagged.
                        continue;
                }
                // Sleep spans keep the row's own start and end rather than a fixed five minutes,
                // and the value is a boxed Integer, as syncDataSet expects for sleep.
                googleFitModels.add(new GoogleFitModel(sleepStateEntity1.getStartTime(), sleepStateEntity1.getEndTime(), status));
            }

            return googleFitModels;
        }

        /**
         * 获取心率数据
         */
        private List<GoogleFitModel> getHeartRate() {
            List<GoogleFitModel> googleFitModels = new ArrayList<>();
            HeartDateEntityDao heartDateEntityDao = DbManager.getDaoSession().getHeartDateEntityDao();
            // The newest heart row with SyncGoogleFit equal to 1 gives the start point. With no
            // such row, lastTime becomes 0.
            HeartDateEntity heartDateEntity = heartDateEntityDao.queryBuilder().where(HeartDateEntityDao.Properties.SyncGoogleFit.eq(1)).orderDesc(HeartDateEntityDao.Properties.Time).limit(1).unique();
            long lastTime;
            if (heartDateEntity == null) {
                lastTime = 0;
            } else {
                lastTime = heartDateEntity.getTime();
            }
            lastTime = Math.max(lastTime, sHeartSentTo);
            List<HeartDateEntity> heartDateEntities = heartDateEntityDao.queryBuilder().where(HeartDateEntityDao.Properties.Time.gt(lastTime)).limit(900).list();
            for (HeartDateEntity entity : heartDateEntities) {
                // Keeps only readings above 30 bpm. A reading of 28 is skipped and one of 72
                // becomes a five-minute span from its Time.
                if (entity.getHeartDateNum() > 30) {
                    Long time = entity.getTime();
                    GoogleFitModel model = new GoogleFitModel(time, time + 5 * 60 * 1000, entity.getHeartDateNum());
                    googleFitModels.add(model);
                }
            }
            return googleFitModels;
        }

        /**
         * 写入谷歌fit DataSet 的配置类
         *
         * @param streamName     数据存储的统一名称
         * @param type           新建 DataSet 的数据类型
         * @param field          新建 DataSet 的单位类型
         * @param googleFitModels 需要写入的数据
         */
        private void syncDataSet(String streamName,
                                 DataType type,
                                 Field field,
                                 List<GoogleFitModel> googleFitModels) {
            // Logs the type and the number of points before anything is sent. An empty list is
            // logged too.
            LogUtils.d("Google Fit DataType:" + type + "\n需要上传的条数：" + googleFitModels.size());
            // Returning on an empty list means no DataSet is built. In that case none of the
            // insert paths or their flag updates run.
            if (googleFitModels.isEmpty()) {
                return;
            }

            // All points of one call share a raw data source named by the stream name and tied to
            // the application's package.
            DataSource dataSource = new DataSource.Builder()
                    .setAppPackageName(TorreVikApplication.getInstance())
                    .setDataType(type)
                    .setStreamName(streamName)
                    .setType(DataSource.TYPE_RAW)
                    .build();

            List<DataPoint> dataPointList = new ArrayList<>();
            for (int i = 0; i < googleFitModels.size(); i++) {
                // Steps and sleep segments are integer fields, so the value is cast to Integer. A
                // model holding any other boxed type would throw a ClassCastException here. That
                // exception is outside the try below and is not caught by this method.
                if (field == Field.FIELD_SLEEP_SEGMENT_TYPE || field == Field.FIELD_STEPS) {
                    dataPointList.add(DataPoint.builder(dataSource)
                            .setTimeInterval(googleFitModels.get(i).getStartTime(), googleFitModels.get(i).getEndTime(), TimeUnit.MILLISECONDS)
                            .setField(field, (Integer) googleFitModels.get(i).getData())
                            .build());
                } else if (field == Field.FIELD_BPM) {
                    // Heart values are stored as Integer but the bpm field takes a float, so 72
                    // becomes 72.0f.
                    dataPointList.add(DataPoint.builder(dataSource)
                            .setTimeInterval(googleFitModels.get(i).getStartTime(), googleFitModels.get(i).getEndTime(), TimeUnit.MILLISECONDS)
                            .setField(field, ((Integer) googleFitModels.get(i).getData()) * 1.0f)
                            .build());
                } else {
                    // Calories and distance go in as Float values unchanged.
                    dataPointList.add(DataPoint.builder(dataSource)
                            .setTimeInterval(googleFitModels.get(i).getStartTime(), googleFitModels.get(i).getEndTime(), TimeUnit.MILLISECONDS)
                            .setField(field, (Float) googleFitModels.get(i).getData())
                            .build());

                }

            }
            try {
                // Building the DataSet or starting the insert can throw. Such failures reach the
                // catch below, which rewinds the in-memory marker.
                DataSet dataSet = DataSet.builder(dataSource).addAll(dataPointList).build();
                if (type == DataType.TYPE_SLEEP_SEGMENT) {
                    // The session runs from the first model's start to the last model's end in
                    // list order. It therefore relies on the rows being read in ascending time
                    // order.
                    insertSleepData(dataSet, googleFitModels.get(0).getStartTime(), googleFitModels.get(googleFitModels.size() - 1).getEndTime());
                } else {
                    insertData(dataSet, type);
                }
            } catch (Exception e) {
                // Resetting a marker to 0 makes the next read start again from the flagged row in
                // the database, so the rows of this attempt are sent again.
                if (type == DataType.TYPE_STEP_COUNT_CUMULATIVE) {
                    sStepsSentTo = 0;
                } else if (type == DataType.TYPE_HEART_RATE_BPM) {
                    sHeartSentTo = 0;
                }
                LogUtils.d("Google Fit上传数据失败：" + e);
            }
        }

        /**
         * 写入睡眠数据
         */
        private void insertSleepData(DataSet dataSet, long startTime, long lastTime) {
            try {
                // Sleep points are sent inside a session with the sleep activity rather than
                // through the history client. The session's span is the one passed in.
                Session session = new Session.Builder()
                        .setName("")
                        .setIdentifier("identifier")
                        .setDescription("description")
                        .setStartTime(startTime, TimeUnit.MILLISECONDS)
                        .setEndTime(lastTime, TimeUnit.MILLISECONDS)
                        .setActivity(FitnessActivities.SLEEP)
                        .build();

                SessionInsertRequest request = new SessionInsertRequest.Builder()
                        .setSession(session)
                        .addDataSet(dataSet)
                        .build();

                // Builds the client from a fresh account lookup. The listeners run later, after
                // Fit answers, not before this method returns.
                Fitness.getSessionsClient(TorreVikApplication.getInstance(), GoogleSignIn.getAccountForExtension(TorreVikApplication.getInstance(), TorreVikApplication.getFitnessOptions())).insertSession(request)
                        .addOnSuccessListener(unused -> {
                            SleepStateEntityDao sleepStateEntityDao = DbManager.getDaoSession().getSleepStateEntityDao();
                            // After a successful insert, the uploaded sleep row with the latest
                            // StartTime is flagged. The next getSleepData() reads only rows that
                            // start after a flagged row.
                            SleepStateEntity sleepStateEntity = sleepStateEntityDao.queryBuilder().where(SleepStateEntityDao.Properties.StartTime.le(lastStartTime(dataSet))).orderDesc(SleepStateEntityDao.Properties.StartTime).limit(1).unique();
                            // Flags only the single newest row whose StartTime is at or before the
                            // last uploaded point. Reads go on from that row's StartTime.
                            sleepStateEntity.setIsSyncGoogleFit(true);
                            sleepStateEntityDao.update(sleepStateEntity);
                            LogUtils.d("Google Fit 写入睡眠数据成功 ");
                        })
                        .addOnFailureListener(failure -> LogUtils.d("Google Fit 写入睡眠数据失败" + failure));
            } catch (Exception e) {
                LogUtils.e("Google Fit 写入睡眠数据异常 " + e);
            }
        }

        /**
         * 写入数据
         */
        private void insertData(DataSet dataSet, DataType dataType) {
            try {
                // insertData returns a Task at once. The flagging and marker resets below happen
                // in its listeners when Fit answers.
                Fitness.getHistoryClient(
                                TorreVikApplication.getInstance(),
                                GoogleSignIn.getAccountForExtension(TorreVikApplication.getInstance(), mFitnessOptions))
                        .insertData(dataSet)
                        .addOnSuccessListener(unused -> {
                            // The calorie and distance inserts take neither branch, so their
                            // success changes nothing in the database.
                            if (dataType == DataType.TYPE_STEP_COUNT_CUMULATIVE) {
                                StepEntityDao stepEntityDao = DbManager.getDaoSession().getStepEntityDao();
                                // After a successful insert, the uploaded step row with the latest
                                // Time is flagged. The next getDailyData() starts after that row's Time.
                                // Calories and distance read the same step rows and never set this
                                // flag themselves.
                                StepEntity stepEntity = stepEntityDao.queryBuilder().where(StepEntityDao.Properties.Time.le(lastStartTime(dataSet))).orderDesc(StepEntityDao.Properties.Time).limit(1).unique();
                                stepEntity.setSyncGoogleFit(1);
                                stepEntityDao.update(stepEntity);
                            } else if (dataType == DataType.TYPE_HEART_RATE_BPM) {
                                HeartDateEntityDao heartDateEntityDao = DbManager.getDaoSession().getHeartDateEntityDao();
                                // Flags the uploaded heart row with the latest Time so the next
                                // getHeartRate() skips rows up to it.
                                HeartDateEntity heartDateEntity = heartDateEntityDao.queryBuilder().where(HeartDateEntityDao.Properties.Time.le(lastStartTime(dataSet))).orderDesc(HeartDateEntityDao.Properties.Time).limit(1).unique();
                                heartDateEntity.setSyncGoogleFit(1);
                                heartDateEntityDao.update(heartDateEntity);
                            }
                            LogUtils.d("Google Fit 写入" + dataType + "数据成功 ");
                        })
                        .addOnFailureListener(failure -> {
                            // rows of a failed upload are read again from the flagged row
                            if (dataType == DataType.TYPE_STEP_COUNT_CUMULATIVE) {
                                // Only the marker is rewound on failure. The flag in the database
                                // was never set for this attempt, so the same rows are read again.
                                sStepsSentTo = 0;
                            } else if (dataType == DataType.TYPE_HEART_RATE_BPM) {
                                sHeartSentTo = 0;
                            }
                            LogUtils.d("Google Fit 写入" + dataType + "\n数据失败 " + failure);
                        });
            } catch (Exception e) {
                // Covers failures thrown synchronously while obtaining the client or starting the
                // insert. It rewinds the marker in the same way as the failure listener.
                if (dataType == DataType.TYPE_STEP_COUNT_CUMULATIVE) {
                    sStepsSentTo = 0;
                } else if (dataType == DataType.TYPE_HEART_RATE_BPM) {
                    sHeartSentTo = 0;
                }
                LogUtils.e("Google Fit 写入" + dataType + "数据异常 " + e);
            }
        }

        /**
         * Returns the largest point start time in milliseconds, or 0 for a set with no points. For
         * example, points starting at 1000, 7000 and 4000 give 7000.
         */
        private static long lastStartTime(DataSet dataSet) {
            long last = 0;
            for (DataPoint point : dataSet.getDataPoints()) {
                last = Math.max(last, point.getStartTime(TimeUnit.MILLISECONDS));
            }
            return last;
        }
    }


}
