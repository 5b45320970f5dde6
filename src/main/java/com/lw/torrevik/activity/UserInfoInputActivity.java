/*
 * Collects the user's profile (avatar, name, unit system, sex, birthday, height and weight) in a
 * six-row list whose positions 0 to 5 are fixed and are used as indexes throughout. Defaults come
 * from SharedPreferencesUtil. Tapping a row opens an editor through the presenter, and the
 * presenter reports the choice back through a render callback that rewrites that row's note text.
 * The keep button parses the notes back into numbers and sends them with updateUserInfo. On
 * success the values are saved locally, the weight table is reset to one entry, and the app routes
 * to device pairing or to the main screen. Birthday is held in seconds and mUserHeightValue in
 * centimetres, whatever unit is shown.
 */
package com.lw.torrevik.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.dialog.SelectorPhotoDialog;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.CameraPhotoHelper;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.torrevik.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yc.pedometer.utils.LogUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = RouterHub.APP_USER_INFO_INPUT_ACTIVITY)
public class UserInfoInputActivity extends BaseRequestActivity<UserContract.Presenter> implements UserContract.View, OnItemClickListener {

    @BindView(R.id.btn_keep)
    Button mButton;
    @BindView(R.id.user_avatars)
    RelativeLayout mUserAvatars;
    @BindView(R.id.tv_app_name)
    TextView mTvTitle;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.iv_avatars)
    ImageView mIvAvatars;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private PublicAdapter mPublicAdapter;

    private List<PublicEntity> mPublicEntities;
    private List<String> mSexList;
    private List<String> mHeightList;
    private List<String> mWeightList1,mWeightList2;
    private List<String> mUnitList;

    /**
     * True when heights are shown in centimetres. It starts from the distance label and then
     * follows the unit row.
     */
    private boolean isMetric;
    private String mUserName;

    private CustomPopupWindow mCustomPopupWindow, mCustomLoginPopupWindow;
    private RxPermissions mRxPermissions;

    private Calendar selectCalendar;
    private String mUnitLabel;
    private int mUserHeight;
    private int mHeightCurrent;
    private int mWeightCurrent1, mWeightCurrent2;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * Birthday in seconds since the epoch, not milliseconds.
     */
    private long birthday;
    private SelectorPhotoDialog mAvatarsDialog;
    private String mAvatarPath;
    /**
     * Height in centimetres. This is the value uploaded and stored, whichever unit the height row
     * shows.
     */
    private int mUserHeightValue;


    @Override
    protected RequestContract.View createRequestView() {
        return new DialogRequestStatusView(this, getString(R.string.public_upload_loading));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_info_input;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();

        mRxPermissions = new RxPermissions(this);

        mPublicAdapter = new PublicAdapter();
        mPublicEntities = new ArrayList<>();
        mRecyclerView.setAdapter(mPublicAdapter);


        String s = StringUtils.getString(R.string.public_welcome_join_app)
                + " "
                + StringUtils.getString(R.string.app_name);
        mTvTitle.setText(s);
        mButton.setText(getString(R.string.public_next_step));
        mUserAvatars.setOnClickListener(v ->
        {
            selectorAvatar();
        });
        // Exactly "km" means metric. Any other distance label, including a missing one, means
        // imperial, because StringUtils.equals returns false for null.
        isMetric = StringUtils.equals("km", mSharedPreferencesUtil.getLabelDistance());
        mAvatarPath = mSharedPreferencesUtil.getUserAvatars();
        GlideApp.with(this).load(mAvatarPath).avatar().into(mIvAvatars);
        // The stored birthday may be in milliseconds or seconds. More than 10 digits is taken as
        // milliseconds, so 946684800000 becomes 946684800. The birthday field always holds
        // seconds.
        if (String.valueOf(mSharedPreferencesUtil.getUserBirthday()).length() > 10) {
            birthday = mSharedPreferencesUtil.getUserBirthday() / 1000;
        } else {
            birthday = mSharedPreferencesUtil.getUserBirthday();
        }
        //默认值
        {
            mUserName = mSharedPreferencesUtil.getUserName();
            String mWeight = mSharedPreferencesUtil.getUserWeight();
            String mHeightLabel = isMetric ? "cm" : "in";
            mUserHeightValue = mSharedPreferencesUtil.getUserHeightValue();
            // For an imperial display the stored centimetres become inches, e.g. 170 * 0.3937008 =
            // 66.93, which rounds to 67 and is shown as "67in".
            if (!isMetric) {
                mUserHeight = (int) Math.round(mUserHeightValue * 1.0d * 0.3937008);
            } else {
                mUserHeight = mUserHeightValue;
            }
            // Strips every occurrence of the current weight label from the formatted weight and
            // appends it once, so the note ends with exactly one label. The keep button and the
            // weight picker cut the label off by character count.
            mWeight = TorreVikUtil.getWeight(mWeight).replaceAll(SharedPreferencesUtil.getInstance().getLabelWeight(), "") + SharedPreferencesUtil.getInstance().getLabelWeight();
            // The unit row shows British only when the stored label equals that string. Any other
            // value falls back to metric.
            mUnitLabel = StringUtils.equals(mSharedPreferencesUtil.getLabel(), getString(R.string.public_british)) ? getString(R.string.public_british) :
                    getString(R.string.public_metric);

            // Rows are built in a fixed order: 0 name, 1 unit, 2 sex, 3 birthday, 4 height, 5
            // weight. The render callbacks and onItemClick address rows by these indexes, so
            // reordering these arrays means changing all of them. A stored sex of 0 shows woman
            // and any other value shows man. The birthday is multiplied back to milliseconds for
            // formatting.
            String[] title = {getString(R.string.public_user_name), getString(R.string.public_unit_setting), getString(R.string.public_sex), getString(R.string.public_birthday), getString(R.string.public_height), getString(R.string.public_weight)};
            String[] notes = {mUserName, mUnitLabel, mSharedPreferencesUtil.getUserSex() == 0 ? getString(R.string.public_woman) : getString(R.string.public_man), DateUtil.format(birthday * 1000, 5), mUserHeight + mHeightLabel, mWeight};
            for (int i = 0; i < 6; i++) {
                mPublicEntities.add(new PublicEntity(0, title[i], notes[i], 0, false, 0));
            }
            mPublicAdapter.setList(mPublicEntities);
            mPublicAdapter.setOnItemClickListener(this);
        }


        {
            // Woman sits at index 0 and man at index 1, matching the index onItemClick passes to
            // selectSex. The unit list likewise puts metric at 0 and British at 1.
            mSexList = new ArrayList<>();
            mSexList.add(getString(R.string.public_woman));
            mSexList.add(getString(R.string.public_man));

            mHeightList = new ArrayList<>();

            mWeightList1 = new ArrayList<>();
            mWeightList2 = new ArrayList<>();


            // One Calendar is reused by the birthday picker and is reset from the birthday field
            // before each use.
            selectCalendar = Calendar.getInstance();


            mUnitList = new ArrayList<>();
            mUnitList.add(getString(R.string.public_metric));
            mUnitList.add(getString(R.string.public_british));
        }

        mButton.setOnClickListener(v ->
        {
            /**体重计算,固定显示kg*/
            String replaceAll = mPublicEntities.get(5).getNotes().replaceAll(",", ".");
            // Any comma becomes a decimal point, and the last two characters are dropped as the
            // unit label, e.g. "65,5kg" gives 65.5. A label other than kg is treated as pounds and
            // converted to kilograms, rounded half up to one decimal: 144.3 / 2.20462262 = 65.45…
            // becomes 65.5. The upload therefore always carries kilograms.
            double weight = Double.parseDouble(replaceAll.substring(0, replaceAll.length() - 2).trim());
            if (!StringUtils.equals("kg", SharedPreferencesUtil.getInstance().getLabelWeight())) {
                weight = new BigDecimal(weight / 2.20462262).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            }
            // Sex is uploaded as 1 for man and 2 otherwise, unlike the 1/0 stored locally on
            // success. Height goes up in centimetres and birthday in seconds.
            mRequestPresenter.updateUserInfo(mAvatarPath, birthday, mUserName, StringUtils.equals(mPublicEntities.get(2).getNotes(),
                    getString(R.string.public_man)) ? 1 : 2, mUserHeightValue, weight);
        });
    }

    /**
     * Runs after the profile upload succeeds. It saves the shown values, replaces the stored
     * weight history, then picks the next screen.
     */
    @Override
    public void renderUpdateUserInfoSuccess() {
        //记录用户信息
        SharedPreferencesUtil.getInstance().setUserInfo(true);
        mSharedPreferencesUtil.setUserAvatars(mAvatarPath);
        mSharedPreferencesUtil.setUserName(mUserName);
        // Locally, sex is kept as 1 for man and 0 otherwise, which the defaults above read back.
        mSharedPreferencesUtil.setUserSex(StringUtils.equals(mPublicEntities.get(2).getNotes(),
                getString(R.string.public_man)) ? 1 : 0);
        // The height is kept twice: as the displayed text with its unit, and as the centimetre
        // value.
        mSharedPreferencesUtil.setUserHeight(mPublicEntities.get(4).getNotes());
        LogUtils.d("clx", "--------身高" + mSharedPreferencesUtil.getUserHeight());
        mSharedPreferencesUtil.setUserHeightValue((int) mUserHeightValue);
        mSharedPreferencesUtil.setUserWeight(mPublicEntities.get(5).getNotes());
        mSharedPreferencesUtil.setUserBirthday(birthday);

        //记录默认体重
        WeightEntity weightEntity = new WeightEntity();

        // A null id lets the DAO insert the record as a new row.
        weightEntity.setId(null);
        weightEntity.setTime(System.currentTimeMillis());
        weightEntity.setWeight(SharedPreferencesUtil.getInstance().getUserWeight());
        // The numeric value is derived in metric from the weight text just saved, so it does not
        // depend on the label shown.
        float floatWeight = TorreVikUtil.getMetricWeight(SharedPreferencesUtil.getInstance().getUserWeight());
        weightEntity.setWeightValue(floatWeight);
        weightEntity.setIsSync(1);
        weightEntity.setWeightValueStr(String.valueOf(floatWeight));
        // Deleting everything before saving leaves the table holding only this one current-time
        // weight record.
        DbManager.getDaoSession().getWeightEntityDao().deleteAll();
        DbManager.getDaoSession().getWeightEntityDao().save(weightEntity);

        // An empty or "0" device number means no device is bound, so the pairing screen opens.
        // Otherwise every activity is finished before the main screen opens, so nothing in the
        // stack returns here.
        if (StringUtils.isEmpty(SharedPreferencesUtil.getInstance().getDeviceNum()) ||
                StringUtils.equals("0", SharedPreferencesUtil.getInstance().getDeviceNum())) {
            //跳转到设备配对页面
            ARouter.getInstance().build("/device/DeviceConnect")
                    .withBoolean("bind_device", true)
                    .withBoolean("bind_device_show_back", false)
                    .navigation();

        } else {
            ActivityUtils.finishAllActivities();
            ARouter.getInstance().build("/app/MainActivity").withBoolean("bind_device",false).navigation();
        }
    }

    @Override
    public void renderAvatar(String updateAvatar) {
        // Clears the code cache directory, then makes the new path the one that updateUserInfo
        // sends and the success handler saves.
        FileUtils.delete(getCodeCacheDir());
        mAvatarPath = updateAvatar;
        GlideApp.with(this).load(updateAvatar).avatar().into(mIvAvatars);
    }

    @Override
    public void renderSex(String sex) {
        // Only the text is stored. The numeric sex is later derived by comparing this text with
        // the man string.
        PublicEntity publicEntity = mPublicEntities.get(2);
        publicEntity.setNotes(sex);
        mPublicAdapter.setData(2, publicEntity);
    }

    @Override
    public void renderHeight(String height) {
        // The last two characters of the note are the unit, and the rest is parsed as an integer.
        // Imperial inches are converted back to centimetres, e.g. 67 / 0.3937008 = 170.18, which
        // becomes 170. Both branches leave centimetres in mUserHeightValue.
        int h = Integer.parseInt(height.substring(0, height.length() - 2).trim());
        if (!isMetric) {
            this.mUserHeight = (int) Math.round(h * 1.0f / 0.3937008);
        } else {
            this.mUserHeight = h;
        }
        mUserHeightValue = mUserHeight;
        PublicEntity publicEntity2 = mPublicEntities.get(4);
        publicEntity2.setNotes(height);
        mPublicAdapter.setData(4, publicEntity2);
    }

    @Override
    public void renderWeight(String weight) {
        // The chosen text is stored as is. Later parsing expects it to end in a two-character
        // label.
        PublicEntity publicEntity3 = mPublicEntities.get(5);
        publicEntity3.setNotes(weight);
        mPublicAdapter.setData(5, publicEntity3);
    }

    @Override
    public void renderBirthday(long birthday) {
        // The picker delivers milliseconds, which are stored as seconds (946684800000 becomes
        // 946684800). The row is formatted from the millisecond value.
        this.birthday = birthday / 1000;
        PublicEntity publicEntity4 = mPublicEntities.get(3);
        publicEntity4.setNotes(DateUtil.format(birthday, 5));
        mPublicAdapter.setData(3, publicEntity4);
    }

    @Override
    public void renderUnit(String unit, int type) {
        // Metric only when the chosen text equals the metric string. Anything else switches the
        // display to inches.
        isMetric = StringUtils.equals(unit, getString(R.string.public_metric));
        mUnitLabel = unit;
        PublicEntity publicEntity = mPublicEntities.get(1);
        publicEntity.setNotes(mUnitLabel);
        mPublicAdapter.setData(1, publicEntity);

        // The height is recomputed from the stored centimetres rather than from the shown value,
        // so repeated toggling does not drift: 170 cm shows as 67 in and returns to 170 cm.
        if (!isMetric) {
            this.mUserHeight = (int) Math.round(mUserHeightValue * 1.0f * 0.3937008);
        } else {
            this.mUserHeight = mUserHeightValue;
        }
        PublicEntity hPublicEntity = mPublicEntities.get(4);
        hPublicEntity.setNotes(isMetric ? mUserHeight + "cm" : mUserHeight + "in");
        mPublicAdapter.setData(4, hPublicEntity);

        //设置体重显示
        PublicEntity wPublicEntity = mPublicEntities.get(5);
        // The weight row is reformatted by TorreVikUtil.getWeight from its current text.
        wPublicEntity.setNotes(TorreVikUtil.getWeight(wPublicEntity.getNotes()));
        mPublicAdapter.setData(5, wPublicEntity);

        // Notifies EventBus subscribers with a RefreshEvent, then applies the SDK's other settings
        // with this activity as context.
        EventBus.getDefault().post(new RefreshEvent(2, true));
        SdkManager.getInstance().otherSetting(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 7 crops the camera thumbnail file and request 2 crops the picked album URI, both
        // to 480 by 480. A successful UCrop result is turned into a file and uploaded through
        // updateAvatar. A crop error is only logged.
        if (resultCode == RESULT_OK && requestCode == 7) {
            File thumbUri = CameraPhotoHelper.getThumbUri(this);
            CameraPhotoHelper.cropImage(this, UriUtils.file2Uri(thumbUri), 480, 480, true);
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            CameraPhotoHelper.cropImage(this, data.getData(), 480, 480, true);
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri output = UCrop.getOutput(data);
            File file1 = UriUtils.uri2File(output);
            mRequestPresenter.updateAvatar(file1, this);

        } else if (resultCode == UCrop.RESULT_ERROR) {
            LogUtils.e("clx", "------裁剪错误" + data);
        }
    }

    private void selectorAvatar() {
        // The dialog is created once and reused. Its callback is set again on each show, and each
        // choice hands the permission helper to the presenter and then closes the dialog.
        if (mAvatarsDialog == null) {
            mAvatarsDialog = new SelectorPhotoDialog(this, false);
        }
        mAvatarsDialog.show();
        mAvatarsDialog.setCallback(new Callback() {
            @Override
            public void onClickPicture() {
                mRequestPresenter.openCamera(mRxPermissions, UserInfoInputActivity.this);
                mAvatarsDialog.dismiss();
            }

            @Override
            public void onClickAlbum() {
                mRequestPresenter.openAlbum(mRxPermissions, UserInfoInputActivity.this);
                mAvatarsDialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped row decides which editor opens. Its note text supplies the current value for
        // that editor.
        PublicEntity publicEntity = (PublicEntity) adapter.getItem(position);
        switch (position) {
            case 0:
                mCustomPopupWindow = CustomPopupWindow.builder()
                        .contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup))
                        .customListener(contentView ->
                        {
                            TextView tvTitle = contentView.findViewById(R.id.tv_title);
                            tvTitle.setText(R.string.public_user_name);
                            TextView tvMessage = contentView.findViewById(R.id.tv_message);
                            tvMessage.setVisibility(View.GONE);
                            EditText et_content = contentView.findViewById(R.id.et_content);
                            et_content.setVisibility(View.VISIBLE);
                            //获取原先数据
                            et_content.setText(publicEntity.getNotes());
                            // Puts the cursor at the end of the name, but no further than 18
                            // characters, e.g. a 25-character name places it at 18.
                            int s = mUserName.length();
                            if (s > 18) {
                                s = 18;
                            }
                            et_content.setSelection(s);
                            //弹出软件键盘
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Shows the soft keyboard and focuses the field so typing can start at
                            // once.
                            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            et_content.setFocusable(true);
                            et_content.setFocusableInTouchMode(true);
                            et_content.requestFocus();
                            TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
                            tvCancel.setVisibility(View.VISIBLE);
                            tvCancel.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                            contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);

                            TextView tv_ok = contentView.findViewById(R.id.tv_ok);
                            tv_ok.setOnClickListener(v ->
                            {
                                //判断是否有为空
                                if (!(StringUtils.isEmpty(et_content.getText().toString().trim()))) {
                                    mUserName = et_content.getText().toString().trim();
                                    PublicEntity uPublicEntity = mPublicEntities.get(0);
                                    uPublicEntity.setNotes(mUserName);
                                    mPublicAdapter.setData(0, uPublicEntity);
                                }
                                mCustomPopupWindow.dismiss();
                            });
                        })
                        .isHeightWrap(false)
                        .isWidthWrap(false)
                        .build();
                mCustomPopupWindow.show();
                break;
            case 1://单位切换
                // The unit chooser's result arrives in renderUnit.
                mRequestPresenter.selectUnit(0, this, mUnitList);
                break;
            case 2://性别
                // Picker index 0 means woman, and any other note gives 1, matching the order of
                // mSexList.
                int sex = 0;
                if (!publicEntity.getNotes().equals(StringUtils.getString(R.string.public_woman))) {
                    sex = 1;
                }
                mRequestPresenter.selectSex(this, mSexList, sex);
                break;
            case 3://生日
                // The birthday field holds seconds, so it is scaled to milliseconds for the
                // Calendar.
                long mUserBirthday = birthday * 1000;
                selectCalendar.setTimeInMillis(mUserBirthday);
                mRequestPresenter.selectTime(this, selectCalendar);
                break;
            case 4://身高
                mHeightList.clear();
                mHeightCurrent = 0;
                String s = publicEntity.getNotes();
                // Removes the two-character unit, so "170cm" gives "170". The metric list runs
                // from 120 to 250 with index i - 120, so 170 maps to 50. The imperial list runs
                // from 47 to 98, so 67 maps to 20. With no match, the index stays 0, the first
                // entry.
                String selectValue = s.substring(0, s.length() - 2).trim();
                if (isMetric) {
                    for (int i = 120; i < 251; i++) {
                        mHeightList.add(String.valueOf(i));
                        //设置选择的数据
                        if (StringUtils.equals(String.valueOf(i), selectValue)) {
                            mHeightCurrent = i - 120;
                        }
                    }
                } else {
                    int value = Integer.parseInt(selectValue);
                    for (int i = 47; i < 99; i++) {
                        mHeightList.add(String.valueOf(i));
                        //设置选择的数据
                        if (i == value) {
                            mHeightCurrent = i - 47;
                        }
                    }
                }
                mRequestPresenter.selectHeight(this, mHeightList, mHeightCurrent);
                break;
            case 5://体重
                mWeightList1.clear();
                mWeightList2.clear();
                String w = publicEntity.getNotes();
                // Drops the last four characters (the decimal point, the tenths digit and the
                // two-character label), so "65.5kg" gives "65". The kg list runs from 30 to 250
                // (65 maps to index 35). Otherwise a 60 to 500 list is used (144 maps to index
                // 84).
                String selectWeight = w.substring(0, w.length() - 4).replaceAll(",", ".");
                //设置选择的数据
                if (StringUtils.equals("kg", mSharedPreferencesUtil.getLabelWeight())) {
                    for (int i = 30; i < 251; i++) {
                        mWeightList1.add(String.valueOf(i));
                        //设置选择的数据
                        if (StringUtils.equals(String.valueOf(i), selectWeight)) {
                            mWeightCurrent1 = i - 30;
                        }
                    }
                } else {
                    for (int i = 60; i < 501; i++) {
                        mWeightList1.add(String.valueOf(i));
                        //设置选择的数据
                        if (StringUtils.equals(String.valueOf(i), selectWeight)) {
                            mWeightCurrent1 = i - 60;
                        }
                    }
                }
                // The second column offers ".0" to ".9". The tenths digit is the third character
                // from the end, so "65.5kg" selects index 5. That substring does not depend on i.
                for (int i = 0; i < 10; i++) {
                    mWeightList2.add("." + i);
                    //设置选择的数据
                    String selectWeight2 = w.substring(w.length() - 3, w.length() - 2).replaceAll(",", ".");
                    if (StringUtils.equals(String.valueOf(i), selectWeight2)) {
                        mWeightCurrent2 = i;
                    }
                }
                mRequestPresenter.selectWeight(this, null, null, true, mWeightList1, mWeightList2, mWeightCurrent1, mWeightCurrent2, true);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
