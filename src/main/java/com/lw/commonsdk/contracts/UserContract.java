/*
 * Connects profile screens to the server, local weight storage and picker dialogs. The Presenter
 * fetches and updates the user profile, uploads avatars, log files and feedback through
 * RemoteDataStore, and opens the camera or gallery after runtime permission checks. Requests are
 * subscribed on the IO scheduler and pass through RetryWithDelay and a Transformer before
 * ResponseObserver's successful hands the result to the View through mView. Picker methods build a
 * WheelViewDialog, WeightDialog or TimePickerDialog and forward the confirmed value to the
 * matching render method. Of the pickers, only the weight picker stores its result itself, in the
 * local database, and announces it on EventBus, while the default renderGetUserInfoSuccess caches
 * the fetched profile in SharedPreferencesUtil in the current units.
 */
package com.lw.commonsdk.contracts;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.R;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.contracts.request.UpdateUserInfo;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.dialog.TimePickerDialog;
import com.lw.commonsdk.dialog.WeightDialog;
import com.lw.commonsdk.dialog.WheelViewDialog;
import com.lw.commonsdk.entities.BaseListResponseEntity;
import com.lw.commonsdk.entities.BaseResponseEntity;
import com.lw.commonsdk.entities.FileEntity;
import com.lw.commonsdk.entities.UserAvatarEntity;
import com.lw.commonsdk.entities.UserInfoEntity;
import com.lw.commonsdk.event.RefreshWeight;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.gen.WeightEntityDao;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.ConnectFeedbackModel;
import com.lw.commonsdk.models.FeedbackRecordModel;
import com.lw.commonsdk.models.UploadImageModel;
import com.lw.commonsdk.rx.ResponseObserver;
import com.lw.commonsdk.rx.RetryWithDelay;
import com.lw.commonsdk.rx.Transformer;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.CameraPhotoHelper;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.PermissionUtilSetting;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * Groups the view callbacks and the presenter that drives them; the presenter reaches the view
 * through mView, inherited from RequestContract.Presenter, and most success handlers use it
 * without a null check, so a view should be attached while requests are in flight.
 */
public interface UserContract {

    /**
     * Every method has a default, so a screen overrides only the render calls it needs; all of
     * them except renderGetUserInfoSuccess do nothing by default.
     */
    interface View extends RequestContract.View {
        /**
         * Caches the fetched profile in SharedPreferencesUtil, converting server values to the
         * units named by the current weight and distance labels; the entity's weight is rewritten
         * in place, so anything reading the entity afterwards sees the converted value.
         */
        default void renderGetUserInfoSuccess(UserInfoEntity entity) {
            SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
            sharedPreferencesUtil.setUserToken(entity.getToken());
            sharedPreferencesUtil.setUserAccount(entity.getUsername());
            sharedPreferencesUtil.setUserId(entity.getUserId());
            sharedPreferencesUtil.setUserName(entity.getNickname());
            sharedPreferencesUtil.setUserAvatars(entity.getAvatar());
            // Any weight label other than "kg" multiplies the weight by 2.2046226, so 70 becomes
            // 154.32358; rounding to one decimal happens below.
            if (!SharedPreferencesUtil.getInstance().getLabelWeight().equals("kg")) {
                entity.setWeight(entity.getWeight() * 2.2046226);
            }
            //保留一位小数 进行四舍五入
            double weightDefDouble = BigDecimal.valueOf(entity.getWeight())
                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            float weightDefFloat = (float) weightDefDouble;
            // Stored as text with the label appended, so 154.32358 is saved as 154.3 followed by
            // the current weight label.
            sharedPreferencesUtil.setUserWeight(weightDefFloat + SharedPreferencesUtil.getInstance().getLabelWeight());
            // A birthday of ten digits or fewer is taken as seconds and scaled to milliseconds,
            // e.g. 900000000 becomes 900000000000; longer values are stored unchanged as
            // milliseconds.
            if (String.valueOf(entity.getBirthday()).length() <= 10) {
                sharedPreferencesUtil.setUserBirthday(entity.getBirthday() * 1000L);
            } else {
                sharedPreferencesUtil.setUserBirthday(entity.getBirthday());
            }
            //设置身高, 需要转换一下服务器是cm

            if (!StringUtils.equals("km", sharedPreferencesUtil.getLabelDistance())) {
                // Any distance label other than "km" shows height in whole inches: 170 × 0.3937008
                // = 66.93, which rounds to 67 and is stored as "67in".
                int mUserHeight = (int) Math.round(entity.getStature() * 1f * 0.3937008);
                sharedPreferencesUtil.setUserHeight(mUserHeight + "in");
            } else {
                sharedPreferencesUtil.setUserHeight(entity.getStature() + "cm");
            }
            // The unconverted stature is kept alongside the display string whatever the unit.
            sharedPreferencesUtil.setUserHeightValue(entity.getStature());
            // Server sex 1 is stored as 1 and 2 as 0; any other value leaves the previously stored
            // sex untouched.
            if (entity.getSex() == 1) {
                sharedPreferencesUtil.setUserSex(1);
            } else if (entity.getSex() == 2) {
                sharedPreferencesUtil.setUserSex(0);
            }
        }

        default void renderUpdateUserInfoSuccess() {

        }

        default void renderSportFlag(String flag) {
        }

        default void renderDistanceFlag(String flag) {
        }

        default void renderCalFlag(String flag) {
        }

        default void renderAvatar(String avatarPath) {
        }

        default void renderSex(String sex) {
        }

        default void renderHeight(String height) {
        }

        default void renderWeight(String weight) {
        }

        default void renderBirthday(long time) {
        }

        default void renderUnit(String unit, int type) {
        }

        default void renderFeedback() {
        }

        default void renderFileUrl(String url) {
        }

        default void renderTimeStyle(String timeStyle) {

        }

        default void renderFeedbackRecord(List<FeedbackRecordModel> modelList) {

        }
    }

    /**
     * Its own fields are only the lazily built time-picker lists; each picker method builds a
     * fresh dialog per call and each request makes a new subscription.
     */
    class Presenter extends RequestContract.Presenter<UserContract.View> {

        public Presenter() {
        }

        /**
         * Fetches the profile and renders it only when the response carries a user id, so a body
         * whose id is null caches nothing.
         */
        public void getUserInfo() {
            RemoteDataStore.getInstance().getUserInfo()
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity<UserInfoEntity>>(this) {
                        @Override
                        public void successful(BaseResponseEntity<UserInfoEntity> entity) {
                            if (entity.getData().getUserId() != null) {
                                mView.renderGetUserInfoSuccess(entity.getData());
                            }
                        }
                    });
        }

        /**
         * 更新用户信息
         */
        public void updateUserInfo(String avatar, long birthday,
                                   String nickname, int sex,
                                   int stature, double weight) {
            // All six fields go into one UpdateUserInfo body; the view hears only of success, and
            // only while mView is non-null.
            RemoteDataStore.getInstance().updateUserInfo(new UpdateUserInfo(avatar, birthday,
                            nickname, sex, stature, weight))
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                        @Override
                        public void successful(BaseResponseEntity entity) {
                            if (mView != null) {
                                mView.renderUpdateUserInfoSuccess();
                            }
                        }
                    });
        }

        /**
         * @param file 需要上传的图片路径
         *             上传头像
         */
        public void updateAvatar(File file, Context context) {
            // Compression and upload come from uploadImage; here retryWhen sits after compose, so
            // a retry resubscribes the whole chain and compresses and uploads the image again.
            uploadImage(file, context)
                    .compose(Transformer.transformer(mView, 500))
                    .retryWhen(new RetryWithDelay(2, 1))
                    .subscribe(new ResponseObserver<BaseResponseEntity<UserAvatarEntity>>(this) {

                        @Override
                        public void successful(BaseResponseEntity<UserAvatarEntity> entity) {

                            // Hands the server's stored path for the new avatar to the view.
                            mView.renderAvatar(entity.getData().getFilePath());
                        }
                    });
        }

        /**
         * 上传图片
         */
        private Observable<BaseResponseEntity<UserAvatarEntity>> uploadImage(File file, Context context) {
            // Luban compresses the picked image, subscribed on the IO scheduler, and only the
            // first file of its result list is uploaded, as the multipart part named "file".
            return Observable
                    .just(file)
                    .map(file1 -> Luban.with(context)
                            .load(file1)
                            .get())
                    .subscribeOn(Schedulers.io())
                    .flatMap(files -> RemoteDataStore.getInstance()
                            .updateAvatar(MultipartBody.Part.createFormData(
                                    "file",
                                    files.get(0).getName(),
                                    RequestBody.create(MediaType.parse("multipart/form-data"), files.get(0)))));
        }

        /**
         * 打开摄像头
         */
        public void openCamera(RxPermissions rxPermissions, Activity activity) {
            String[] StringPermission;
            // The permission set depends on API level: 33 and up asks for camera plus
            // READ_MEDIA_IMAGES, 29 to 32 for camera only, and below 29 for camera plus external
            // storage read and write.
            if (Build.VERSION.SDK_INT >= 29) {
                if (Build.VERSION.SDK_INT >= 33) {
                    StringPermission = new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    StringPermission = new String[]{Manifest.permission.CAMERA};
                }
            } else {
                StringPermission = new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
            }
            // When several permissions are requested together, RxPermissions emits one flag that
            // is true only if all of them were granted.
            rxPermissions.request(StringPermission)
                    .subscribe(granted -> {
                        if (granted) {
                            CameraPhotoHelper.open(activity, true);
                        } else {
                            // On denial only a BaseActivity shows the tip dialog, with indices 0
                            // and 1; confirming it opens the app's system settings page, and any
                            // other activity gets no feedback.
                            if (activity instanceof BaseActivity) {
                                ((BaseActivity) activity).showPermissionsTipDialog(new int[]{
                                        0,
                                        1,
                                }, new Callback() {
                                    @Override
                                    public void onDialogConfirm() {
                                        PermissionUtilSetting.openAppDetailSetting(activity);
                                    }
                                });
                            }
                        }
                    }, throwable -> LogUtils.d("clx", "-----------拍照失败"));
        }

        /**
         * 打开相册
         */
        public void openAlbum(RxPermissions rxPermissions, FragmentActivity fragmentActivity) {
            //获取读写权限
            rxPermissions.request(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            // The picker starts with request code 2, so the hosting activity's
                            // onActivityResult must check for 2 to receive the chosen image.
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            fragmentActivity.startActivityForResult(intent, 2);
                        } else {
                            // Same denial path as openCamera, but the tip dialog receives only
                            // index 1; request errors are ignored.
                            if (fragmentActivity instanceof BaseActivity) {
                                ((BaseActivity) fragmentActivity).showPermissionsTipDialog(new int[]{
                                        1,
                                }, new Callback() {
                                    @Override
                                    public void onDialogConfirm() {
                                        PermissionUtilSetting.openAppDetailSetting(fragmentActivity);
                                    }
                                });
                            }
                        }
                    }, throwable -> {
                        // Ignore
                    });
        }

        /**
         * 选择运动目标步数
         */
        public void selectSportFlag(Context context) {
            // Builds 33 step goals from 4000 to 20000 in steps of 500 and preselects the one equal
            // to the stored goal, e.g. 10000 matches i = 12; a value not on the list such as 10250
            // leaves position 0, i.e. 4000.
            int selectPosition = 0;
            List<String> list = new ArrayList<>();
            for (int i = 0; i < 33; i++) {
                list.add(String.valueOf(i * 500 + 4000));
                if (i * 500 + 4000 == SharedPreferencesUtil.getInstance().getUserFlagStep()) {
                    selectPosition = i;
                }
            }
            WheelViewDialog mWheelViewDialog = new WheelViewDialog(context, list, StringUtils.getString(R.string.public_step_target) + " ("
                    + StringUtils.getString(R.string.public_step) + ")", "", selectPosition, 15);
            mWheelViewDialog.setCallback(new Callback() {
                @Override
                public void renderContent(String content) {
                    // The chosen text is passed back as-is; the presenter does not store it.
                    mView.renderSportFlag(content);
                }
            });
            mWheelViewDialog.show();
        }

        /**
         * 选择运动距离目标
         */
        public void selectDistanceFlag(Context context) {
            int selectPosition = 0;
            // The stored distance goal is divided by 1000; under "km" the fraction is truncated,
            // otherwise it is converted to miles and rounded, so 5000 gives 5 km, or 5 × 0.62137 =
            // 3.107, which rounds to 3.
            int userFlagDistance = (int) (StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(),
                    "km") ?
                    SharedPreferencesUtil.getInstance().getUserFlagDistance() / 1000f
                    : Math.round((SharedPreferencesUtil.getInstance().getUserFlagDistance() / 1000f) * 0.62137)
            );
            List<String> list = new ArrayList<>();
            // Offers 1 to 49; the position is the value minus one, and a goal outside that range
            // leaves position 0.
            for (int i = 1; i < 50; i++) {
                list.add(String.valueOf(i));
                if (i == userFlagDistance) {
                    selectPosition = i - 1;
                }
            }
            WheelViewDialog mWheelViewDialog = new WheelViewDialog(context, list, StringUtils.getString(R.string.public_distance_target) + " （" + SharedPreferencesUtil.getInstance().getLabelDistance() + "）", "", selectPosition, 20);
            mWheelViewDialog.setCallback(new Callback() {
                @Override
                public void renderContent(String content) {
                    mView.renderDistanceFlag(content);
                }
            });
            mWheelViewDialog.show();
        }

        /**
         * 选择运动卡路里目标
         */
        public void selectCalFlag(Context context) {
            int selectPosition = 0;
            List<String> list = new ArrayList<>();
            // 150 calorie goals from 10 to 1500 in tens; a stored 300 matches i = 30 and selects
            // position 29, while a value not divisible by ten or above 1500 leaves position 0.
            for (int i = 1; i < 151; i++) {
                list.add(String.valueOf(i * 10));
                if (i * 10 == SharedPreferencesUtil.getInstance().getUserFlagCal()) {
                    selectPosition = i - 1;
                }
            }
            WheelViewDialog mWheelViewDialog = new WheelViewDialog(context, list, context.getString(com.lw.commonres.R.string.public_kcal) + "（kcal）", "", selectPosition, 21);
            mWheelViewDialog.setCallback(new Callback() {
                @Override
                public void renderContent(String content) {
                    mView.renderCalFlag(content);
                }
            });
            mWheelViewDialog.show();
        }

        /**
         * 选择性别
         */
        public void selectSex(Context context, List<String> list, int selectPosition) {
            // The caller owns both the option list and the starting index; the picked entry is
            // returned as the list text.
            WheelViewDialog mWheelViewDialog = new WheelViewDialog(context,
                    list,
                    context.getString(com.lw.commonres.R.string.public_sex),
                    "",
                    selectPosition, 16);
            mWheelViewDialog.setCallback(new Callback() {
                @Override
                public void renderContent(String content) {
                    mView.renderSex(content);
                }

            });
            mWheelViewDialog.show();

        }

        /**
         * 选择身高
         */
        public void selectHeight(Context context, List<String> list, int selectPosition) {
            WheelViewDialog mWheelViewDialog = new WheelViewDialog(context,
                    list,
                    context.getString(com.lw.commonres.R.string.public_height) + "(" + (StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance()) ? "cm" : "in") + ")",
                    "",
                    selectPosition, 17);
            mWheelViewDialog.setCallback(new Callback() {
                @Override
                public void renderContent(String content) {
                    // The unit suffix is read again when the value is confirmed, so the rendered
                    // height carries "cm" under a "km" label and "in" otherwise, matching the
                    // dialog title.
                    mView.renderHeight(content + (StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance()) ? "cm" : "in"));
                }

            });
            mWheelViewDialog.show();
        }

        /**
         * 选择体重
         */
        public void selectWeight(Context context, Long id, Long time, boolean saveLastWeight,
                                 List<String> firstList, List<String> secondList, int mWeightCurrent1, int mWeightCurrent2) {
            // Forwards with clearOther false, so this form never marks existing weight rows as
            // deleted.
            selectWeight(context, id, time, saveLastWeight, firstList, secondList, mWeightCurrent1, mWeightCurrent2, false);
        }

        public void selectWeight(Context context, Long id, Long time, boolean saveLastWeight,
                                 List<String> firstList, List<String> secondList, int mWeightCurrent1, int mWeightCurrent2, boolean clearOther) {
            // Receives card index 4, which is posted with SyncDataEvent after the weight is saved.
            List<Integer> refreshCardIndex = new ArrayList<>();
            WeightDialog weightDialog = new WeightDialog(context,
                    firstList,
                    secondList,
                    context.getString(com.lw.commonres.R.string.public_weight) + "(" + SharedPreferencesUtil.getInstance().getLabelWeight() + ")", mWeightCurrent1, mWeightCurrent2, 12);
            weightDialog.setCallback(new Callback() {
                @Override
                public void renderContent(String content) {
                    // The clearing runs only when a value is confirmed: the stored weights are
                    // marked deleted and left unsynced, so the deletions reach the server.
                    if (clearOther) {
                        // Loads every weight row regardless of its flags and writes them back in
                        // one transaction.
                        WeightEntityDao weightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
                        List<WeightEntity> backup = weightEntityDao.queryBuilder().list();
                        if (!backup.isEmpty()) {
                            for (int i = 0; i < backup.size(); i++) {
                                backup.get(i).setIsDelete(2);
                                backup.get(i).setIsSync(0);
                            }
                            weightEntityDao.updateInTx(backup);
                        }
                    }
                    WeightEntity weightEntity;
                    // Without an id a new row is built; with an id the row must already exist, and
                    // if it is gone the pick is dropped with no save, event or render.
                    if (id == null) {
                        weightEntity = new WeightEntity();
                    } else {
                        weightEntity = DbManager.getDaoSession().getWeightEntityDao().queryBuilder()
                                .where(WeightEntityDao.Properties.Id.eq(id)).limit(1).unique();
                        if (weightEntity == null) {
                            return;
                        }
                    }
                    // For a new row the id stays null, so greenDAO's save inserts it; with an id,
                    // save updates the loaded row.
                    weightEntity.setId(id);
                    // A null time means now, but RefreshWeight below is posted with the original
                    // argument, which can still be null.
                    weightEntity.setTime(time == null ? System.currentTimeMillis() : time);
                    weightEntity.setWeight(content);
                    if (id == null) {
                        weightEntity.setIsDelete(0);
                    } else {
                        // An edited row that had been synced gets isDelete 1 and an unsynced one
                        // 0; either way isSync is reset to 0, marking the row unsynced.
                        weightEntity.setIsDelete(weightEntity.getIsSync() == 1 ? 1 : 0 );
                        weightEntity.setIsSync(0);
                    }
                    // 设置屏蔽单位后真实值
                    float weightKG = TorreVikUtil.getMetricWeight(content);
                    // The value returned by TorreVikUtil.getMetricWeight for the picked text is
                    // stored as a float and as its string form, beside the label-bearing text kept
                    // in weight.
                    weightEntity.setWeightValue(weightKG);
                    weightEntity.setWeightValueStr(String.valueOf(weightKG));
                    DbManager.getDaoSession().getWeightEntityDao().save(weightEntity);
                    // Only with saveLastWeight does the pick become the profile weight and get
                    // pushed through SdkManager.setUserInfo.
                    if (saveLastWeight) {
                        SharedPreferencesUtil.getInstance().setUserWeight(content);
                        SdkManager.getInstance().setUserInfo();
                    }
                    refreshCardIndex.add(4);
                    // Posts a sync of type 1 with the card list, then RefreshWeight for the given
                    // time, before the view renders the picked text.
                    EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
                    EventBus.getDefault().post(new RefreshWeight(time));
                    mView.renderWeight(content);
                }

            });
            weightDialog.show();
        }

        /**
         * Built on the first selectTime call and reused by later calls on the same presenter.
         */
        List<Integer> mList;
        List<String> mLabel;

        /**
         * 选择时间
         */
        public void selectTime(Activity context, Calendar selectedDate) {
            if (mList == null) {
                mList = new ArrayList<>();
                mLabel = new ArrayList<>();
                // Six entries: the first three flags are 1 and the other three 0, and every label
                // is an empty string.
                for (int i = 0; i < 6; i++) {
                    if (i == 0 || i == 1 || i == 2) {
                        mList.add(1);
                    } else {
                        mList.add(0);
                    }
                    if (i == 0) {
                        mLabel.add("");
                    } else if (i == 1) {
                        mLabel.add("");
                    } else if (i == 2) {
                        mLabel.add("");
                    } else {
                        mLabel.add("");
                    }
                }
            }

            // The callback is attached right after show; the picked time reaches renderBirthday as
            // a long.
            TimePickerDialog timePickerDialog = new TimePickerDialog(context, context.getString(R.string.public_birthday), selectedDate,
                    18, 20, mList, mLabel);
            timePickerDialog.show();
            timePickerDialog.setCallback(new Callback() {
                @Override
                public void renderStarEndTime(long time) {
                    mView.renderBirthday(time);
                }
            });

        }

        /**
         * 显示单位设置对话框
         */
        public void selectUnit(int type, Context context, List<String> list) {
            // An unknown type keeps an empty title, position 0 and dialog type 19.
            String title = "";
            int select = 0;
            int unitType = 19;
            switch (type) {
                case 0:
                    title = context.getString(R.string.public_unit_setting);
                    unitType = 19;
                    // Position 1 when the stored label equals the localized British-unit string,
                    // otherwise 0.
                    select = SharedPreferencesUtil.getInstance().getLabel().equals(context.getString(R.string.public_british)) ?
                            1 : 0;
                    break;
                case 1:
                    title = context.getString(com.lw.commonres.R.string.public_temperature_unit);
                    unitType = 36;
                    // Position 1 when the stored temperature unit is not Centigrade, otherwise 0.
                    select = !SharedPreferencesUtil.getInstance().isCentigradeUnit() ?
                            1 : 0;
                    break;
            }
            WheelViewDialog mWheelViewDialog = new WheelViewDialog(context, list, title, "", select, unitType);
            mWheelViewDialog.setCallback(new Callback() {
                @Override
                public void renderContent(String content) {
                    // The type is echoed back so the view knows which setting the chosen text
                    // belongs to.
                    mView.renderUnit(content, type);
                }

            });
            mWheelViewDialog.show();
        }

        /**
         * 意见反馈
         */
        public void feedback(String content, String contactNum, String lang, String logUrl, int questionType) {
            // A JSONException here only prints a stack trace; the request is still sent with
            // whatever fields were put before the failure.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("appType", String.valueOf(18));
                jsonObject.put("contactNum", contactNum);
                jsonObject.put("content", content);
                jsonObject.put("lang", lang);
                jsonObject.put("logUrl", logUrl);
                jsonObject.put("questionType", questionType);
                jsonObject.put("userId", SharedPreferencesUtil.getInstance().getUserId());
                // A positive offset is sent as a string with a plus sign, e.g. 8 becomes "+8";
                // zero or a negative offset such as -5 stays a number.
                jsonObject.put("zoneTime", DateUtil.getZoneTime() > 0 ? "+" + DateUtil.getZoneTime() : DateUtil.getZoneTime());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().feedback(body)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                        @Override
                        public void successful(BaseResponseEntity entity) {
                            mView.renderFeedback();
                        }
                    });
        }

        /**
         * 意见反馈/日志上传
         */
        public void uploadLogOrFeedback(int uploadType, File file, String orderNo, String content, String contactNum,
                                        String lang, int questionType, List<UploadImageModel> models, List<ConnectFeedbackModel> connectFeedbackModels) {
            // Two requests in sequence: the file uploads first and its returned path becomes
            // logUrl, so feedback is sent only after an upload succeeds; the retry placed after
            // flatMap resubscribes from the start and uploads the file again.
            RemoteDataStore.getInstance().uploadFile(uploadType,
                            MultipartBody.Part.createFormData(
                                    "file",
                                    file.getName(),
                                    RequestBody.create(MediaType.parse("multipart/form-data"), file)))
                    .subscribeOn(Schedulers.io())
                    .flatMap((Function<BaseResponseEntity<FileEntity>, Observable<BaseResponseEntity>>) entity -> {
                        // Both model lists are iterated directly, so they must be non-null; empty
                        // lists give empty picItem and questions arrays, and the puts in these
                        // loops sit outside the try, so a JSONException there fails the stream
                        // instead of being printed.
                        JSONObject jsonObject = new JSONObject();
                        JSONArray jsonArray = new JSONArray();
                        for (UploadImageModel model : models) {
                            JSONObject temp = new JSONObject();
                            temp.put("order", model.getOrder());
                            temp.put("url", model.getUrl());
                            jsonArray.put(temp);
                        }
                        JSONArray jsonArray2 = new JSONArray();
                        for (ConnectFeedbackModel connectFeedbackModel : connectFeedbackModels) {
                            JSONObject temp2 = new JSONObject();
                            temp2.put("content", connectFeedbackModel.getContent());
                            temp2.put("order", connectFeedbackModel.getOrder());
                            temp2.put("selects", connectFeedbackModel.getSelects());
                            temp2.put("url", connectFeedbackModel.getUrl());
                            jsonArray2.put(temp2);
                        }
                        try {
                            jsonObject.put("appType", String.valueOf(18));
                            jsonObject.put("contactNum", contactNum);
                            // A non-empty order number goes on its own line before the text, so
                            // "A1" and "hi" become "A1\nhi".
                            jsonObject.put("content", StringUtils.isEmpty(orderNo) ? content : orderNo + "\n" + content);
                            jsonObject.put("lang", lang);
                            jsonObject.put("logUrl", entity.getData().getFilePath());
                            jsonObject.put("questionType", questionType);
                            jsonObject.put("userId", SharedPreferencesUtil.getInstance().getUserId());
                            jsonObject.put("zoneTime", DateUtil.getZoneTime() > 0 ? "+" + DateUtil.getZoneTime() : DateUtil.getZoneTime());
                            jsonObject.put("picItem", jsonArray);
                            jsonObject.put("questions", jsonArray2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                        return RemoteDataStore.getInstance().feedback(body);
                    })
                    .retryWhen(new RetryWithDelay(2, 1))
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                        @Override
                        public void successful(BaseResponseEntity entity) {
                            // On success the uploaded file and every file from
                            // LogUtils.getLogFiles are deleted; a failure there is only logged and
                            // does not stop the time being recorded or the view being told.
                            try {
                                if (file.exists()) {
                                    file.delete();
                                }
                                for (File allFile : LogUtils.getLogFiles()) {
                                    allFile.delete();
                                }
                            } catch (Exception e) {
                                LogUtils.d("日志文件删除失败" + e.getMessage());
                            }
                            // Records when feedback last succeeded.
                            SharedPreferencesUtil.getInstance().setFeedbackLastTime(System.currentTimeMillis());
                            LogUtils.d("意见反馈成功");
                            if (mView != null) {
                                mView.renderFeedback();
                            }
                        }
                    });
        }

        /**
         * 图片上传
         */
        public void uploadFile(int uploadType, File file) {
            // A single upload with no follow-up request; the returned path goes to renderFileUrl.
            RemoteDataStore.getInstance().uploadFile(uploadType,
                            MultipartBody.Part.createFormData(
                                    "file",
                                    file.getName(),
                                    RequestBody.create(MediaType.parse("multipart/form-data"), file)))
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseResponseEntity<FileEntity>>(this) {
                        @Override
                        public void successful(BaseResponseEntity<FileEntity> entity) {
                            mView.renderFileUrl(entity.getData().getFilePath());
                        }
                    });
        }

        /**
         * 时间样式选择
         */
        public void selectTimeStyle(Context context, List<String> list, int selectPosition) {
            // The caller supplies the options and starting index; the picked entry goes straight
            // to renderTimeStyle.
            WheelViewDialog mWheelViewDialog = new WheelViewDialog(context,
                    list,
                    context.getString(com.lw.commonres.R.string.public_time_format),
                    "",
                    selectPosition, 37);
            mWheelViewDialog.setCallback(new Callback() {
                @Override
                public void renderContent(String content) {
                    mView.renderTimeStyle(content);
                }
            });
            mWheelViewDialog.show();
        }

        /**
         * 获取意见反馈记录
         */
        public void getFeedbackRecord(boolean isShowLoadingView) {
            // With isShowLoadingView the view-aware transformer with 500 is used, otherwise only
            // schedulersTransformer; either way the record list reaches renderFeedbackRecord.
            RemoteDataStore.getInstance().getFeedbackRecord()
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .compose(isShowLoadingView ? Transformer.transformer(mView, 500) : Transformer.schedulersTransformer())
                    .subscribe(new ResponseObserver<BaseListResponseEntity<FeedbackRecordModel>>(this) {
                        @Override
                        public void successful(BaseListResponseEntity<FeedbackRecordModel> entity) {
                            mView.renderFeedbackRecord(entity.getData().getList());
                        }
                    });
        }

    }
}
