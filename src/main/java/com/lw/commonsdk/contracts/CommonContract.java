/*
 * Wires a view callback interface to a presenter that runs the app's shared remote requests and
 * keeps their results on disk and in local DAO tables. Downloads stream a response body to a file
 * on the I/O scheduler. The presenter then switches to the main thread and branches on an integer
 * file type: it parses config JSON into the database, unzips files and passes them to the device
 * SDK, or hands the files to the view. The other requests use the shared scheduler transformer
 * with ResponseObserver subclasses and report back through the inherited mView field.
 * Advertisement rows are kept per device number with a latestData flag and a hasShow flag, which
 * the sync, lookup and mark-shown methods all read and write. Watch config fetching falls back to
 * a bundled default JSON whenever the remote path fails.
 */
package com.lw.commonsdk.contracts;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.google.gson.reflect.TypeToken;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.contracts.request.UpdateUserInfo;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.entities.AppVersionEntity;
import com.lw.commonsdk.entities.BaseListResponseEntity;
import com.lw.commonsdk.entities.BaseResponseEntity;
import com.lw.commonsdk.entities.CommonConfigFileEntity;
import com.lw.commonsdk.entities.CountryEntity;
import com.lw.commonsdk.entities.UserInfoEntity;
import com.lw.commonsdk.entities.kt.AGPSEntity;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.gen.AdvertisementDetailsEntity;
import com.lw.commonsdk.gen.AdvertisementDetailsEntityDao;
import com.lw.commonsdk.gen.AdvertisementEntity;
import com.lw.commonsdk.gen.AdvertisementEntityDao;
import com.lw.commonsdk.gen.CommonConfigEntity;
import com.lw.commonsdk.gen.CommonConfigEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.models.AdvertisementModel;
import com.lw.commonsdk.models.BillStyleModel;
import com.lw.commonsdk.models.kt.FaqModel;
import com.lw.commonsdk.rx.ResponseObserver;
import com.lw.commonsdk.rx.RetryWithDelay;
import com.lw.commonsdk.rx.Transformer;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.FileUtils;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public interface CommonContract {
    /**
     * Every callback has an empty default body, so a screen implements only the ones it needs.
     */
    interface View extends RequestContract.View {
        /**
         * Called by the presenter after the watch config table has been filled, whether from a
         * downloaded file or from the bundled default.
         */
        default void getWatchConfig() {
        }

        default void renderShareData(List<BillStyleModel> billBackgroundModelList, List<BillStyleModel> billStyleModelList, List<BillStyleModel> fontStyleModelList) {
        }

        /**
         * Receives the file saved for download type 5, which is null when saveFile caught an
         * exception.
         */
        default void renderShareFontData(File file) {
        }

        /**
         * Receives the entries of an extraction folder, from download type 8 or from
         * unzipCustomDialFile.
         */
        default void renderCustomFiles(List<File> fileList) {
        }

        /**
         * Receives the ad chosen by getAdByDevice, and only when that ad has at least one detail
         * row.
         */
        default void renderAdvertisement(AdvertisementEntity advertisementEntity) {}

        /**
         * Receives the list from the FAQ response, as delivered by getFap.
         */
        default void renderFaq(List<FaqModel> faqModelList) {
        }

        /**
         * Called only when the server's version string differs from the hard-coded current version
         * in getNewAppVersion.
         */
        default void renderAppVersion(AppVersionEntity appVersionEntity) {
        }
    }

    /**
     * Each public method starts one remote request or one local lookup; mView and the observer
     * plumbing come from the RequestContract base presenter.
     */
    class Presenter extends RequestContract.Presenter<View> {

        /**
         * Types 5, 6 and 10 never read the unzip folder name, so callers of those types use this
         * overload with an empty one.
         */
        public void downloadFile(String url, String fileName, int fileType, List<Integer> sportTypes) {
            downloadFile(url, fileName, fileType, sportTypes, "");
        }

        /**
         * fileType chooses what happens after the file is saved: 5 gives a share font to the view,
         * 6 loads config JSON into the database, 7 filters sport files and pushes them to the SDK,
         * 8 unzips and lists custom files, and 10 passes an AGPS file to the SDK. Any other value
         * only saves the file. sportTypes is read only by type 7, and unzipFileName only by types
         * 7 and 8.
         */
        public void downloadFile(String url, String fileName, int fileType, List<Integer> sportTypes, String unzipFileName) {
            // A one-element array lets the doOnNext lambda hand the saved file to onComplete,
            // because a lambda cannot assign a captured local. It is written on the I/O thread and
            // read on the main thread after observeOn.
            final File[] savedFile = new File[1];
            // Saving happens in doOnNext before the switch to the main thread, so the disk write
            // and any unzip stay on the I/O scheduler and onComplete only sees the finished
            // result.
            RemoteDataStore.getInstance().downloadFile(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    //Retrofit的Api请求在请求失败时进行最多2次的重试操作
                    .retryWhen(new RetryWithDelay(2, 1))
                    //将下载内容保存为文件
                    .doOnNext(responseBody -> savedFile[0] = saveFile(responseBody, fileName, fileType))
                    //在调用层调用异常的时候进行调用
                    .doOnError(throwable -> {
                        // This sits after retryWhen, so it logs only the error that survives the
                        // retries; that same error then reaches onError below.
                        LogUtils.d("doOnError:" + throwable.toString());
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    //发布者 -> 观察者
                    .subscribe(new Observer<ResponseBody>() {
                        /**
                         * Set in onSubscribe so onComplete can dispose this download's subscription.
                         */
                        private Disposable mDownloadDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDownloadDisposable = d;
                            LogUtils.d("下载文件:onSubscribe");
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            LogUtils.d("下载文件：onNext");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.d("下载文件：onError\n" + e.toString());
                            // Only a failed config download has a fallback: the bundled default
                            // config is loaded, so the view still gets complete and
                            // getWatchConfig.
                            if (fileType == 6) {
                                getDefaultConfig();
                            }
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.d("下载文件：onComplete");
                            // savedFile[0] is null when saveFile caught an exception. For type 6
                            // that makes the parse below throw, and the catch then loads the
                            // defaults.
                            File mFile = savedFile[0];
                            switch (fileType) {
                                case 5:
                                    //分享分享字体
                                    mView.renderShareFontData(mFile);
                                    break;
                                case 6:
                                    // The stream has already terminated here, so disposing only
                                    // releases the subscription; types 5 and 10 skip this step.
                                    if (mDownloadDisposable != null) {
                                        mDownloadDisposable.dispose();
                                    }
                                    try {
                                        // For type 6, saveFile has already extracted the zip and
                                        // returned its first entry, so mFile is read directly as
                                        // JSON text.
                                        String json = FileUtils.getStringToFile(mFile.getAbsolutePath());
                                        Type type = new TypeToken<ArrayList<CommonConfigEntity>>() {
                                        }.getType();
                                        //表盘配置
                                        List<CommonConfigEntity> configEntityList = GsonUtils.fromJson(json, type);
                                        CommonConfigEntityDao commonConfigEntityDao = DbManager.getDaoSession().getCommonConfigEntityDao();
                                        // All rows are written in one transaction, and rows with
                                        // an existing primary key are replaced, so a fresh
                                        // download overwrites earlier config instead of adding
                                        // duplicates.
                                        commonConfigEntityDao.insertOrReplaceInTx(configEntityList);
                                        // complete comes before getWatchConfig, the same order
                                        // getDefaultConfig uses, so the view sees one sequence on
                                        // both paths.
                                        mView.complete();
                                        mView.getWatchConfig();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        getDefaultConfig();
                                    }
                                    break;
                                case 7:
                                    if (mDownloadDisposable != null) {
                                        mDownloadDisposable.dispose();
                                    }
                                    try {
                                        // The zip is extracted into a folder named unzipFileName
                                        // inside the app's external Downloads directory.
                                        File file = new File(TorreVikApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), unzipFileName);
                                        List<File> sportFileList = ZipUtils.unzipFile(mFile, file);
                                        //根据APP排序的顺序过滤文件
                                        List<File> list = new ArrayList<>();
                                        // The outer loop runs over sportTypes, so the output
                                        // follows the app's order rather than the zip's order. A
                                        // file matches when its name with ".bin" removed equals
                                        // the number. For example, types [3, 1] with entries
                                        // 1.bin, 2.bin and 3.bin give [3.bin, 1.bin]; 2.bin is
                                        // dropped, and a type with no file adds nothing.
                                        for (Integer sportType : sportTypes) {
                                            for (File sportFile : sportFileList) {
                                                if (StringUtils.equals(sportFile.getName().replace(".bin", ""), sportType.toString())) {
                                                    list.add(sportFile);
                                                }
                                            }
                                        }
                                        // The filtered list goes to the SDK even when it is empty
                                        // because nothing matched.
                                        SdkManager.getInstance().pushMoreSport(list);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 8:
                                    if (mDownloadDisposable != null) {
                                        mDownloadDisposable.dispose();
                                    }
                                    try {
                                        File file = new File(TorreVikApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), unzipFileName);
                                        ZipUtils.unzipFile(mFile, file);
                                        // Lists every entry now in the folder, including any left
                                        // there by an earlier extraction into the same name.
                                        mView.renderCustomFiles(Arrays.asList(new File(file.getAbsolutePath()).listFiles()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 10:
                                    // The AGPS file is handed to the SDK exactly as saved, with no
                                    // unzip step.
                                    SdkManager.getInstance().updateAGps(mFile);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        }

        /**
         * Saves into the app's external Downloads directory when external storage is mounted, and
         * into the internal files directory otherwise. It then streams the body there in 4096-byte
         * chunks. For type 6 it unzips the result and returns the first extracted entry; for every
         * other type it returns the saved file. Any exception, including a rejected name, yields
         * null.
         */
        private File saveFile(ResponseBody body, String fileName, int fileType) {
            File file = null;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                File dir;
                if (StringUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
                    dir = TorreVikApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    file = new File(dir, fileName);
                    LogUtils.d("保存文件在外部SD卡：" + file.getAbsolutePath() + "");
                } else {
                    dir = TorreVikApplication.getInstance().getFilesDir();
                    file = new File(dir, fileName);
                    LogUtils.d("保存文件在内部沙盒：" + file);
                }
                // Rejects a fileName that resolves outside dir. For example, "../x.zip"
                // canonicalises to the parent directory, fails the prefix check, and the thrown
                // IOException is caught, so null is returned.
                if (!isInsideDir(dir, file)) {
                    throw new IOException("Invalid file name: " + fileName);
                }

                byte[] fileReader = new byte[4096];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                int read;
                // read returns -1 at end of stream, and only the count actually read is written,
                // so the last chunk is not padded. For example, 10000 bytes arrive as writes of
                // 4096, 4096 and 1808.
                while ((read = inputStream.read(fileReader)) != -1) {
                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                }

                outputStream.flush();

                if (fileType == 6) {
                    // The config zip is extracted into the external Downloads directory itself,
                    // since the child name is empty, and the first entry is returned. The JSON
                    // file is therefore expected to be the first entry in the archive.
                    List<File> files = ZipUtils.unzipFile(file, new File(TorreVikApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ""));
                    return files.get(0);
                }

                return file;
            } catch (Exception e) {
                LogUtils.d("保存文件异常：" + e);
                return null;
            } finally {
                // Both streams are closed even after an earlier exception. Because this catch
                // returns null from inside finally, a failure while closing replaces the file that
                // the try block would have returned.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception e) {
                    LogUtils.d("保存文件异常：" + e);
                    return null;
                }
            }
        }

        /**
         * Canonical paths resolve "." and ".." segments, so a name cannot escape dir with relative
         * steps. A null dir falls back to the canonical path of the current working directory.
         */
        private static boolean isInsideDir(File dir, File file) throws IOException {
            String base = (dir != null ? dir : new File("")).getCanonicalPath();
            // The separator is appended so that a base of "/a/dl" does not accept a path such as
            // "/a/dl2/x" by plain prefix matching.
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        }

        /**
         * Posts the stored token and user id as JSON and stores the token that comes back. If the
         * profile has not been flagged compatible, it then resends the stored profile through
         * updateUserInfo, which sets that flag on success.
         */
        public void getToken() {
            JSONObject jsonObject = new JSONObject();
            SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
            try {
                jsonObject.put("xtoken", sharedPreferencesUtil.getUserToken());
                jsonObject.put("userIdentify", sharedPreferencesUtil.getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With a MediaType that names no charset, OkHttp encodes this string body as UTF-8.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().getToken(requestBody)
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseResponseEntity<UserInfoEntity>>(this) {

                        @Override
                        public void successful(BaseResponseEntity<UserInfoEntity> userInfoEntityBaseResponseEntity) {
                            sharedPreferencesUtil.setUserToken(userInfoEntityBaseResponseEntity.getData().getToken());
                            // The last two characters of the stored height and weight strings are
                            // cut off before parsing, so "175cm" gives 175 and "65.5kg" gives
                            // 65.5. The birthday is divided by 1000, taking a millisecond value
                            // down to seconds. A sex of 1 stays 1, and any other value is sent as
                            // 2.
                            if (!sharedPreferencesUtil.isUserCompatible()) {
                                String height = sharedPreferencesUtil.getUserHeight();
                                String weight = sharedPreferencesUtil.getUserWeight();
                                updateUserInfo(sharedPreferencesUtil.getUserAvatars(), (int) (sharedPreferencesUtil.getUserBirthday() / 1000),
                                        sharedPreferencesUtil.getUserName(), sharedPreferencesUtil.getUserSex() == 1 ? 1 : 2,
                                        Integer.parseInt(height.substring(0, height.length() - 2)),
                                        Double.parseDouble(weight.substring(0, weight.length() - 2)));
                            }
                        }
                    });
        }

        /**
         * Sends the same request as getToken but only stores the returned token, with no profile
         * resend.
         */
        public void getV2Token() {
            JSONObject jsonObject = new JSONObject();
            SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
            try {
                jsonObject.put("xtoken", sharedPreferencesUtil.getUserToken());
                jsonObject.put("userIdentify", sharedPreferencesUtil.getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().getToken(requestBody)
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseResponseEntity<UserInfoEntity>>(this) {

                        @Override
                        public void successful(BaseResponseEntity<UserInfoEntity> userInfoEntityBaseResponseEntity) {
                            sharedPreferencesUtil.setUserToken(userInfoEntityBaseResponseEntity.getData().getToken());
                        }
                    });
        }

        /**
         * On success the profile is flagged compatible, which stops getToken from resending it on
         * later token refreshes.
         */
        public void updateUserInfo(String userAvatars, int userBirthday, String userName, int userSex, int stature, double userWeight) {
            RemoteDataStore.getInstance().updateUserInfo(new UpdateUserInfo(userAvatars, userBirthday, userName, userSex, stature, userWeight))
                    .subscribeOn(Schedulers.io())
                    //Retrofit的Api请求在请求失败时进行最多2次的重试操作
                    .retryWhen(new RetryWithDelay(2, 1))
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                        @Override
                        public void successful(BaseResponseEntity baseResponseEntity) {
                            SharedPreferencesUtil.getInstance().setUserCompatible(true);
                        }
                    });
        }

        /**
         * When processStatus is 2, the file at dataFileUrl is downloaded as type 6. Any other
         * status sends this request again from inside the callback, so polling repeats until
         * status 2 arrives or a request fails.
         */
        public void getConfig() {
            RemoteDataStore.getInstance().getConfig()
                    .subscribeOn(Schedulers.io())
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseResponseEntity<CommonConfigFileEntity>>(this) {

                        @Override
                        public void successful(BaseResponseEntity<CommonConfigFileEntity> commonConfigFileEntityBaseResponseEntity) {
                            if (commonConfigFileEntityBaseResponseEntity.getData().getProcessStatus() == 2) {
                                downloadFile(commonConfigFileEntityBaseResponseEntity.getData().getDataFileUrl(), "default_config.zip", 6, new ArrayList<>());
                            } else {
                                getConfig();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request loads the bundled defaults, so the view still
                            // receives complete and getWatchConfig.
                            getDefaultConfig();
                        }
                    });
        }

        /**
         * Loads watch_config/default_config.json through TorreVikUtil.getJson and writes it with
         * insert-or-replace. It serves three fallbacks: a failed type 6 download, a type 6 file
         * that cannot be parsed, and a failed getConfig request.
         */
        private void getDefaultConfig() {
            CommonConfigEntityDao commonConfigEntityDao = DbManager.getDaoSession().getCommonConfigEntityDao();
            String json = TorreVikUtil.getJson("watch_config/default_config.json");
            Type type = new TypeToken<ArrayList<CommonConfigEntity>>() {
            }.getType();
            //表盘配置
            List<CommonConfigEntity> configEntityList = GsonUtils.fromJson(json, type);
            commonConfigEntityDao.insertOrReplaceInTx(configEntityList);
            mView.complete();
            mView.getWatchConfig();
        }

        /**
         * If the target folder already exists, its current contents are listed without extracting
         * again, so a changed zip is not applied until that folder is gone. Otherwise the zip is
         * extracted and then listed. An extraction failure is only logged, and the view gets no
         * callback in that case.
         */
        public void unzipCustomDialFile(Context context, File file, String unzipFileName) {
            File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), unzipFileName);
            if (dir.exists()) {
                LogUtils.d("文件已经解压");
                List<File> fileList = Arrays.asList(new File(dir.getAbsolutePath()).listFiles());
                mView.renderCustomFiles(fileList);
            } else {
                LogUtils.d("文件未解压");
                try {
                    File f = new File(TorreVikApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), unzipFileName);
                    ZipUtils.unzipFile(file, f);
                    mView.renderCustomFiles(Arrays.asList(new File(dir.getAbsolutePath()).listFiles()));
                } catch (Exception e) {
                    LogUtils.d("e:" + e.getMessage());
                }
            }
        }

        /**
         * Runs only when the device is bound, a country has been cached, and the stored device
         * number is non-empty and not "0". Otherwise it returns without sending a request. The
         * local tables are synced in doOnNext, and successful then reads place 1 back from the
         * synced tables.
         */
        public void getAdvertisement() {
            JSONObject jsonObject = new JSONObject();
            String deviceNum = SharedPreferencesUtil.getInstance().getDeviceNum();
            CountryEntity countryEntity = (CountryEntity) CacheDoubleUtils.getInstance().getSerializable("country_info");
            if (!SharedPreferencesUtil.getInstance().isUnbind() && countryEntity != null && !StringUtils.isEmpty(deviceNum) && !deviceNum.equals("0")) {
                try {
                    jsonObject.put("countryId", countryEntity.getCountryId());
                    jsonObject.put("adapterNum", deviceNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                RemoteDataStore.getInstance().getAdvertisement(requestBody)
                        .doOnNext(advertisementModelBaseListResponseEntity -> {
                            List<AdvertisementModel> adList = advertisementModelBaseListResponseEntity.getData().getList();
                            // A missing or empty ad list from the server deletes every ad and
                            // detail row stored for this device.
                            if (adList != null && !adList.isEmpty()) {
                                AdvertisementEntityDao advertisementEntityDao = DbManager.getDaoSession().getAdvertisementEntityDao();
                                AdvertisementDetailsEntityDao advertisementDetailsEntityDao = DbManager.getDaoSession().getAdvertisementDetailsEntityDao();
                                List<AdvertisementEntity> advertisementEntityList = advertisementEntityDao.queryBuilder().where(AdvertisementEntityDao.Properties.DeviceNum.eq(deviceNum)).list();
                                List<AdvertisementEntity> advertisementAll = new ArrayList<>();
                                List<AdvertisementDetailsEntity> advertisementDetailsEntities = new ArrayList<>();
                                // On the first sync for this device, every ad is inserted as
                                // latest and not yet shown. Each detail row gets a null id, so the
                                // DAO assigns its key.
                                if (advertisementEntityList.isEmpty()) {
                                    //新增数据到数据库
                                    for (AdvertisementModel advertisementModel : adList) {
                                        advertisementAll.add(new AdvertisementEntity(advertisementModel.getAdId(), advertisementModel.getUpdateTime(), advertisementModel.getAdPlace(), deviceNum,
                                                false, true));
                                        for (AdvertisementModel.AdDetails adDetails : advertisementModel.getDetails()) {
                                            advertisementDetailsEntities.add(new AdvertisementDetailsEntity(null
                                                    , advertisementModel.getAdId(), adDetails.getAdTarget(), adDetails.getAdImg(), adDetails.getTargetType()));
                                        }
                                    }
                                    advertisementEntityDao.insertInTx(advertisementAll);
                                    advertisementDetailsEntityDao.insertInTx(advertisementDetailsEntities);
                                } else {
                                    //1，把当前设备保存所有广告（_latestData为true的数据）的状态置为false
                                    List<AdvertisementEntity> advertisementEntities = advertisementEntityDao.queryBuilder().where(AdvertisementEntityDao.Properties.DeviceNum.eq(deviceNum),
                                            AdvertisementEntityDao.Properties.LatestData.eq(true)).list();
                                    for (AdvertisementEntity advertisementEntity : advertisementEntities) {
                                        advertisementEntity.setLatestData(false);
                                    }
                                    // After this step, only ads that appear in the new list get
                                    // latestData back in the loop below. Ads the server dropped
                                    // stay in the table with latestData false, and getAdByDevice
                                    // skips them.
                                    advertisementEntityDao.updateInTx(advertisementEntities);

                                    //2，比对保存的数据和网络请求下来的数据是否有差异，根据差异处理数据（根据updateTime判断是否有差异）
                                    for (AdvertisementModel advertisementModel : adList) {
                                        //2.1，如果存在保存的数据中，则判断保存的updateTime是否较旧，不旧则把_latestData的状态置为true,
                                        //                                             较旧则把保存的数据新的updateTime以及新的Details数据更新，同时把_latestData的状态置为true
                                        AdvertisementEntity advertisement = advertisementEntityDao.queryBuilder().where(AdvertisementEntityDao.Properties.DeviceNum.eq(deviceNum),
                                                AdvertisementEntityDao.Properties.AdId.eq(advertisementModel.getAdId())).unique();
                                        if (advertisement != null) {
                                            // A newer server time refreshes the row. For example,
                                            // a stored updateTime of 100 against a server value of
                                            // 120 updates the place and time, resets hasShow so
                                            // the ad shows again, and replaces its details. An
                                            // equal or older time only restores latestData.
                                            if (advertisement.getUpdateTime() < advertisementModel.getUpdateTime()) {
                                                advertisement.setAdPlace(advertisementModel.getAdPlace());
                                                advertisement.setHasShow(false);
                                                advertisement.setUpdateTime(advertisementModel.getUpdateTime());
                                                advertisement.setLatestData(true);
                                                advertisementEntityDao.update(advertisement);

                                                //删除保存的Details广告，并保存现在返回下来的Details广告
                                                advertisementDetailsEntityDao.deleteInTx(advertisement.getAdDetails());
                                                // Replacement details are collected into the shared
                                                // list and inserted with the batch at the end, not
                                                // here.
                                                for (AdvertisementModel.AdDetails adDetails : advertisementModel.getDetails()) {
                                                    advertisementDetailsEntities.add(new AdvertisementDetailsEntity(null
                                                            , advertisementModel.getAdId(), adDetails.getAdTarget(), adDetails.getAdImg(), adDetails.getTargetType()));
                                                }
                                            } else {
                                                advertisement.setLatestData(true);
                                                advertisementEntityDao.update(advertisement);
                                            }
                                        } else {
                                            //2.2，如果不存在保存的数据中，则把同一_place中_latestData为true的广告的状态置为false，并新增这条广告
                                            AdvertisementEntity oldAdvertisement = advertisementEntityDao.queryBuilder()
                                                    .where(AdvertisementEntityDao.Properties.DeviceNum.eq(deviceNum),
                                                            AdvertisementEntityDao.Properties.AdPlace.eq(advertisementModel.getAdPlace()),
                                                            AdvertisementEntityDao.Properties.LatestData.eq(true))
                                                    .limit(1)
                                                    .unique();

                                            // Step 1 already cleared every latest flag for this
                                            // device, so this query can only find an existing ad
                                            // that was re-flagged earlier in this same loop with
                                            // the same place. Only one such row is cleared,
                                            // because of the limit.
                                            if (oldAdvertisement != null) {
                                                oldAdvertisement.setLatestData(false);
                                                advertisementEntityDao.update(oldAdvertisement);
                                            }
                                            advertisementAll.add(new AdvertisementEntity(advertisementModel.getAdId(), advertisementModel.getUpdateTime(), advertisementModel.getAdPlace(), deviceNum,
                                                    false, true));
                                            for (AdvertisementModel.AdDetails adDetails : advertisementModel.getDetails()) {
                                                advertisementDetailsEntities.add(new AdvertisementDetailsEntity(null
                                                        , advertisementModel.getAdId(), adDetails.getAdTarget(), adDetails.getAdImg(), adDetails.getTargetType()));
                                            }
                                        }
                                    }

                                    // New ads and all collected detail rows, from both updated and
                                    // new ads, are inserted in two batches once the loop ends.
                                    advertisementEntityDao.insertInTx(advertisementAll);
                                    advertisementDetailsEntityDao.insertInTx(advertisementDetailsEntities);
                                }
                            } else {
                                deleteAdByDevice(deviceNum);
                            }
                        })
                        .compose(Transformer.schedulersTransformer())
                        .subscribe(new ResponseObserver<BaseListResponseEntity<AdvertisementModel>>(this) {
                            @Override
                            public void successful(BaseListResponseEntity<AdvertisementModel> advertisementEntityBaseListResponseEntity) {
                                // Runs after doOnNext has synced the tables, so the lookup sees
                                // the newly stored ads.
                                getAdByDevice(deviceNum, 1);
                            }
                        });
            }
        }

        /**
         * The bound check reads the stored device number, while the queries filter by the
         * deviceNum argument. Places 1 and 2 pick the latest ad not yet shown, with the highest
         * adId first. Place 3 ignores hasShow. Any other place leaves the entity null, and nothing
         * is rendered.
         */
        public void getAdByDevice(String deviceNum, int adPlace) {
            String deviceNum1 = SharedPreferencesUtil.getInstance().getDeviceNum();
            if (!SharedPreferencesUtil.getInstance().isUnbind() && !StringUtils.isEmpty(deviceNum1) && !deviceNum1.equals("0")) {
                AdvertisementEntity advertisementEntity = null;
                AdvertisementEntityDao advertisementEntityDao = DbManager.getDaoSession().getAdvertisementEntityDao();
                // Detaching drops the DAO's cached entities, so the queries below build objects
                // from current table rows rather than returning instances cached from earlier
                // loads.
                advertisementEntityDao.detachAll(); // 清除缓存

                switch (adPlace) {
                    case 1: {
                        advertisementEntity = advertisementEntityDao.queryBuilder()
                                .where(AdvertisementEntityDao.Properties.DeviceNum.eq(deviceNum),
                                        AdvertisementEntityDao.Properties.AdPlace.eq(adPlace),
                                        AdvertisementEntityDao.Properties.HasShow.eq(false),
                                        AdvertisementEntityDao.Properties.LatestData.eq(true))
                                .orderDesc(AdvertisementEntityDao.Properties.AdId)
                                .limit(1)
                                .unique();
                    }
                    break;
                    case 2: {
                        advertisementEntity = advertisementEntityDao.queryBuilder()
                                .where(AdvertisementEntityDao.Properties.DeviceNum.eq(deviceNum),
                                        AdvertisementEntityDao.Properties.AdPlace.eq(adPlace),
                                        AdvertisementEntityDao.Properties.HasShow.eq(false),
                                        AdvertisementEntityDao.Properties.LatestData.eq(true))
                                .orderDesc(AdvertisementEntityDao.Properties.AdId)
                                .limit(1)
                                .unique();
                    }
                    break;
                    case 3: {
                        //不论是否已展示过
                        advertisementEntity = advertisementEntityDao.queryBuilder()
                                .where(AdvertisementEntityDao.Properties.DeviceNum.eq(deviceNum),
                                        AdvertisementEntityDao.Properties.AdPlace.eq(adPlace),
                                        AdvertisementEntityDao.Properties.LatestData.eq(true))
                                .orderDesc(AdvertisementEntityDao.Properties.AdId)
                                .limit(1)
                                .unique();
                    }
                    break;
                }
                if (advertisementEntity != null) {
                    // An ad that has no detail rows is never passed to the view.
                    if (!advertisementEntity.getAdDetails().isEmpty()) {
                        mView.renderAdvertisement(advertisementEntity);
                    }
                }
            }
        }

        /**
         * After this runs, places 1 and 2 no longer select the ad until a newer updateTime from
         * the server resets hasShow; place 3 still returns it.
         */
        public void updateAdvertisement(Long adId) {
            AdvertisementEntityDao advertisementEntityDao = DbManager.getDaoSession().getAdvertisementEntityDao();
            // Looks up by adId for the current device and marks the first match as shown.
            AdvertisementEntity advertisementEntity = advertisementEntityDao.queryBuilder().where(AdvertisementEntityDao.Properties.AdId.eq(adId),
                    AdvertisementEntityDao.Properties.DeviceNum.eq(SharedPreferencesUtil.getInstance().getDeviceNum())).limit(1).unique();
            if (advertisementEntity != null) {
                advertisementEntity.setHasShow(true); //更新本地的数据，表示广告已展示过
                advertisementEntityDao.update(advertisementEntity);
            }
        }

        /**
         * Each ad's detail rows are deleted through its relation first, and then the ad rows
         * themselves; nothing happens when the device has no stored ads.
         */
        private void deleteAdByDevice(String deviceNum) {
            AdvertisementEntityDao advertisementEntityDao = DbManager.getDaoSession().getAdvertisementEntityDao();
            AdvertisementDetailsEntityDao advertisementDetailsEntityDao = DbManager.getDaoSession().getAdvertisementDetailsEntityDao();
            List<AdvertisementEntity> advertisementEntities = advertisementEntityDao.queryBuilder().where(AdvertisementEntityDao.Properties.DeviceNum.eq(deviceNum)).list();
            if (!advertisementEntities.isEmpty()) {
                for (AdvertisementEntity advertisementEntity : advertisementEntities) {
                    advertisementDetailsEntityDao.deleteInTx(advertisementEntity.getAdDetails());
                }
                advertisementEntityDao.deleteInTx(advertisementEntities);
            }
        }

        public void getNewAppVersion() {
            int channelType;
            // Maps a channel name to the numeric channelType the server expects; with the literal
            // given here it yields 4. An unknown name would return before any request is sent.
            switch ("yingyongbao") {
                case "google":
                    channelType = 1;
                    break;
                case "official":
                    channelType = 2;
                    break;
                case "huawei":
                    channelType = 3;
                    break;
                case "yingyongbao":
                    channelType = 4;
                    break;
                default:
                    return;
            }
            // The current version is a fixed string and is compared with the server's string by
            // exact equality, not parsed or ordered.
            String currentVersionCode = "V1.2.1.58";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("platformType", 1);
                jsonObject.put("appType", 18);
                jsonObject.put("channelType", channelType);
                jsonObject.put("version", currentVersionCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().getNewVersion(requestBody)
                    .subscribeOn(Schedulers.io())
                    //Retrofit的Api请求在请求失败时进行最多2次的重试操作
                    .retryWhen(new RetryWithDelay(2, 1))
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseResponseEntity<AppVersionEntity>>(this) {

                        // An empty onError means a failed version check shows nothing to the user.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void successful(BaseResponseEntity<AppVersionEntity> appVersionEntityBaseResponseEntity) {
                            // An empty version string from the server means there is nothing to
                            // compare, so nothing is stored or shown.
                            if (StringUtils.isEmpty(appVersionEntityBaseResponseEntity.getData().getAppVersion())) {
                                return;
                            }

                            // When the server version differs from the current one, it is
                            // remembered, and the show count is reset to 0 only the first time
                            // that version is seen, so the count runs per version. When the two
                            // match, the current version is stored and the count is reset.
                            if (!StringUtils.equals(appVersionEntityBaseResponseEntity.getData().getAppVersion(), currentVersionCode)) {
                                String updateVersionCode = SharedPreferencesUtil.getInstance().getAppUpdateVersion();
                                if (!StringUtils.equals(updateVersionCode, appVersionEntityBaseResponseEntity.getData().getAppVersion())) {
                                    SharedPreferencesUtil.getInstance().setAppUpdateVersion(appVersionEntityBaseResponseEntity.getData().getAppVersion());
                                    SharedPreferencesUtil.getInstance().setAppUpdateShowCount(0);
                                }
                                mView.renderAppVersion(appVersionEntityBaseResponseEntity.getData());

                                // Besides the view callback, subscribers on the default EventBus
                                // are notified with a RefreshEvent.
                                EventBus.getDefault().post(new RefreshEvent(37, true, 1));
                            } else {
                                SharedPreferencesUtil.getInstance().setAppUpdateVersion(currentVersionCode);
                                SharedPreferencesUtil.getInstance().setAppUpdateShowCount(0);
                            }

                        }
                    });
        }

        /**
         * Requests FAQ entries for app type 18, the same value as appType in the version check, in
         * the device language code such as "en". Failures are ignored.
         */
        public void getFap() {
            RemoteDataStore.getInstance().getFaq(String.valueOf(18), Locale.getDefault().getLanguage())
                    .subscribeOn(Schedulers.io())
                    //Retrofit的Api请求在请求失败时进行最多2次的重试操作
                    .retryWhen(new RetryWithDelay(2, 1))
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseListResponseEntity<FaqModel>>(this) {

                        @Override
                        public void successful(BaseListResponseEntity<FaqModel> faqModelBaseListResponseEntity) {
                            mView.renderFaq(faqModelBaseListResponseEntity.getData().getList());
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }

        /**
         * Fetches the URL and file name of the AGPS data, then downloads it as type 10, which
         * passes the saved file to the SDK.
         */
        public void getAGPSFilePath() {
            RemoteDataStore.getInstance().getAGPSFilePath()
                    .subscribeOn(Schedulers.io())
                    //Retrofit的Api请求在请求失败时进行最多2次的重试操作
                    .retryWhen(new RetryWithDelay(2, 1))
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseResponseEntity<AGPSEntity>>(this) {

                        @Override
                        public void successful(BaseResponseEntity<AGPSEntity> agpsEntityBaseResponseEntity) {
                            downloadFile(agpsEntityBaseResponseEntity.getData().getDataFileUrl(), agpsEntityBaseResponseEntity.getData().getFilename(), 10, new ArrayList<>());
                        }
                    });
        }
    }
}
