/*
 * Moves health records between the local greenDAO database and the server in both directions. An
 * upload picks the unsynced rows of each data type and turns each type into one JSON request. The
 * requests run one after another, and each success marks the local rows synced. A download empties
 * the local tables and polls the server every three seconds until an export is ready. It then
 * downloads and unzips that archive, parses one JSON file per type into the tables and rebuilds
 * the daily step totals. All streams register in one shared CompositeDisposable, which stopSync
 * clears and isWorking inspects, and SyncCallBack reports progress to the caller.
 */
package com.lw.commonsdk.utils;

import android.os.Environment;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.R;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.entities.BaseListRequestEntity;
import com.lw.commonsdk.entities.BaseListResponseEntity;
import com.lw.commonsdk.entities.BaseResponseEntity;
import com.lw.commonsdk.entities.RequestBodyEntity;
import com.lw.commonsdk.entities.RequestWatchDataEntity;
import com.lw.commonsdk.gen.BloodOxygenEntity;
import com.lw.commonsdk.gen.BloodOxygenEntityDao;
import com.lw.commonsdk.gen.BloodPressureEntity;
import com.lw.commonsdk.gen.BloodPressureEntityDao;
import com.lw.commonsdk.gen.DaoSession;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.gen.LatLngEntity;
import com.lw.commonsdk.gen.LatLngEntityDao;
import com.lw.commonsdk.gen.MenstrualEntity;
import com.lw.commonsdk.gen.MenstrualEntityDao;
import com.lw.commonsdk.gen.SleepEntity;
import com.lw.commonsdk.gen.SleepEntityDao;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.gen.SleepStateEntityDao;
import com.lw.commonsdk.gen.SportDetailsEntity;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;
import com.lw.commonsdk.gen.SportTargetEntity;
import com.lw.commonsdk.gen.SportTargetEntityDao;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.StepEntityDao;
import com.lw.commonsdk.gen.StressEntity;
import com.lw.commonsdk.gen.StressEntityDao;
import com.lw.commonsdk.gen.WatchTotalEntity;
import com.lw.commonsdk.gen.WatchTotalEntityDao;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.gen.WeightEntityDao;
import com.lw.commonsdk.interfaces.DownloadProgressHandler;
import com.lw.commonsdk.models.DownloadInfo;
import com.lw.commonsdk.models.LatLngModel;
import com.lw.commonsdk.models.SportDetailsSyncModel;
import com.lw.commonsdk.rx.RetryWithDelay;
import com.lw.commonsdk.rx.SyncDataResponseObserver;
import com.lw.commonsdk.rx.Transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Used as a process-wide singleton through getInstance. Its fields hold the state of the current
 * upload and the current download, and each new call to uploadData or syncWatchData resets and
 * overwrites them.
 */
public class SyncDataUtil {

    /**
     * Type codes written into each upload request through RequestBodyEntity. Each is compared with
     * the dataType the server returns in the page data of its response, which decides which table
     * gets marked synced, and parseDataOb switches on the same values to pick the file to import.
     */
    private final static int DATA_TYPE_HEART_RATE = 1;//心率
    private final static int DATA_TYPE_PRESSURE = 5;//压力
    private final static int DATA_TYPE_BLOOD_OXYGEN = 2;//血氧
    private final static int DATA_TYPE_BLOOD_PRESSURE = 3;//血压
    private final static int DATA_TYPE_STEP = 8;//步数
    private final static int DATA_TYPE_SLEEP = 4;//睡眠
    private final static int DATA_TYPE_SPORT_DATA = 7;//运动
    private final static int DATA_TYPE_PERIOD_CYCLE = 6;//月经周期
    private final static int DATA_TYPE_WEIGHT = 9;//体重
    private final static int DATA_TYPE_SPORT_FLAG = 10;//运动目标

    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static SyncDataUtil syncDataToServiceUtil;
    private static DecimalFormat mDecimalFormat;
    /**
     * Creates the instance on the first call; the null check is repeated inside the lock so two
     * threads racing on the first call still create only one instance.
     */
    public static SyncDataUtil getInstance(){
        if(syncDataToServiceUtil == null){
            synchronized (SharedPreferencesUtil.class) {
                if (syncDataToServiceUtil == null) {
                    syncDataToServiceUtil = new SyncDataUtil();
                    mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
                    mDecimalFormat.setMaximumFractionDigits(2);
                    mDecimalFormat.setGroupingSize(0);
                }
            }
        }
        return syncDataToServiceUtil;
    }

    /**
     * Disposable of the latest upload stream, kept so that onError and onComplete can take it back
     * out of compositeDisposable and let isWorking turn false.
     */
    private Disposable mDisposableUpload;//上传数据的请求
    /**
     * Number of requests queued for the current upload, used as the denominator when the finished
     * count is turned into a percentage.
     */
    private int uploadMaxProgress;
    /**
     * Every method has an empty default, so a caller overrides only what it shows. During a
     * download they arrive in this order: syncDownFileStart, syncDataProgress up to 50,
     * syncDataLoading, syncDataProgress in steps of 5 up to 100, then syncDataLoadCompleted.
     * syncFail can end the run at any stage, and its showToast flag is true only for failures
     * reported as no network. Some of these run on background threads; see downloadFile and
     * getAccountDataForFileParse.
     */
    public interface SyncCallBack{
        default void uploadProgress(int progress){}
        default void syncFail(String msg,boolean showToast){}
        default void syncDataPreparation(){}
        default void syncDownFileStart(){}
        default void syncDataLoading(){}
        default void syncDataProgress(int progress){}
        default void syncDataLoadCompleted(){}
    }
    /**
     * Shared by every upload, polling, download, unzip and import stream. Each stream adds its
     * disposable when subscribed and removes it when it ends, which is what isWorking counts and
     * what stopSync cancels.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private SyncCallBack uploadCallBack;
    /**
     * One request observable per data type that had pending rows, filled by the upload helpers
     * during uploadData's switch. Nothing in the list is subscribed until concatDelayError runs
     * them.
     */
    private List<Observable<BaseListResponseEntity<RequestBodyEntity>>> uploadListResult;
    /**
     * Newest StartTime among the sleep rows in the current upload, set by uploadSleep and read by
     * the success handler to move the sleep watermark.
     */
    private long sleepUploadTime;
    /**
     * 上传数据
     */
    public void uploadData(SyncCallBack uploadCallBack){

        // Selector 0 queues every supported type.
        uploadData(uploadCallBack,0);
    }
    /**
     * Requests finished so far in the current upload, whether they succeeded or failed, reset to 0
     * at the start of each call.
     */
    private int currentUploadProgress = 0;
    /**
     * 上传数据
     * 0: 一键备份
     * 1: 上传心率数据
     * 2：上传血氧数据
     * 3：上传血压数据
     * 4：上传睡眠数据
     * 5：上传步数数据
     * 14: 上传压力
     * 16: 上传运动
     * 17: 上传运动目标
     */
    public void uploadData(SyncCallBack uploadCallBack, int type) {
        // The list is reused across calls, so the requests queued by an earlier upload are dropped
        // before the switch adds new ones.
        if (uploadListResult != null) {
            uploadListResult.clear();
        } else {
            uploadListResult = new ArrayList<>();
        }
        this.uploadCallBack = uploadCallBack;
        currentUploadProgress = 0;

        switch (type) {
            // Queues the types in this fixed order, and concatDelayError later sends them in the
            // same order, so blood oxygen goes first and sport targets last. A type with no
            // pending rows adds nothing to the list.
            case 0:
                uploadSpo();
                uploadBp();
                uploadStress();
                uploadHearRate();
                uploadSleep();
                uploadSport();
                uploadStep();
                uploadSportFlag();
                break;
            case DATA_TYPE_HEART_RATE:
                uploadHearRate();
                break;
            case DATA_TYPE_BLOOD_OXYGEN:
                uploadSpo();
                break;
            case DATA_TYPE_BLOOD_PRESSURE:
                uploadBp();
                break;
            case DATA_TYPE_SLEEP:
                uploadSleep();
                break;
            // Selector 5 queues steps and selector 14 (DATA_TYPE_STEP + 6) queues stress,
            // following the numbering in the Javadoc rather than the DATA_TYPE constants, where 5
            // is stress and 8 is steps. A selector with no case queues nothing and ends in the
            // empty branch below.
            case 5:
                uploadStep();
                break;
            case DATA_TYPE_STEP + 6:
                uploadStress();
                break;
            case 16:
                uploadSport();
                break;
            case 17:
                uploadSportFlag();
                break;
        }

        // No pending rows of the chosen types: the caller gets 100 at once and nothing is
        // subscribed or added to compositeDisposable.
        if (uploadListResult.size() == 0) {
            if(uploadCallBack != null)
                uploadCallBack.uploadProgress(100);
            return;
        }
        // Fixed before the stream starts, so the percentage below always divides by the number of
        // requests actually queued.
        uploadMaxProgress = uploadListResult.size();
        // concatDelayError subscribes the requests one at a time, in list order. A failing request
        // does not stop the later ones; its error is held until all have finished and is then
        // delivered to onError instead of onComplete.
        Observable.concatDelayError(uploadListResult).subscribeWith(new SyncDataResponseObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mDisposableUpload = d;
                compositeDisposable.add(d);
            }

            @Override
            public void successful(Object entity) {
                LogUtils.d("successful");
                // Counts finished requests. With 3 queued requests, the first gives (int)(1.0f * 1
                // / 3 * 100) = 33, the second 66 and the third 100.
                currentUploadProgress = currentUploadProgress + 1;
                if (uploadCallBack != null)
                    uploadCallBack.uploadProgress((int)(1.0f * currentUploadProgress / uploadMaxProgress * 100));
                // The type echoed in the response, not the order of the requests, decides which
                // table is updated.
                if (entity instanceof BaseListResponseEntity) {
                    int pageApiType = ((BaseListResponseEntity<BaseListResponseEntity.PageDataEntity>) entity).getData().getDataType();
                    DaoSession daoSession = DbManager.getDaoSession();
                    switch (pageApiType) {
                        case DATA_TYPE_HEART_RATE:
                            LogUtils.d("uploadData 上传心率成功");

                            HeartDateEntityDao heartDateEntityDao = daoSession.getHeartDateEntityDao();
                            // Clears greenDAO's identity scope so the query below builds fresh
                            // entities from the table instead of reusing cached objects. The query
                            // takes every row still at IsSync 0 when the response arrives. That
                            // includes rows left out of the body by the positive-value filter in
                            // heartRateUploadRequest and rows stored after the request was built,
                            // so all of them end up marked 1.
                            heartDateEntityDao.detachAll();
                            List<HeartDateEntity> heartDateEntities = heartDateEntityDao
                                    .queryBuilder()
                                    .where(HeartDateEntityDao.Properties.IsSync.eq(0))
                                    .list();
                            for(HeartDateEntity heartDateEntity : heartDateEntities){
                                heartDateEntity.setIsSync(1);
                            }
                            heartDateEntityDao.updateInTx(heartDateEntities);
                            break;
                        case DATA_TYPE_BLOOD_OXYGEN:
                            LogUtils.d("uploadData 上传血氧成功");
                            BloodOxygenEntityDao bloodOxygenEntityDao = daoSession.getBloodOxygenEntityDao();
                            // Same pattern as heart rate: every blood oxygen row still at IsSync
                            // 0, sent or not, is set to 1 in a single transaction.
                            bloodOxygenEntityDao.detachAll();
                            List<BloodOxygenEntity> bloodOxygenEntities = bloodOxygenEntityDao
                                    .queryBuilder()
                                    .where(BloodOxygenEntityDao.Properties.IsSync.eq(0))
                                    .list();
                            for(BloodOxygenEntity bloodOxygenEntity : bloodOxygenEntities){
                                bloodOxygenEntity.setIsSync(1);
                            }
                            bloodOxygenEntityDao.updateInTx(bloodOxygenEntities);
                            break;
                        case DATA_TYPE_BLOOD_PRESSURE:
                            LogUtils.d("uploadData 上传血压成功");
                            BloodPressureEntityDao bloodPressureEntityDao = daoSession.getBloodPressureEntityDao();
                            // Blood pressure rows with a zero reading were left out of the body,
                            // but they are marked synced here together with the rest.
                            bloodPressureEntityDao.detachAll();
                            List<BloodPressureEntity> bloodPressureEntities = bloodPressureEntityDao
                                    .queryBuilder()
                                    .where(BloodPressureEntityDao.Properties.IsSync.eq(0))
                                    .list();
                            for(BloodPressureEntity bloodPressureEntity : bloodPressureEntities){
                                bloodPressureEntity.setIsSync(1);
                            }
                            bloodPressureEntityDao.updateInTx(bloodPressureEntities);
                            break;
                        case DATA_TYPE_SLEEP:
                            LogUtils.d("uploadData 上传睡眠成功");
                            SleepStateEntityDao sleepStateEntityDao = daoSession.getSleepStateEntityDao();
                            // Sleep is tracked with a watermark, not a flag on every row. Only the
                            // row with the latest StartTime among those sent gets IsSync true.
                            // uploadSleep then sends just the rows whose StartTime is later than
                            // the newest synced row.
                            SleepStateEntity sleepStateEntity = sleepStateEntityDao
                                    .queryBuilder()
                                    .where(SleepStateEntityDao.Properties.StartTime.le(sleepUploadTime))
                                    .orderDesc(SleepStateEntityDao.Properties.StartTime)
                                    .limit(1)
                                    .unique();
                            // Null when no sleep-state row has a StartTime at or before
                            // sleepUploadTime, for example after clearData has run. In that case
                            // the watermark does not move and uploadSleep sends the same rows
                            // again next time.
                            if(sleepStateEntity != null) {
                                sleepStateEntity.setIsSync(true);
                                sleepStateEntityDao.update(sleepStateEntity);
                            }

                            break;
                        case DATA_TYPE_PRESSURE:
                            LogUtils.d("uploadData 上传压力成功");
                            StressEntityDao stressEntityDao = daoSession.getStressEntityDao();
                            // Stress rows at IsSync 0 are marked 1 in one transaction, whether or
                            // not their value passed the positive filter when the request was
                            // built.
                            stressEntityDao.detachAll();
                            List<StressEntity> stressEntities = stressEntityDao
                                    .queryBuilder()
                                    .where(StressEntityDao.Properties.IsSync.eq(0))
                                    .list();
                            for(StressEntity stressEntity : stressEntities){
                                stressEntity.setIsSync(1);
                            }
                            stressEntityDao.updateInTx(stressEntities);
                            break;
                        case DATA_TYPE_SPORT_DATA:
                            LogUtils.d("uploadData 上传运动成功");
                            SportEntityDao sportEntityDao = daoSession.getSportEntityDao();
                            sportEntityDao.detachAll();
                            List<SportEntity> sportEntities = sportEntityDao
                                    .queryBuilder()
                                    .where(SportEntityDao.Properties.IsSync.eq(0),SportEntityDao.Properties.SportState.eq(0))
                                    .list();
                            for(SportEntity sportEntity : sportEntities){
                                sportEntity.setIsSync(1);
                            }
                            sportEntityDao.updateInTx(sportEntities);
                            break;
                        case DATA_TYPE_STEP:
                            LogUtils.d("uploadData 上传步数成功");
                            StepEntityDao stepEntityDao = daoSession.getStepEntityDao();
                            // Every step row still at IsSync 0 is flagged, since stepUploadRequest
                            // sends all pending rows without filtering.
                            stepEntityDao.detachAll();
                            List<StepEntity> stepEntities = stepEntityDao
                                    .queryBuilder()
                                    .where(StepEntityDao.Properties.IsSync.eq(0))
                                    .list();
                            for(StepEntity stepEntity : stepEntities){
                                stepEntity.setIsSync(1);
                            }
                            stepEntityDao.updateInTx(stepEntities);
                            break;
                        case DATA_TYPE_SPORT_FLAG:
                            LogUtils.d("uploadData 上传运动目标成功");
                            SportTargetEntityDao sportTargetEntityDao = daoSession.getSportTargetEntityDao();
                            sportTargetEntityDao.detachAll();
                            List<SportTargetEntity> sportTargetEntities = sportTargetEntityDao
                                    .queryBuilder()
                                    .where(SportTargetEntityDao.Properties.IsSync.notEq(1))
                                    .list();
                            for(SportTargetEntity sportTargetEntity : sportTargetEntities){
                                sportTargetEntity.setIsSync(1);
                            }
                            sportTargetEntityDao.updateInTx(sportTargetEntities);
                            break;
                        case DATA_TYPE_WEIGHT:
                            LogUtils.d("uploadData 上传体重成功");
                            WeightEntityDao weightEntityDao = daoSession.getWeightEntityDao();
                            weightEntityDao.detachAll();
                            List<WeightEntity> weightEntities = weightEntityDao
                                    .queryBuilder()
                                    .where(WeightEntityDao.Properties.IsSync.notEq(1))
                                    .list();
                            for(WeightEntity weightEntity : weightEntities){
                                weightEntity.setIsSync(1);
                            }
                            weightEntityDao.updateInTx(weightEntities);
                            break;

                    }
                } else {
                    // Reached when the response is not a BaseListResponseEntity. No rows are
                    // marked synced, although progress has already advanced above.
                    LogUtils.d("未知数据类型");
                }
            }

            @Override
            public void fail() {
                // A request that counts as failed still moves progress forward so the caller can
                // reach 100. Its rows keep IsSync 0 and are picked up again by the next upload.
                currentUploadProgress = currentUploadProgress + 1;
                if (uploadCallBack != null)
                    uploadCallBack.uploadProgress((int)(1.0f * currentUploadProgress / uploadMaxProgress * 100));
            }

            @Override
            public void onError(Throwable e) {
                // Because of concatDelayError, this runs only after every queued request has
                // finished. Progress is still forced to 100, even when some requests failed, so
                // the caller always sees the upload end.
                super.onError(e);
                LogUtils.d("上传数据出错: " + e.toString());
                if(mDisposableUpload != null) {
                    compositeDisposable.remove(mDisposableUpload);
                }
                if(uploadCallBack != null) {
                    uploadCallBack.uploadProgress(100);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if(mDisposableUpload != null) {
                    compositeDisposable.remove(mDisposableUpload);
                }
                if(uploadCallBack != null)
                    uploadCallBack.uploadProgress(100);
            }
        });
    }

    /**
     * Subscription of the polling observer. onComplete disposes it after the five polls.
     */
    private Disposable syncDisposable;
    /**
     * Disposable of the interval source, captured in doOnSubscribe and registered in
     * compositeDisposable, which lets stopSync stop the polling.
     */
    private Disposable syncPollDisposable;
    /**
     * Folder that receives the downloaded archive and, after unzipping, the extracted JSON files.
     */
    private String zipParentPath;
    /**
     * Full path of the archive. downloadFile's onComplete reads this field, not its own arguments,
     * when it starts unzipping.
     */
    private String zipPath;
    private String fileName = "watch_data";
    private SyncCallBack downLoadCallBack;
    /**
     * Overall sync progress from 0 to 100. The download fills 0 to 50, the end of the download
     * sets it to 50, and each of the ten parse steps adds 5.
     */
    private int currentProgress = 0;
    /**
     * Set when a poll first returns a download URL. Later polls that also report status 2 then do
     * not start a second download, and a polling error that arrives later is no longer reported as
     * a network failure.
     */
    private boolean isRequestSuc = false;

    /**
     * Polls left, counted down after each response that arrives. A response that comes in while
     * the counter is 1 is the fifth, so a still-processing status at that point ends the sync with
     * syncFail.
     */
    private int maxRequestCount;
    /**
     * 同步手表数据
     */
    public void syncWatchData(SyncCallBack syncCallBack) {

        // Both paths sit in the app's external files directory under Downloads, so no storage
        // permission is needed to write them.
        zipParentPath = TorreVikApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        zipPath = TorreVikApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + fileName + ".zip";
        currentProgress = 0;
        isRequestSuc = false;

        File fileZipPath = new File(zipPath);
        // deleteOnExit only schedules deletion for when the VM exits, so the old archive and
        // folder stay in place during this run. The FileOutputStream in downloadFile overwrites
        // the archive.
        fileZipPath.deleteOnExit();

        File filePath = new File(zipParentPath + File.separator + fileName);
        filePath.deleteOnExit();
        downLoadCallBack = syncCallBack;
        // Every local health table is emptied before the server copy is even requested. A sync
        // that fails after this point leaves the tables empty until a later sync succeeds.
        clearData();
        maxRequestCount = 5;
        // Ticks at 0, 3, 6, 9 and 12 seconds and then completes. Each tick asks the server whether
        // the export is ready.
        Observable.interval(0, 3, TimeUnit.SECONDS)
                .take(5)
                .compose(Transformer.schedulersTransformer())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //每三秒请求一次结果 ，最多请求5次
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        syncPollDisposable = disposable;
                        compositeDisposable.add(disposable);

                    }
            }).flatMap(new Function<Long, ObservableSource<BaseResponseEntity<RequestWatchDataEntity>>>() {
                    @Override
                    public ObservableSource<BaseResponseEntity<RequestWatchDataEntity>> apply(Long aLong) throws Exception {
                        return RemoteDataStore.getInstance().syncWatchData()
                                .compose(Transformer.schedulersTransformer())
                                .retryWhen(new RetryWithDelay(1, 3));
                    }
            }, true).subscribe(new Observer<BaseResponseEntity<RequestWatchDataEntity>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // This disposable is not added to compositeDisposable. stopSync stops the
                    // polling through syncPollDisposable instead.
                    syncDisposable = d;
                }
                @Override
                public void onNext(BaseResponseEntity<RequestWatchDataEntity> responseEntity) {
                    if(responseEntity.getCode()==200){
                        if (responseEntity.getData().getProcessStatus()==1) {//处理中
                            // maxRequestCount is 5 on the first response that arrives and reaches
                            // 1 on the fifth, so this timeout branch can only fire on the last
                            // poll. The stream still completes normally afterwards.
                            if(maxRequestCount<=1){
                                LogUtils.d("syncDataDown","处理超时");
                                if (downLoadCallBack != null) {
                                    downLoadCallBack.syncFail("", false);
                                }
                            }else{
                                LogUtils.d("syncDataDown","数据处理中");
                            }

                        } else if(responseEntity.getData().getProcessStatus()==2) {//处理成功，开始下载文件
                            LogUtils.d("syncDataDown","处理成功，开始下载数据文件");
                            // The server reported success but gave no URL. The caller gets
                            // syncFail, and a later poll can still start the download if it
                            // returns a URL.
                            if (StringUtils.isEmpty( responseEntity.getData().getDataFileUrl())) {//下载错误
                                LogUtils.d("syncDataDown","down error ，down url is null");
                                if (downLoadCallBack != null) {
                                    downLoadCallBack.syncFail("", false);
                                }
                            }else {
                                if(!isRequestSuc) {
                                    isRequestSuc = true;
                                    // No progress handler is passed, so progress reaches the
                                    // caller only through downLoadCallBack. The archive is written
                                    // as watch_data.zip inside zipParentPath.
                                    downloadFile(RemoteDataStore.getInstance().downloadFile(responseEntity.getData().getDataFileUrl()), zipParentPath, fileName + ".zip", null);
                                }
                            }
                        } else {//处理失败
                            LogUtils.d("syncDataDown","ProcessStatus error");
                            if (downLoadCallBack != null) {
                                downLoadCallBack.syncFail(StringUtils.getString(R.string.public_sync_fail), false);
                            }
                        }
                    }else {
                        if(downLoadCallBack != null){
                            downLoadCallBack.syncFail("", false);
                            LogUtils.d("syncDataDown",responseEntity.getMsg());
                        }
                    }
                    // Decremented after every response, whatever its status, including the ones
                    // that started the download.
                    maxRequestCount--;
                }
                @Override
                public void onError(Throwable e) {
                    LogUtils.d("syncDataDown","onError  "+e.toString());
                    // After the download has started, a late polling error is only logged, because
                    // the download stream reports its own failures.
                    if (downLoadCallBack != null&&!isRequestSuc) {
                        downLoadCallBack.syncFail(StringUtils.getString(R.string.public_not_network), true);
                    }
                    compositeDisposable.remove(syncPollDisposable);
                }
                @Override
                public void onComplete() {
                    LogUtils.d("syncDataDown","请求数据结束");
                    // All five polls are done, so the polling observer and the interval's
                    // registration are released. A download that has already started keeps running
                    // on its own stream.
                    syncDisposable.dispose();
                    compositeDisposable.remove(syncPollDisposable);
                }

            });
    }

    /**
     * 下载文件
     */
    public void downloadFile(Observable<ResponseBody> observable, String destDir, String fileName, final DownloadProgressHandler progressHandler){
        // One DownloadInfo serves the whole download. The writer loop updates it in place and
        // emits the same object each time, and onComplete reads its file afterwards.
        DownloadInfo downloadInfo = new DownloadInfo();
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnNext(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        if(downLoadCallBack != null){
                            downLoadCallBack.syncDownFileStart();
                        }
                    }
                })
                .flatMap(new Function<ResponseBody, ObservableSource<DownloadInfo>>() {
                    @Override
                    public ObservableSource<DownloadInfo> apply(final ResponseBody responseBody) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<DownloadInfo>() {
                            @Override
                            public void subscribe(ObservableEmitter<DownloadInfo> emitter) throws Exception {
                                InputStream is = null;
                                // Reads in 8192-byte chunks. Each chunk is written straight to the
                                // file, so memory use does not grow with the size of the archive.
                                byte[] buf = new byte[4096*2];
                                int len;
                                FileOutputStream fos = null;
                                try {
                                    long total = 0;
                                    // OkHttp returns -1 when the server sends no length. The
                                    // progress figure below then stays negative, and nothing is
                                    // emitted before completion.
                                    long responseLength = responseBody.contentLength();
                                    is = responseBody.byteStream();
                                    File file = new File(destDir, fileName);
                                    downloadInfo.setFile(file);
                                    downloadInfo.setFileSize(responseLength);
                                    File dir = new File(destDir);
                                    // Creates the target folder if it is missing. FileOutputStream
                                    // below truncates any archive already at that path.
                                    if(!dir.exists()) {
                                        dir.mkdirs();
                                    }
                                    fos = new FileOutputStream(file);
                                    int progress = 0;
                                    int lastProgress = 0;
                                    long startTime = System.currentTimeMillis();
                                    long curTime;
                                    long usedTime;
                                    long speed = 0;
                                    while ((len = is.read(buf)) != -1) {
                                        fos.write(buf, 0, len);
                                        total += len;
                                        lastProgress = progress;

                                        // Integer percent of the bytes written so far: 450000 of
                                        // 1000000 bytes gives 45.
                                        progress = (int) (total * 100 / responseLength);
                                        curTime = System.currentTimeMillis();
                                        // usedTime is counted in whole seconds and raised to 1
                                        // when under a second, so speed is in bytes per second:
                                        // 300000 bytes after 1500 ms gives usedTime 1 and speed
                                        // 300000.
                                        usedTime = (curTime - startTime)/1000;
                                        if (usedTime == 0)
                                            usedTime = 1;
                                        speed = total/ usedTime;
                                        // Emits only when the whole-number percent changes, so at
                                        // most 100 updates reach the main thread, however small
                                        // the chunks are.
                                        if (progress > 0) {
                                            if (progress != lastProgress) {
                                                downloadInfo.setSpeed(speed);
                                                downloadInfo.setProgress(progress);
                                                downloadInfo.setCurrentSize(total);
                                                emitter.onNext(downloadInfo);
                                            }
                                        }
                                    }
                                    fos.flush();
                                    downloadInfo.setFile(file);
                                    emitter.onComplete();
                                } catch (Exception e) {
                                    downloadInfo.setErrorMsg(e);
                                    emitter.onError(e);
                                } finally {
                                    // Both streams are closed whether the copy succeeded or
                                    // failed. A failure while closing is only printed and does not
                                    // change the result.
                                    try {
                                        if (fos != null) {
                                            fos.close();
                                        }
                                        if (is != null) {
                                            is.close();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadInfo>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(DownloadInfo downloadInfo) {
                        LogUtils.d("syncDataDown","当前线程：onNext  "+Thread.currentThread()+"    "+ isMainThread()+"   progress"+downloadInfo.getProgress());
                        // The download fills the first half of overall progress, so 80 percent
                        // downloaded shows as 40.
                        currentProgress = (int) (downloadInfo.getProgress() / 2);
                        if (progressHandler != null) {
                            progressHandler.onProgress(downloadInfo.getProgress(), downloadInfo.getFileSize(), downloadInfo.getSpeed());
                        }
                        if (downLoadCallBack != null) {//更新进度
                            downLoadCallBack.syncDataProgress((int) (downloadInfo.getProgress() / 2));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        compositeDisposable.remove(disposable);
                        if(progressHandler != null) {
                            progressHandler.onError(e);
                        }
                        // Connection, timeout, unknown host, socket and TLS handshake failures are
                        // reported as no network, with showToast set to true. Every other error
                        // reaches syncFail with an empty message and no toast.
                        if(e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof UnknownHostException || e instanceof SocketException || e instanceof SSLHandshakeException){
                                if(downLoadCallBack != null){
                                    downLoadCallBack.syncFail(StringUtils.getString(R.string.public_not_network), true);
                                }
                                return;
                        }
                        if (downLoadCallBack != null) {
                            downLoadCallBack.syncFail("", false);
                        }
                    }
                    @Override
                    public void onComplete() {
                        LogUtils.d("syncDataDown","-----下载成功 开始解析");
                        // Sets progress to 50 and unzips using the zipPath and zipParentPath
                        // fields set by syncWatchData, not destDir and fileName. This method must
                        // therefore follow a syncWatchData call, or it will unzip a different file
                        // from the one it just wrote.
                        currentProgress = 50;
                        if(progressHandler != null) {
                            progressHandler.onCompleted(downloadInfo.getFile());
                        }
                        getAccountDataForFileParse(zipPath, zipParentPath);
                        compositeDisposable.remove(disposable);
                    }
                });
    }

    /**
     * Unzips the downloaded archive into outPath after a one-second delay, off the main thread,
     * then passes the extracted folder to insertData on the main thread. A false result or an
     * exception ends the sync with syncFail.
     */
    private void getAccountDataForFileParse(String path, String outPath) {
        LogUtils.d("syncDataDown","path :"+ path+"\noutPath: "+outPath);
        // delay moves the item onto RxJava's computation scheduler. map, together with the
        // syncDataLoading callback inside it, therefore runs on that background thread rather than
        // on io.
        Observable.just(path).delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String path) throws Exception {
                        LogUtils.d("syncDataDown","当前线程：解压 "+Thread.currentThread()+"    "+ isMainThread());
                        if(downLoadCallBack != null){
                            downLoadCallBack.syncDataLoading();
                        }
                        return FileUtils.unzipFile(path,outPath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Boolean isUnZip) {
                        // A false result from unzipFile is reported through syncFail.
                        if (isUnZip) {
                            // Called on the main thread, but insertData only builds and subscribes
                            // the parse steps; each of them does its file and database work on io.
                            insertData(outPath);
                        } else if (downLoadCallBack != null) {
                            downLoadCallBack.syncFail("", false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (downLoadCallBack != null) {
                            downLoadCallBack.syncFail("", false);
                        }
                        LogUtils.d("syncDataDown","解压数据出错： "+e.toString());
                        compositeDisposable.remove(disposable);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("syncDataDown","解压数据成功： ");
                        compositeDisposable.remove(disposable);
                    }
                });
    }

    /**
     * 解析文件数据 更新数据库
     */
    private void insertData(String outPath){
        // Builds ten parse steps, types 1 to 10, and each reads its own JSON file from outPath.
        List<Observable<Integer>> datas = new ArrayList<>();
        datas.add(parseDataOb(1, outPath));
        datas.add(parseDataOb(2, outPath));
        datas.add(parseDataOb(3, outPath));
        datas.add(parseDataOb(4, outPath));
        datas.add(parseDataOb(5, outPath));
        // Type 6 has no case in parseDataOb, so this step imports nothing and only moves progress
        // forward.
        datas.add(parseDataOb(6, outPath));
        datas.add(parseDataOb(7, outPath));
        datas.add(parseDataOb(8, outPath));
        datas.add(parseDataOb(9, outPath));
        datas.add(parseDataOb(10, outPath));
        // concatDelayError runs the steps one at a time in the order added. If a step fails, the
        // later ones still run, and the error reaches onError at the end, so syncDataLoadCompleted
        // is not called.
        Observable.concatDelayError(datas).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new Observer<Integer>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Integer type) {
                LogUtils.d("syncDataDown","当前线程：导入 onNext  "+Thread.currentThread()+"    "+ isMainThread()+"    "+currentProgress+"  type: "+type);

                // Starts from the 50 left by the download, so after all ten steps progress is 50 +
                // 10 × 5 = 100. A failed step emits nothing, so progress then stops short of 100,
                // for example at 95.
                currentProgress += 5;
                if (downLoadCallBack != null) {//更新进度
                    downLoadCallBack.syncDataProgress(currentProgress);
                }
            }

            @Override
                public void onError(Throwable e) {
                    LogUtils.d("syncDataDown","导入数据出错： "+e.toString());
                    compositeDisposable.remove(disposable);
                    if (downLoadCallBack != null) {
                        downLoadCallBack.syncFail("", false);
                    }
                }

                @Override
                public void onComplete() {
                    LogUtils.d("syncDataDown","当前线程：onComplete  "+Thread.currentThread()+"    "+ isMainThread());
                    LogUtils.d("syncDataDown","导入数据成功： ");
                    compositeDisposable.remove(disposable);
                    if (downLoadCallBack != null) {
                        downLoadCallBack.syncDataLoadCompleted();
                    }
                }
            });
    }

    /**
     * True when called on the thread that owns the main Looper. Here it only appears in log lines,
     * to show which thread each callback runs on.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 解析文件数据 更新数据库
     */
    private Observable<Integer> parseDataOb(int type, String outPath){
        // Each step is a cold Observable of its own type number, subscribed on io. It does the
        // parse and the database write inside map and emits the type when done. An exception
        // thrown there, such as a null list or a non-numeric pace, fails only this step.
        return  Observable.just(type)
                .subscribeOn(Schedulers.io())
                .map(new Function<Integer, Integer>() {

                    @Override
                    public Integer apply(Integer type) throws Exception {
                        switch (type){
                            case DATA_TYPE_HEART_RATE:
                                List<RequestBodyEntity> heartDataList = getStringToFile(outPath,"heartRateData.json");
                                List<HeartDateEntity> heartDateEntities = new ArrayList<>();
                                for (RequestBodyEntity e : heartDataList) {
                                    // recordTime arrives in seconds and is stored as milliseconds
                                    // in the row's time, so 90 becomes 90000. Source type 3 maps
                                    // to local type 1 and any other value to 0. Any non-zero
                                    // deletedAt marks the row as deleted.
                                    Long sId = e.getRecordTime()*1000l;
                                    int heartDateNum = e.getHeartRate();
                                    int heartDateType = e.getType()==3?1:0;
                                    int isDel = e.getDeletedAt()!=0?1:0;
                                    int sdkType = e.getSdkType();
                                    String btName = e.getBtName();
                                    String btMac = e.getBtMac();
                                    String btAdapterNum = e.getBtAdapterNum();
                                    heartDateEntities.add(new HeartDateEntity(null,sId,heartDateNum,heartDateType,isDel,sdkType,btName,btMac,btAdapterNum,1,1));
                                }
                                // The write is skipped for an empty file so no empty transaction
                                // is opened. The rows have null ids, so each one is inserted under
                                // a new key.
                                if(heartDateEntities.size()>0) {
                                    DaoSession daoSession = DbManager.getDaoSession();
                                    daoSession.getHeartDateEntityDao().insertOrReplaceInTx(heartDateEntities);
                                }
                                break;
                            case DATA_TYPE_BLOOD_OXYGEN:
                                List<RequestBodyEntity> spoDataList = getStringToFile(outPath,"boData.json");
                                List<BloodOxygenEntity> oxygenEntities = new ArrayList<>();
                                for (RequestBodyEntity e : spoDataList) {
                                    // Same conversion as heart rate: seconds become milliseconds,
                                    // type 3 becomes 1, and a non-zero deletedAt sets the delete
                                    // flag.
                                    Long sId = e.getRecordTime()*1000l;
                                    int spo = e.getOxygen();
                                    int type1 = e.getType()==3?1:0;
                                    int isDel = e.getDeletedAt()!=0?1:0;
                                    int sdkType = e.getSdkType();
                                    String btName = e.getBtName();
                                    String btMac = e.getBtMac();
                                    String btAdapterNum = e.getBtAdapterNum();
                                    oxygenEntities.add(new BloodOxygenEntity(null,sId,spo,type1,isDel,sdkType,btName,btMac,btAdapterNum,1));
                                }
                                if(oxygenEntities.size()>0) {
                                    DaoSession daoSession = DbManager.getDaoSession();
                                    daoSession.getBloodOxygenEntityDao().insertOrReplaceInTx(oxygenEntities);
                                }
                                break;
                            case DATA_TYPE_BLOOD_PRESSURE:
                                List<RequestBodyEntity> bpDataList = getStringToFile(outPath,"bpData.json");
                                List<BloodPressureEntity> bloodPressureEntities = new ArrayList<>();
                                for (RequestBodyEntity e : bpDataList) {
                                    Long sId = e.getRecordTime()*1000l;
                                    int db = e.getDb();
                                    int sb = e.getSb();
                                    int type1 = e.getType()==3?1:0;
                                    int isDel = e.getDeletedAt()!=0?1:0;
                                    int sdkType = e.getSdkType();
                                    String btName = e.getBtName();
                                    String btMac = e.getBtMac();
                                    String btAdapterNum = e.getBtAdapterNum();
                                    // Both pressure values, db and sb, are copied as they are.
                                    // Time, type and delete flag are converted the same way as for
                                    // heart rate.
                                    bloodPressureEntities.add(new BloodPressureEntity(null,sId,db,sb,type1,isDel,sdkType,btName,btMac,btAdapterNum,1,1));
                                }
                                if(bloodPressureEntities.size()>0) {
                                    DaoSession daoSession = DbManager.getDaoSession();
                                    daoSession.getBloodPressureEntityDao().insertOrReplaceInTx(bloodPressureEntities);
                                }
                                break;
                            case DATA_TYPE_SLEEP:
                                List<RequestBodyEntity> sleepDataList = getStringToFile(outPath,"sleepData.json");
                                // Maps each night key to itself, so the SleepEntity for a night is
                                // written only once, however many sleep-state records fall on that
                                // night.
                                Map<Long,Long> sids = new HashMap<>();
                                List<SleepStateEntity> sleepStateEntities = new ArrayList<>();
                                SleepEntityDao sleepEntityDao = DbManager.getDaoSession().getSleepEntityDao();
                                for (RequestBodyEntity e : sleepDataList) {
                                    long time = e.getRecordTime()*1000l;
                                    // The cut-off is getHourTime(time, 21) plus 1 ms and 30
                                    // minutes. A record at or after it is filed under the next
                                    // day's getHourTime(..., 0) + 1, and an earlier record under
                                    // its own day's.
                                    long nightStartTime = DateUtil.getHourTime(time,21)+1+ TimeUnit.MINUTES.toMillis(30);
                                    if(time>=nightStartTime){
                                        time =   DateUtil.getHourTime(time+ TimeUnit.DAYS.toMillis(1),0)+1;
                                    }else {
                                        time =   DateUtil.getHourTime(time,0)+1;
                                    }
                                    // The record time is overwritten with the night key in
                                    // milliseconds, and that key is both the map lookup and the
                                    // SleepEntity id.
                                    e.setRecordTime(time);
                                    Long sId;
                                    if(!sids.containsKey(e.getRecordTime())){
                                        sId = e.getRecordTime();
                                        int sdkType = e.getSdkType();
                                        String btName = e.getBtName();
                                        String btMac = e.getBtMac();
                                        String btAdapterNum = e.getBtAdapterNum();
                                        sleepEntityDao.insertOrReplace(new SleepEntity(sId,sId,sdkType,btName,btMac,btAdapterNum,1,1));
                                        sids.put(sId,sId);
                                    }else {
                                        sId = sids.get(e.getRecordTime());
                                    }
                                    int sdStatus = e.getSleepStatus();
                                    Long sStart = e.getStartTime()*1000l;
                                    // The end is endTime plus duration, both in seconds, converted
                                    // to milliseconds: endTime 100 with duration 20 gives 120000.
                                    Long sEnd = e.getEndTime()*1000l+ e.getDuration()*1000l;
                                    sleepStateEntities.add(new SleepStateEntity(null,sId,sdStatus,sStart,sEnd,true,true));
                                }
                                if(sleepStateEntities.size()>0) {
                                    DaoSession daoSession = DbManager.getDaoSession();
                                    daoSession.getSleepStateEntityDao().insertOrReplaceInTx(sleepStateEntities);
                                }
                                break;
                            case DATA_TYPE_PRESSURE:
                                List<RequestBodyEntity> stressDataList = getStringToFile(outPath,"pressureData.json");
                                List<StressEntity> pressureEntities = new ArrayList<>();
                                for (RequestBodyEntity e : stressDataList) {
                                    Long sId = e.getRecordTime()*1000l;
                                    int sd = e.getPressure();
                                    int type1 = e.getType()==3?1:0;
                                    int cSync = 1;
                                    int isDel = e.getDeletedAt()!=0?1:0;
                                    int sdkType = e.getSdkType();
                                    String btName = e.getBtName();
                                    String btMac = e.getBtMac();
                                    String btAdapterNum = e.getBtAdapterNum();
                                    pressureEntities.add(new StressEntity(null,sId,sd,0,type1,isDel,sdkType,btName,btMac,btAdapterNum,cSync,1));
                                }
                                if(pressureEntities.size()>0) {
                                    DaoSession daoSession = DbManager.getDaoSession();
                                    daoSession.getStressEntityDao().insertOrReplaceInTx(pressureEntities);
                                }
                                break;
                            case DATA_TYPE_SPORT_DATA:
                                List<RequestBodyEntity> sportDataList = getStringToFile(outPath,"sportData.json");
                                // Keyed by record time in milliseconds. The first record with a
                                // given time creates the SportEntity; later records with the same
                                // time only add detail rows and GPS points under that id.
                                Map<Long,Long> sportSids = new HashMap<>();
                                List<SportDetailsEntity> sportDetailsEntities = new ArrayList<>();
                                List<LatLngEntity> latLngModels = new ArrayList<>();
                                SportEntityDao sportEntityDao = DbManager.getDaoSession().getSportEntityDao();
                                for (RequestBodyEntity e : sportDataList) {
                                    Long sId;
                                    if(!sportSids.containsKey(e.getRecordTime()*1000l)){

                                        sId = e.getRecordTime()*1000l;
                                        int sType = TorreVikUtil.sportTypeChangeToAppType(e.getSportType());
                                        boolean isGpsSport = e.getGpsLists().size()>0?true:false;
                                        int cSync;
                                        int sdkType = e.getSdkType();
                                        String btName = e.getBtName();
                                        String btMac = e.getBtMac();
                                        String btAdapterNum = e.getBtAdapterNum();
                                        int warmupTime = e.getWarmupTime();
                                        int fatBurningTime = e.getFatBurningTime();
                                        int aerobicTime = e.getAerobicTime();
                                        int anaerobicTime = e.getAnaerobicTime();
                                        int highAerobicTime = e.getHighAerobicTime();
                                        // sdkType 1 with sportSource 0 gives 9. sdkType 255, or
                                        // sportSource 1, gives 10.
                                        cSync = e.getSdkType() != 255 && e.getSportSource()!=1? 9: 10;
                                        if(e.getSportSource()==1 && e.getGpsLists().size()>0){
                                            cSync = 10;
                                        }

                                        String metricPace = e.getMetricPace();
                                        String imperialPace = e.getImperialPace();
                                        int duration = 0;
                                        int durationImperial = 0;

                                        // metricPace is a dash-separated list of integers whose
                                        // sum is subtracted from the total duration: "300-310"
                                        // with a duration of 700 gives 90. A part that is not an
                                        // integer throws NumberFormatException, which fails this
                                        // whole step.
                                        if (!StringUtils.isEmpty(e.getMetricPace())) {
                                            String[] mm = e.getMetricPace().split("-");
                                            int count = 0;
                                            for (String s : mm) {
                                                count += Integer.parseInt(s);
                                            }
                                            duration = (int) (e.getDuration() - count);
                                        }
                                        if (!StringUtils.isEmpty(e.getImperialPace())) {
                                            String[] mm = e.getImperialPace().split("-");
                                            int count = 0;
                                            for (String s : mm) {
                                                count += Integer.parseInt(s);
                                            }
                                            durationImperial = (int) (e.getDuration() - count);
                                        }

                                        // Receives the app-side sport type that
                                        // sportTypeChangeToAppType returned, not the raw type from
                                        // the file.
                                        boolean isDistanceSport = isDistanceSport(e.getSdkType(), sType);
                                        int time = (int) e.getDuration();

                                        // Distance is divided by 100000 when the workout has GPS
                                        // points or counts as a distance sport, and is 0
                                        // otherwise, so 523000 gives 5.23. Calories are divided by
                                        // 1000.
                                        float distance = isGpsSport ? e.getDistance() * 1.0f / 100000f : (isDistanceSport ? e.getDistance() * 1.0f / 100000f : 0);
                                        float calorie = e.getCalories() * 1.0f / 1000f;
                                        int step = e.getSteps();
                                        int heartRate = e.getAvgHeartRate();
                                        int pace = e.getAvgCadence();
                                        int highestPace = e.getMaxCadence();
                                        int deviceFirm = e.getSdkType();
                                        String deviceName = e.getBtName();
                                        String deviceMac = e.getBtMac();
                                        String deviceNum = e.getBtAdapterNum();
                                        // Stores distance / 100 (523000 gives 5230), or 0 when the
                                        // distance was zeroed above, followed by the raw calories
                                        // value.
                                        int moderateIntensity = isGpsSport || isDistanceSport ? (int) (e.getDistance() / 100) : 0;
                                        int vigorousIntensity = (int) e.getCalories();
                                        // A deleted workout is stored with 2 rather than 1, the
                                        // value weight rows also use for a record already deleted
                                        // on the server.
                                        int isDelete = e.getDeletedAt() != 0 ? 2 : 0;
                                        sportEntityDao.insertOrReplace(new SportEntity(sId,sId,sType,time,distance,calorie,step,heartRate,pace,highestPace,deviceFirm,deviceName,deviceMac,deviceNum,warmupTime,fatBurningTime,
                                                aerobicTime,anaerobicTime,highAerobicTime,false,0,cSync,moderateIntensity,vigorousIntensity,isDelete,
                                                1,metricPace,imperialPace,duration,durationImperial));//数据插入
                                        sportSids.put(sId,sId);
                                    }else {
                                        sId = sportSids.get(e.getRecordTime()*1000l);
                                    }
                                    // Detail rows take the id of their workout. Their duration
                                    // goes from seconds to milliseconds, and smDistanceSub is
                                    // distance / 100.
                                    for (SportDetailsSyncModel details : e.getSportDetails()) {
                                        float smCalorie = details.getCalories() * 1.0f / 1000f;
                                        float smDistance = details.getDistance() * 1.0f / 100000f;
                                        int smTime = details.getDuration() * 1000;
                                        int smHeartRate = details.getHeartRate();
                                        int smPace = details.getSteps();
                                        int smPaceNumber = details.getPace();
                                        int smDistanceSub = details.getDistance() / 100;
                                        sportDetailsEntities.add(new SportDetailsEntity(null,sId,smCalorie,smDistance,smTime,smHeartRate,smPace,smPaceNumber,smDistanceSub));
                                    }

                                    for (LatLngModel model : e.getGpsLists()) {
                                        // Coordinates arrive as strings. A value that is not
                                        // numeric throws and fails the import of every sport
                                        // record.
                                        double lat = Double.parseDouble(model.getLat());
                                        double lng = Double.parseDouble(model.getLng());
                                        latLngModels.add(new LatLngEntity(null,sId,lat,lng));
                                    }
                                }
                                // Detail rows and GPS points are written in two batches after the
                                // loop, while each SportEntity was written as soon as its record
                                // was seen.
                                if(sportDetailsEntities.size()>0) {
                                    DaoSession daoSession = DbManager.getDaoSession();
                                    daoSession.getSportDetailsEntityDao().insertOrReplaceInTx(sportDetailsEntities);
                                }
                                if(latLngModels.size()>0) {
                                    DaoSession daoSession = DbManager.getDaoSession();
                                    daoSession.getLatLngEntityDao().insertOrReplaceInTx(latLngModels);
                                }
                                break;
                            case DATA_TYPE_STEP:
                                List<RequestBodyEntity> stepDataList = getStringToFile(outPath,"stepData.json");
                                List<StepEntity> stepEntities = new ArrayList<>();
                                for (RequestBodyEntity e : stepDataList) {
                                    // Start and end are both set from the same record time, in
                                    // milliseconds.
                                    Long sId = e.getRecordTime()*1000l;
                                    Long endTime = e.getRecordTime()*1000l;
                                    int step = e.getStep();
                                    // For distance 250000 and calories 84000, this gives 2.5 and
                                    // 84.0, metricDistance 2500, and the raw 250000 and 84000 in
                                    // the imperial fields.
                                    float distance = e.getDistance() * 1.0f / 100000f;
                                    float calories = e.getCalories() / 1000f;
                                    int sdkType = e.getSdkType();
                                    String btName = e.getBtName();
                                    String btMac = e.getBtMac();
                                    String btAdapterNum = e.getBtAdapterNum();
                                    int metricDistance = (int)(e.getDistance() /100);
                                    int imperialDistance =  (int)(e.getDistance());
                                    int imperialCalorie =  (int)(e.getCalories());

                                    stepEntities.add(new StepEntity(sId,endTime,step,distance,calories,sdkType,btName,btMac,btAdapterNum,metricDistance,imperialDistance,imperialCalorie,1,1));
                                }
                                if(stepEntities.size()>0) {
                                    DaoSession daoSession = DbManager.getDaoSession();
                                    daoSession.getStepEntityDao().insertOrReplaceInTx(stepEntities);
                                }
                                // Runs even when the file held no rows, rebuilding the daily
                                // totals from whatever the step table now contains.
                                initWatchTotalEntity();
                                break;

                            case DATA_TYPE_WEIGHT:
                                List<RequestBodyEntity> weightDataList = getStringToFile(outPath,"weightData.json");
                                // The unit label and the metric choice come from preferences.
                                // Metric is chosen when the distance label is exactly "km".
                                String weightLabel = SharedPreferencesUtil.getInstance().getLabelWeight();
                                boolean isMetric = StringUtils.equals("km",SharedPreferencesUtil.getInstance().getLabelDistance()); //metric
                                List<WeightEntity> weightEntities = new ArrayList<>();
                                for (RequestBodyEntity e : weightDataList) {
                                    // The weight is kept in kg for metric users and multiplied by
                                    // 2.2046226 otherwise, then rounded half-up to one decimal:
                                    // 70.0 kg shown as imperial becomes 154.3 followed by the
                                    // label.
                                    String weight = BigDecimal.valueOf(isMetric ? e.getWeight() : (e.getWeight() * 2.2046226)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()
                                            + weightLabel;
                                    Long sId = e.getRecordTime()*1000l;
                                    Float weightInKg = e.getWeight();
                                    // The raw kg value is also kept, both as a number and as text,
                                    // beside the formatted string.
                                    String weightRecordedUnit = String.valueOf(e.getWeight());
                                    int isDel = e.getDeletedAt()!=0?2:0;//0正常，1删除往服务器同步，2已在服务器删除
                                    weightEntities.add(new WeightEntity(null,sId,weight,weightInKg,weightRecordedUnit,isDel,1));
                                }
                                if(weightEntities.size()>0) {
                                    DaoSession daoSession = DbManager.getDaoSession();
                                    daoSession.getWeightEntityDao().insertOrReplaceInTx(weightEntities);
                                }
                                break;

                            case DATA_TYPE_SPORT_FLAG:
                                List<RequestBodyEntity> sportTargetList = getStringToFile(outPath,"sportsTargetData.json");
                                List<SportTargetEntity> sportTargetEntityList = new ArrayList<>();
                                for (RequestBodyEntity e : sportTargetList) {
                                     // Targets are keyed per day, using getHourTime at hour 0 plus
                                     // 1, so a later record for the same day replaces the earlier
                                     // one.
                                     Long sId = DateUtil.getHourTime(e.getRecordTime()*1000l,0)+1;
                                    int step = e.getSteps();
                                    // Distance is divided by 10000 and calories by 1000, with both
                                    // truncated: 50000 and 2500 become 5 and 2.
                                    int distance = (int) (e.getDistance() / 10000);
                                    int calories = (int)(e.getCalories()/1000);
                                    sportTargetEntityList.add(new SportTargetEntity(sId, sId, step, distance, calories, 1));
                                }
                                if(sportTargetEntityList.size()>0) {
                                    DaoSession daoSession = DbManager.getDaoSession();
                                    daoSession.getSportTargetEntityDao().insertOrReplaceInTx(sportTargetEntityList);
                                }

                                //保存步数，距离和热量
                                SportTargetEntity sportTarget = TorreVikUtil.getSportTarget(System.currentTimeMillis());
                                // getSportTarget for the current time reads the targets just
                                // written. The target distance is divided by 10 again before it is
                                // saved to preferences.
                                SharedPreferencesUtil.getInstance().setUserFlagStep(sportTarget.getTargetSteps());
                                SharedPreferencesUtil.getInstance().setUserFlagDistance(sportTarget.getTargetDistance() / 10);
                                SharedPreferencesUtil.getInstance().setUserFlagCal(sportTarget.getTargetCalories());

                                break;
                        }
                        // The step emits its type number, which insertData only uses for logging
                        // and counting progress.
                        return type;
                    }
                });
    }

    /**
     * 获取文件数据
     */
    private List<RequestBodyEntity> getStringToFile(String path, String fileName){

        // Reads path/fileName as text and parses it as a JSON array of RequestBodyEntity. Gson
        // returns null instead of an empty list when the text is null or empty, and the for-each
        // loops in parseDataOb then throw, which fails that type's step.
        LogUtils.d("syncDataDown","gson path: "+ path + File.separatorChar+fileName);
        String spoDataStr = FileUtils.getStringToFile(path + File.separatorChar+fileName);
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<RequestBodyEntity>>() {}.getType();
        List<RequestBodyEntity> dataList = gson.fromJson(spoDataStr, type);
        return dataList;
    }

    /**
     * 停止同步
     */
    public void stopSync() {
        // clear disposes every registered stream but leaves the composite usable, unlike dispose,
        // so a later uploadData or syncWatchData can register again. Deletes started by
        // deleteManuallyData or deleteSport are not registered and keep running.
        compositeDisposable.clear();
    }

    /**
     * 正在上传或下载数据
     */
    public boolean isWorking(){
        // Each stream removes its disposable from the composite when it ends, so this is true
        // only while an upload or sync is running.
        return compositeDisposable.size()>0;
    }

    /**
     * 上传血氧数据
     */
    private void uploadSpo() {
        // Each upload helper follows this pattern: detach cached entities, load the rows with
        // IsSync 0, return without queueing anything when there are none, and otherwise add one
        // request to uploadListResult.
        DaoSession daoSession = DbManager.getDaoSession();
        BloodOxygenEntityDao bloodOxygenEntityDao = daoSession.getBloodOxygenEntityDao();
        bloodOxygenEntityDao.detachAll();
        List<BloodOxygenEntity> dataList = bloodOxygenEntityDao.queryBuilder().where(BloodOxygenEntityDao.Properties.IsSync.eq(0)).list();
        if(dataList.size()==0)
            return;
        LogUtils.d("上传血氧数据");
        uploadListResult.add(spoUploadRequest(dataList, bloodOxygenEntityDao));
    }

    /**
     * 上传至服务器 血氧数据
     */
    private Observable<BaseListResponseEntity<RequestBodyEntity>> spoUploadRequest(List<BloodOxygenEntity> dataList,
                                                                                   BloodOxygenEntityDao bloodOxygenEntityDao){
        List<RequestBodyEntity> requestBodyEntityList = new ArrayList<>();
        for(BloodOxygenEntity entity : dataList){
            // Readings of 0 or less are left out of the body. If every reading is left out, a
            // request with an empty dataList is still queued and sent.
            if(entity.getOxygen()>0)
            requestBodyEntityList.add(new RequestBodyEntity(DATA_TYPE_BLOOD_OXYGEN,entity));
        }
        BaseListRequestEntity<RequestBodyEntity> requestEntity = new BaseListRequestEntity<>();
        requestEntity.setDataList(requestBodyEntityList);

        Gson gson = new Gson();
        // The body has the shape of BaseListRequestEntity, with the converted rows in its
        // dataList.
        String json = gson.toJson(requestEntity);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        return RemoteDataStore.getInstance().uploadBo(requestBody).compose(Transformer.schedulersTransformer());
    }

    /**
     * 上传血压数据
     */
    private void uploadBp() {
        DaoSession daoSession = DbManager.getDaoSession();
        BloodPressureEntityDao bloodPressureEntityDao = daoSession.getBloodPressureEntityDao();
        bloodPressureEntityDao.detachAll();
        List<BloodPressureEntity> dataList = bloodPressureEntityDao.queryBuilder().where(BloodPressureEntityDao.Properties.IsSync.eq(0)).list();
        if(dataList.size()==0)
            return;
        LogUtils.d("上传血压数据");
        uploadListResult.add(bpUploadRequest(dataList, bloodPressureEntityDao));
    }

    /**
     * 上传至服务器 血压数据
     */
    private Observable<BaseListResponseEntity<RequestBodyEntity>> bpUploadRequest(List<BloodPressureEntity> dataList,
                                                                                  BloodPressureEntityDao bloodPressureEntityDao){
        List<RequestBodyEntity> requestBodyEntityList = new ArrayList<>();
        for(BloodPressureEntity entity : dataList){
            // A pair is sent only when both pressure values are positive; a row with either one at
            // 0 is skipped.
            if(entity.getDb()>0&&entity.getSb()>0) {
                requestBodyEntityList.add(new RequestBodyEntity(DATA_TYPE_BLOOD_PRESSURE,entity));
            }
        }
        BaseListRequestEntity<RequestBodyEntity> requestEntity = new BaseListRequestEntity<>();
        requestEntity.setDataList(requestBodyEntityList);

        Gson gson = new Gson();
        String json = gson.toJson(requestEntity);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        return RemoteDataStore.getInstance().uploadBp(requestBody).compose(Transformer.schedulersTransformer());
    }

    /**
     * 上传压力数据
     */
    private void uploadStress() {
        DaoSession daoSession = DbManager.getDaoSession();
        StressEntityDao stressEntityDao = daoSession.getStressEntityDao();
        stressEntityDao.detachAll();
        List<StressEntity> dataList = stressEntityDao.queryBuilder().where(StressEntityDao.Properties.IsSync.eq(0)).list();
        if(dataList.size()==0)
            return;
        LogUtils.d("上传压力数据");
        uploadListResult.add(stressUploadRequest(dataList));
    }

    /**
     * 上传至服务器 压力数据
     */
    private Observable<BaseListResponseEntity<RequestBodyEntity>> stressUploadRequest(List<StressEntity> dataList){
        List<RequestBodyEntity> requestBodyEntityList = new ArrayList<>();
        for(StressEntity entity : dataList){
            // Only stress values above 0 go into the body, but all rows at IsSync 0 are still
            // marked synced after a successful upload.
            if(entity.getStress()>0)
                requestBodyEntityList.add(new RequestBodyEntity(DATA_TYPE_PRESSURE,entity));
        }
        BaseListRequestEntity<RequestBodyEntity> requestEntity = new BaseListRequestEntity<>();
        requestEntity.setDataList(requestBodyEntityList);

        Gson gson = new Gson();
        String json = gson.toJson(requestEntity);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        return RemoteDataStore.getInstance().uploadStress(requestBody).compose(Transformer.schedulersTransformer());
    }

    /**
     * 上传心率数据
     */
    private void uploadHearRate() {
        DaoSession daoSession = DbManager.getDaoSession();
        HeartDateEntityDao heartDateEntityDao = daoSession.getHeartDateEntityDao();
        heartDateEntityDao.detachAll();
        List<HeartDateEntity> dataList = heartDateEntityDao.queryBuilder().where(HeartDateEntityDao.Properties.IsSync.eq(0)).list();
        if(dataList.size()==0)
            return;
        LogUtils.d("上传心率数据");
        uploadListResult.add(heartRateUploadRequest(dataList, heartDateEntityDao));
    }

    /**
     * 上传至服务器 心率数据
     */
    private Observable<BaseListResponseEntity<RequestBodyEntity>> heartRateUploadRequest(List<HeartDateEntity> dataList,
                                                                                         HeartDateEntityDao bloodPressureEntityDao){
        List<RequestBodyEntity> requestBodyEntityList = new ArrayList<>();
        for(HeartDateEntity entity : dataList){
            // Heart rates of 0 or less are left out of the body, just as in the other measurement
            // uploads.
            if(entity.getHeartDateNum()>0)
                requestBodyEntityList.add(new RequestBodyEntity(DATA_TYPE_HEART_RATE,entity));
        }
        BaseListRequestEntity<RequestBodyEntity> requestEntity = new BaseListRequestEntity<>();
        requestEntity.setDataList(requestBodyEntityList);

        Gson gson = new Gson();
        String json = gson.toJson(requestEntity);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        return RemoteDataStore.getInstance().uploadHeartRate(requestBody).compose(Transformer.schedulersTransformer());
    }

    /**
     * 上传女性健康数据
     */
    private void uploadPeriodCycle() {
        DaoSession daoSession = DbManager.getDaoSession();
        MenstrualEntityDao menstrualEntityDao = daoSession.getMenstrualEntityDao();
        menstrualEntityDao.detachAll();
        List<MenstrualEntity> dataList = menstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.IsSync.eq(0)).list();
        if(dataList.size()==0)
            return;
        LogUtils.d("上传女性健康数据");
        uploadListResult.add(PeriodCycleUploadRequest(dataList, menstrualEntityDao));
    }

    /**
     * 上传至服务器 女性健康数据
     */
    private Observable<BaseListResponseEntity<RequestBodyEntity>> PeriodCycleUploadRequest(List<MenstrualEntity> dataList,
                                                                                           MenstrualEntityDao menstrualEntityDao){
        List<RequestBodyEntity> requestBodyEntityList = new ArrayList<>();
        for(MenstrualEntity entity : dataList){
            requestBodyEntityList.add(new RequestBodyEntity(DATA_TYPE_PERIOD_CYCLE,entity));
        }
        BaseListRequestEntity<RequestBodyEntity> requestEntity = new BaseListRequestEntity<>();
        requestEntity.setDataList(requestBodyEntityList);

        Gson gson = new Gson();
        String json = gson.toJson(requestEntity);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        return RemoteDataStore.getInstance().uploadPeriodCycle(requestBody).compose(Transformer.schedulersTransformer());
    }

    /**
     * 上传睡眠数据
     */
    private void uploadSleep() {
        DaoSession daoSession = DbManager.getDaoSession();
        SleepStateEntityDao sleepStateEntityDao = daoSession.getSleepStateEntityDao();
        // The watermark is the newest row already marked synced. With no such row, time is 0 and
        // the upload starts from the oldest row.
        SleepStateEntity unique = sleepStateEntityDao.queryBuilder().where(SleepStateEntityDao.Properties.IsSync.eq(true))
                .orderDesc(SleepStateEntityDao.Properties.StartTime)
                .limit(1)
                .unique();
                long time = unique == null?0:unique.getStartTime();
        // Sends at most 1000 rows, oldest first, that start strictly after the watermark. A
        // backlog of 2500 rows therefore needs three uploads, each moving the watermark to the
        // last row it sent.
        List<SleepStateEntity> dataList = sleepStateEntityDao.queryBuilder().where(SleepStateEntityDao.Properties.StartTime.gt(time)).orderAsc(SleepStateEntityDao.Properties.StartTime).limit(1000).list();
        if(dataList!=null&&dataList.size()>0){
            LogUtils.d("上传睡眠数据");
            // The list is in ascending order, so its last row holds the newest StartTime sent in
            // this request.
            sleepUploadTime = dataList.get(dataList.size() - 1).getStartTime();
            uploadListResult.add(sleepUploadRequest(dataList));
        }else{
            LogUtils.d("没有睡眠数据需要上传");
        }


    }

    /**
     * 上传至服务器 睡眠数据
     */
    private Observable<BaseListResponseEntity<RequestBodyEntity>> sleepUploadRequest(List<SleepStateEntity> dataList){
        List<RequestBodyEntity> requestBodyEntityList = new ArrayList<>();
        SleepEntityDao sleepEntityDao = DbManager.getDaoSession().getSleepEntityDao();

        for(SleepStateEntity sleepStateEntity : dataList){
            SleepEntity sleepEntity;
            try {
                // Finds the night row by its Time matching the state's SId. If there is none,
                // unique() returns null and the getters throw; the catch then logs the error and
                // leaves only that row out of the body.
                sleepEntity = sleepEntityDao.queryBuilder().where(SleepEntityDao.Properties.Time.eq(sleepStateEntity.getSId())).limit(1).unique();
                requestBodyEntityList.add(new RequestBodyEntity(DATA_TYPE_SLEEP,
                        sleepStateEntity,
                        sleepEntity.getDeviceFirm(),
                        sleepEntity.getDeviceName(),
                        sleepEntity.getDeviceMac(),
                        sleepEntity.getDeviceNum(),
                        sleepStateEntity.getStartTime()
                ));
            }catch (Exception e){
                LogUtils.d("上传睡眠数据解析异常："+e.getMessage());
            }
        }

        BaseListRequestEntity<RequestBodyEntity> requestEntity = new BaseListRequestEntity<>();
        requestEntity.setDataList(requestBodyEntityList);

        Gson gson = new Gson();
        String json = gson.toJson(requestEntity);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        return RemoteDataStore.getInstance().uploadSleep(requestBody).compose(Transformer.schedulersTransformer());
    }

    /**
     * 上传运动数据
     */
    private void uploadSport() {
        DaoSession daoSession = DbManager.getDaoSession();
        SportEntityDao sportEntityDao = daoSession.getSportEntityDao();
        sportEntityDao.detachAll();
        // Only workouts with SportState 0 are sent. The success handler uses the same two
        // conditions.
        List<SportEntity> dataList = sportEntityDao.queryBuilder().where(SportEntityDao.Properties.IsSync.eq(0),SportEntityDao.Properties.SportState.eq(0)).list();

        if(dataList.size()==0)
            return;
        LatLngEntityDao latLngEntityDao = DbManager.getDaoSession().getLatLngEntityDao();
        for(int i = 0; i < dataList.size() ; i++){
            // Converts the type to the server's numbering on the loaded objects only; nothing here
            // writes them back to the table.
            dataList.get(i).setType(TorreVikUtil.sportTypeChangeToServiceType(dataList.get(i).getType()));
            // GPS points are linked to a workout through LId, which equals the workout's Time. A
            // workout without points gets an empty list, not null.
            List<LatLngEntity> latLngEntities = latLngEntityDao.queryBuilder().where(LatLngEntityDao.Properties.LId.eq(dataList.get(i).getTime())).build().list();
            dataList.get(i).setLatLngEntities((latLngEntities ==null)? new ArrayList<>(): latLngEntities);
        }
        LogUtils.d("上传运动数据");
        uploadListResult.add(sportUploadRequest(dataList, sportEntityDao));
    }

    /**
     * 上传至服务器 运动数据
     */
    private Observable<BaseListResponseEntity<RequestBodyEntity>> sportUploadRequest(List<SportEntity> dataList,
                                                                                     SportEntityDao sportEntityDao){
        List<RequestBodyEntity> requestBodyEntityList = new ArrayList<>();
        for(SportEntity entity : dataList){
            requestBodyEntityList.add(new RequestBodyEntity(DATA_TYPE_SPORT_DATA,entity));
        }
        BaseListRequestEntity<RequestBodyEntity> requestEntity = new BaseListRequestEntity<>();
        requestEntity.setDataList(requestBodyEntityList);

        Gson gson = new Gson();
        String json = gson.toJson(requestEntity);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        return RemoteDataStore.getInstance().uploadSport(requestBody).compose(Transformer.schedulersTransformer());
    }

    /**
     * 上传步数数据
     */
    private void uploadStep() {
        DaoSession daoSession = DbManager.getDaoSession();
        StepEntityDao stepEntityDao = daoSession.getStepEntityDao();
        stepEntityDao.detachAll();
        // Step rows are all sent without a value filter, so every pending row goes into the body.
        List<StepEntity> dataList = stepEntityDao.queryBuilder().where(StepEntityDao.Properties.IsSync.eq(0)).list();

        if(dataList.size()==0)
            return;
        LogUtils.d("上传步数数据");
        uploadListResult.add(stepUploadRequest(dataList, stepEntityDao));
    }

    /**
     * 上传至服务器 步数数据
     */
    private Observable<BaseListResponseEntity<RequestBodyEntity>> stepUploadRequest(List<StepEntity> dataList,
                                                                                         StepEntityDao sportEntityDao){
        List<RequestBodyEntity> requestBodyEntityList = new ArrayList<>();
        for(StepEntity entity : dataList){
            requestBodyEntityList.add(new RequestBodyEntity(DATA_TYPE_STEP,entity));
        }
        BaseListRequestEntity<RequestBodyEntity> requestEntity = new BaseListRequestEntity<>();
        requestEntity.setDataList(requestBodyEntityList);

        Gson gson = new Gson();
        String json = gson.toJson(requestEntity);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        return RemoteDataStore.getInstance().uploadStep(requestBody).compose(Transformer.schedulersTransformer());
    }

    /**
     * 上传体重数据
     */
    private void uploadWeight() {
        DaoSession daoSession = DbManager.getDaoSession();
        WeightEntityDao weightEntityDao = daoSession.getWeightEntityDao();
        weightEntityDao.detachAll();
        List<WeightEntity> dataList = weightEntityDao.queryBuilder().where(WeightEntityDao.Properties.IsSync.notEq(1)).list();

        if(dataList.size()==0)
            return;
        LogUtils.d("上传体重数据");
        uploadListResult.add(weightUploadRequest(dataList, weightEntityDao));
    }

    /**
     * 上传至服务器 体重数据
     */
    private Observable<BaseListResponseEntity<RequestBodyEntity>> weightUploadRequest(List<WeightEntity> dataList,
                                                                                    WeightEntityDao sportEntityDao){
        List<RequestBodyEntity> requestBodyEntityList = new ArrayList<>();
        for(WeightEntity entity : dataList){
            if(entity.getIsSync()==2)
                entity.setIsDelete(1);
            requestBodyEntityList.add(new RequestBodyEntity(DATA_TYPE_WEIGHT,entity));
        }
        BaseListRequestEntity<RequestBodyEntity> requestEntity = new BaseListRequestEntity<>();
        requestEntity.setDataList(requestBodyEntityList);

        Gson gson = new Gson();
        String json = gson.toJson(requestEntity);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        return RemoteDataStore.getInstance().uploadWeight(requestBody).compose(Transformer.schedulersTransformer());
    }

    /**
     * 上传运动目标数据
     */
    private void uploadSportFlag() {
        DaoSession daoSession = DbManager.getDaoSession();
        SportTargetEntityDao sportTargetEntityDao = daoSession.getSportTargetEntityDao();
        sportTargetEntityDao.detachAll();
        // notEq(1) treats every value other than 1 as pending, which is the same condition the
        // success handler uses.
        List<SportTargetEntity> dataList = sportTargetEntityDao.queryBuilder().where(SportTargetEntityDao.Properties.IsSync.notEq(1)).list();

        if(dataList.size()==0)
            return;
        LogUtils.d("上传运动目标数据");
        uploadListResult.add(sportFlagUploadRequest(dataList, sportTargetEntityDao));
    }

    /**
     * 上传至服务器 运动目标数据
     */
    private Observable<BaseListResponseEntity<RequestBodyEntity>> sportFlagUploadRequest(List<SportTargetEntity> dataList,
                                                                                           SportTargetEntityDao sportTargetEntityDao){
        List<RequestBodyEntity> requestBodyEntityList = new ArrayList<>();
        for(SportTargetEntity entity : dataList){
            requestBodyEntityList.add(new RequestBodyEntity(DATA_TYPE_SPORT_FLAG,entity));
        }
        BaseListRequestEntity<RequestBodyEntity> requestEntity = new BaseListRequestEntity<>();
        requestEntity.setDataList(requestBodyEntityList);

        Gson gson = new Gson();
        String json = gson.toJson(requestEntity);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        return RemoteDataStore.getInstance().uploadSportFlag(requestBody).compose(Transformer.schedulersTransformer());
    }

    /**
     * Deletes one manually measured record on the server. type is the dataType of
     * ManuallyRecordActivity: 1 heart rate, 2 blood oxygen, 14 stress, 3 blood pressure (other
     * types are not kept on the server). The server knows a record by its device mac and record
     * time, as uploaded, so both are read from the local row, which the local delete only marks.
     */
    public void deleteManuallyData(int type,long id){
        DaoSession daoSession = DbManager.getDaoSession();
        switch (type) {
            case 1://心率
                // Looks the row up by its primary key. An id that is not found ends the call
                // without any request.
                HeartDateEntity heartDateEntity = daoSession.getHeartDateEntityDao().queryBuilder().where(HeartDateEntityDao.Properties.Id.eq(id)).unique();
                if (heartDateEntity == null)
                    return;
                RemoteDataStore.getInstance().deleteHeartRate(deleteRequestBody(heartDateEntity.getDeviceMac(), heartDateEntity.getTime(), null))
                        .compose(Transformer.schedulersTransformer())
                        // A response with a non-200 code counts as success when it still carries
                        // an access token.
                        .subscribe(new Observer<BaseResponseEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(BaseResponseEntity baseResponseEntity) {
                                if (baseResponseEntity.getCode() != 200 && StringUtils.isEmpty(baseResponseEntity.getAccess_token())) {
                                    onError(new Exception(baseResponseEntity.getMsg()));
                                } else {
                                    LogUtils.d("手动心率数据删除成功");
                                }
                            }

                            // Left empty: a failed delete is neither retried nor reported. No
                            // disposable is kept either, so stopSync does not cancel this request.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
            case 2://血氧
                BloodOxygenEntity bloodOxygenEntity = daoSession.getBloodOxygenEntityDao().queryBuilder().where(BloodOxygenEntityDao.Properties.Id.eq(id)).unique();
                if (bloodOxygenEntity == null)
                    return;
                // The mac and time come from the stored blood oxygen row, and the body is built
                // the same way as for heart rate.
                RemoteDataStore.getInstance().deleteBo(deleteRequestBody(bloodOxygenEntity.getDeviceMac(), bloodOxygenEntity.getTime(), null))
                        .compose(Transformer.schedulersTransformer())
                        // A non-200 response that carries an access token is still logged as
                        // success.
                        .subscribe(new Observer<BaseResponseEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(BaseResponseEntity baseResponseEntity) {
                                if (baseResponseEntity.getCode() != 200 && StringUtils.isEmpty(baseResponseEntity.getAccess_token())) {
                                    onError(new Exception(baseResponseEntity.getMsg()));
                                } else {
                                    LogUtils.d("手动血氧数据删除成功");
                                }
                            }

                            // Left empty, so a rejected or failed blood oxygen delete passes
                            // without any log entry.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
            case 14://压力
                StressEntity stressEntity = daoSession.getStressEntityDao().queryBuilder().where(StressEntityDao.Properties.Id.eq(id)).unique();
                if (stressEntity == null)
                    return;
                // The stress row's mac and time are what identify the record on the server.
                RemoteDataStore.getInstance().deleteStress(deleteRequestBody(stressEntity.getDeviceMac(), stressEntity.getTime(), null))
                        .compose(Transformer.schedulersTransformer())
                        // A non-200 code alone is not treated as failure while an access token is
                        // present.
                        .subscribe(new Observer<BaseResponseEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(BaseResponseEntity baseResponseEntity) {
                                if (baseResponseEntity.getCode() != 200 && StringUtils.isEmpty(baseResponseEntity.getAccess_token())) {
                                    onError(new Exception(baseResponseEntity.getMsg()));
                                } else {
                                    LogUtils.d("手动压力数据删除成功");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
            case 3://血压
                BloodPressureEntity bloodPressureEntity = daoSession.getBloodPressureEntityDao().queryBuilder().where(BloodPressureEntityDao.Properties.Id.eq(id)).unique();
                if (bloodPressureEntity == null)
                    return;
                // Blood pressure uses the same body as the other manually entered types, with no
                // sport type.
                RemoteDataStore.getInstance().deleteBp(deleteRequestBody(bloodPressureEntity.getDeviceMac(), bloodPressureEntity.getTime(), null))
                        .compose(Transformer.schedulersTransformer())
                        // A non-200 response with an access token still takes the success log
                        // branch.
                        .subscribe(new Observer<BaseResponseEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(BaseResponseEntity baseResponseEntity) {
                                if (baseResponseEntity.getCode() != 200 && StringUtils.isEmpty(baseResponseEntity.getAccess_token())) {
                                    onError(new Exception(baseResponseEntity.getMsg()));
                                } else {
                                    LogUtils.d("手动血压数据删除成功");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Deletes one workout on the server, known there by device mac, record time and sport type.
     */
    public void deleteSport(String macAddress, long time, int sportType){
        // sportType is sent exactly as the caller passes it. Unlike uploadSport, this method
        // converts no type.
        RemoteDataStore.getInstance().deleteSport(deleteRequestBody(macAddress, time, sportType))
                .compose(Transformer.schedulersTransformer())
                // A response counts as failed only when its code is not 200 and it has no access
                // token.
                .subscribe(new Observer<BaseResponseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponseEntity baseResponseEntity) {
                        if (baseResponseEntity.getCode() != 200 && StringUtils.isEmpty(baseResponseEntity.getAccess_token())) {
                            onError(new Exception(baseResponseEntity.getMsg()));
                        } else {
                            LogUtils.d("运动数据删除成功");
                        }
                    }

                    // Left empty, so a workout delete that fails is not reported to anyone.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * JSON body naming one record the way the uploads name it: btMac, recordTime in seconds and,
     * for a workout, its sportType.
     */
    private RequestBody deleteRequestBody(String btMac, long time, Integer sportType){
        Map<String, Object> params = new HashMap<>();
        // A null or empty mac is sent as "unknown".
        params.put("btMac", StringUtils.isEmpty(btMac) ? "unknown" : btMac);
        // The time is in milliseconds and is sent in seconds, truncated: 90500 becomes 90.
        params.put("recordTime", time / 1000);
        if (sportType != null)
            params.put("sportType", sportType);
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
    }

    /**
     * Rebuilds one WatchTotalEntity per day from every stored step row. Rows are grouped by
     * getHourTime(time, 0) + 1, and their steps, distances and calories are summed. A new row is
     * saved for each day, and today's step sum is also written to preferences as the current
     * count.
     */
    private void initWatchTotalEntity(){
        WatchTotalEntityDao totalEntityDao = DbManager.getDaoSession().getWatchTotalEntityDao();
        StepEntityDao stepEntityDao = DbManager.getDaoSession().getStepEntityDao();
        Map<Long,List<StepEntity>> mapStepEntities = new HashMap<>();
        // Reads the whole step table in ascending time order, not just the rows imported in this
        // pass.
        List<StepEntity>  stepEntities = stepEntityDao.queryBuilder().orderAsc(StepEntityDao.Properties.Time).list();
        if(stepEntities!=null&&stepEntities.size()>0){
            for(StepEntity e : stepEntities){
                long time = DateUtil.getHourTime(e.getTime(),0) +1;
                if(mapStepEntities.containsKey(time)){
                    mapStepEntities.get(time).add(e);
                }else {
                    List<StepEntity> entityList = new ArrayList<>();
                    entityList.add(e);
                    mapStepEntities.put(time,entityList);
                }
            }
        }

        for(Map.Entry<Long,List<StepEntity>> entry : mapStepEntities.entrySet()){
            int totalStep = 0;
            BigDecimal totalDistance = new BigDecimal(0);
            float totalCalories = 0;
            for(StepEntity e : entry.getValue()){
                totalStep += e.getStep();
                // Distances are added as BigDecimal so that a long run of small float values keeps
                // its precision while being summed.
                totalDistance = totalDistance.add(new BigDecimal(e.getDistance()));
                totalCalories += e.getCalories();
            }
            WatchTotalEntity watchTotalEntity = new WatchTotalEntity();
            watchTotalEntity.setId(null);
            watchTotalEntity.setSteps(totalStep);
            // The calorie sum is multiplied back by 1000, reversing the division done when step
            // rows are imported.
            watchTotalEntity.setCalorie(totalCalories * 1000f);
            watchTotalEntity.setDeepSleep(0L);
            watchTotalEntity.setLightSleep(0L);
            watchTotalEntity.setTime(entry.getKey());
            // basisDistance is the total times 100000, truncated to an int: a total of 4.2 gives
            // 420000.
            watchTotalEntity.setBasisDistance(totalDistance.multiply(new BigDecimal(Float.toString(100000f))).intValue());
            // Home reads the day's distance in m from distance (to the cm: 4.2 km gives 4200).
            watchTotalEntity.setDistance(totalDistance.multiply(new BigDecimal(1000)).setScale(2, RoundingMode.HALF_UP).floatValue());
            // The id is null, so save inserts a new row. syncWatchData has already emptied this
            // table through clearData, so each day ends up with one row per sync.
            totalEntityDao.save(watchTotalEntity);
            if(DateUtil.isToday(entry.getKey())){
                SharedPreferencesUtil.getInstance().setNowStep(watchTotalEntity.getSteps());
            }
        }
    }

    /**
     * For sdkType 1, only the listed sport type codes count as distance sports; for any other
     * sdkType, every sport does. parseDataOb uses the result to decide whether to keep the
     * distance.
     */
    private boolean isDistanceSport(int sdkType, int sportType) {
        boolean isDistanceSport;

        if (sdkType == 1) {
            switch (sportType) {
                case 4:
                case 14:
                case 15:
                case 24:
                case 25:
                case 31:
                case 32:
                case 38:
                case 39:
                case 42:
                case 97:
                case 104:
                case 116:
                    isDistanceSport = true;
                    break;
                default:
                    isDistanceSport = false;
                    break;
            }
        } else {
            isDistanceSport = true;
        }

        return isDistanceSport;
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Deletes all rows from the medal, menstrual, GPS, measurement, step, sleep, weight,
        // sport, card, total and target tables, with no filter. syncWatchData calls this before
        // polling, and any caller also loses rows that are still waiting to be uploaded.
        DbManager.getDaoSession().getMedalRecordEntityDao().deleteAll();
        DbManager.getDaoSession().getMedalEntityDao().deleteAll();
        DbManager.getDaoSession().getMenstrualEntityDao().deleteAll();
        DbManager.getDaoSession().getLatLngEntityDao().deleteAll();
        DbManager.getDaoSession().getBloodOxygenEntityDao().deleteAll();
        DbManager.getDaoSession().getBloodPressureEntityDao().deleteAll();
        DbManager.getDaoSession().getHeartDateEntityDao().deleteAll();
        DbManager.getDaoSession().getStressEntityDao().deleteAll();
        DbManager.getDaoSession().getStepEntityDao().deleteAll();
        DbManager.getDaoSession().getSleepEntityDao().deleteAll();
        DbManager.getDaoSession().getSleepStateEntityDao().deleteAll();
        DbManager.getDaoSession().getWeightEntityDao().deleteAll();
        DbManager.getDaoSession().getSportEntityDao().deleteAll();
        DbManager.getDaoSession().getSportDetailsEntityDao().deleteAll();
        DbManager.getDaoSession().getMainCardEntityDao().deleteAll();
        DbManager.getDaoSession().getWatchTotalEntityDao().deleteAll();
        DbManager.getDaoSession().getSportTargetEntityDao().deleteAll();
    }

}
