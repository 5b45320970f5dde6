/*
 * Lets the user view and edit their profile: avatar, name, sex, height, weight, birthday and a
 * sport-flag entry. initView fills the rows from SharedPreferences, and getUserInfo asks the
 * presenter for fresh data, which arrives through renderGetUserInfoSuccess and rebuilds the rows.
 * Pickers for sex, height, weight and birthday are run by the presenter, and the chosen values
 * come back through the render methods, which patch the matching row. The avatar path runs camera
 * or album, then a 480x480 crop, then an upload, ending in renderAvatar. The button sends the
 * collected values through updateUserInfo, and on success they are saved locally and broadcast to
 * other listeners.
 */
package com.lw.module_user.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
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
import com.lw.commonsdk.entities.UserInfoEntity;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.UserInfoEvent;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.CameraPhotoHelper;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.R;
import com.lw.module_user.R2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = RouterHub.USER_INFO)
public class UserInfoActivity extends BaseRequestActivity<UserContract.Presenter> implements UserContract.View,
        OnItemClickListener {
    @BindView(R2.id.iv_avatars) ImageView mIvAvatars;
    @BindView(R2.id.v_space) View vSpace;
    @BindView(R2.id.tv_title) TextView mTvTitle;
    @BindView(R2.id.iv_back) ImageView mIvBack;
    @BindView(R2.id.user_avatars) LinearLayout mUserAvatars;
    @BindView(R2.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R2.id.button) Button mButton;
    @BindView(R2.id.cl_payee_qr_code) ConstraintLayout mClPayeeQrCode;
    @BindView(R2.id.cl_business_card) ConstraintLayout mClBusinessCard;
    private RxPermissions mRxPermissions;
    private PublicAdapter mPublicAdapter;
    private List<PublicEntity> mPublicEntities;
    /**
     * 头像弹窗
     */
    private SelectorPhotoDialog mAvatarsDialog;
    /**
     * 自定义弹窗
     */
    private CustomPopupWindow mCustomPopupWindow;
    /**
     * 性别选项
     */
    private List<String> mSexList;
    /**
     * 自定义登录提示弹窗
     */
    private CustomPopupWindow mCustomLoginPopupWindow;
    /**
     * 头像路径
     */
    private String mAvatarPath;
    /**
     * 用户名
     */
    private String mUserName;

    /**
     * Birthday in seconds since the epoch; picker results and the display format work in
     * milliseconds, so it is multiplied or divided by 1000 at those edges.
     */
    private long birthday;
    private List<String> mHeightList;
    private List<String> mWeightList1;
    private List<String> mWeightList2;
    /**
     * Picker start indexes into mHeightList, mWeightList1 (whole units) and mWeightList2 (the
     * tenths digit).
     */
    private int mHeightCurrent;
    private int mWeightCurrent1;
    private int mWeightCurrent2;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * True when the distance label is "km"; this alone decides whether height is shown in cm or
     * inches, while weight follows the separate weight label.
     */
    private boolean isMetric;
    /**
     * mUserHeight is the height in the display unit (cm or in); mUserHeightValue is always in
     * centimetres and is what gets uploaded and stored.
     */
    private int mUserHeight;
    private int mUserHeightValue;
    @BindView(R2.id.l_in_qr_code)
    LinearLayout mLInQrCode;

    @Override
    protected RequestContract.View createRequestView() {
        // The request status view is a dialog showing the upload-loading text while presenter
        // requests run.
        return new DialogRequestStatusView(this, getString(R.string.public_upload_loading));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_info;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        mRxPermissions = new RxPermissions(this);
        mIvBack.setOnClickListener(view -> onBackPressed());
        // The metric test must come before initView, because initView uses it to pick the height
        // unit.
        isMetric = StringUtils.equals("km", mSharedPreferencesUtil.getLabelDistance());
        mTvTitle.setText(R.string.public_user_info);
        mPublicAdapter = new PublicAdapter();
        mPublicEntities = new ArrayList<>();
        // Rows are addressed by fixed index from here on: 0 name, 1 sex, 2 height, 3 weight, 4
        // birthday, 5 sport flag.
        mRecyclerView.setAdapter(mPublicAdapter);
        mUserAvatars.setOnClickListener(view -> selectorAvatar());

        initView();
        mPublicAdapter.setOnItemClickListener(this);
        mSexList = new ArrayList<>();
        mSexList.add(getString(R.string.public_woman));
        mSexList.add(getString(R.string.public_man));

        mHeightList = new ArrayList<>();
        mWeightList1 = new ArrayList<>();
        mWeightList2 = new ArrayList<>();
        selectCalendar = Calendar.getInstance();
        mButton.setOnClickListener(view -> {
             //上传用户信息
            String weight = mPublicEntities.get(3).getNotes().replaceAll(",", ".");
            double fWeight = Double.parseDouble(weight
                    .substring(0, weight.length() - 2).trim());
            if (!StringUtils.equals("kg", SharedPreferencesUtil
                    .getInstance().getLabelWeight())) {
                // A pound value is converted to kg and rounded half-up to one decimal, e.g. 150.0
                // lb / 2.20462262 = 68.04, which becomes 68.0.
                fWeight = new BigDecimal(fWeight / 2.20462262)
                        .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            }
            ((UserContract.Presenter) mRequestPresenter)
                    .updateUserInfo(mAvatarPath,
                            birthday,
                            mUserName,
                            StringUtils.equals(mPublicEntities.get(1).getNotes(),
                                    getString(R.string.public_man)) ? 1 : 2 ,
                            mUserHeightValue,
                            fWeight);
        });

        // Config flags 17 and 18 control the business-card and payment-code tiles. The whole QR
        // row is hidden when neither is supported, and the spacer only shows alongside the
        // business card.
        boolean businessCard = SdkManager.getInstance().isSupportConfig(17);
        boolean paymentCodeCard = SdkManager.getInstance().isSupportConfig(18);
        if(!businessCard && !paymentCodeCard){
            mLInQrCode.setVisibility(View.GONE);
        }else{
            mLInQrCode.setVisibility(View.VISIBLE);
            mClBusinessCard.setVisibility(businessCard ? View.VISIBLE : View.GONE);
            vSpace.setVisibility(businessCard ? View.VISIBLE : View.GONE);
            mClPayeeQrCode.setVisibility(paymentCodeCard ? View.VISIBLE : View.GONE);
        }

        mClBusinessCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserInfoActivity.this, UserQrCodeActivity.class);
                // The extra ext_qr_code_type tells UserQrCodeActivity which code to show: 1 for
                // the business card here, 2 for the payee code below.
                intent.putExtra("ext_qr_code_type",1);
                startActivity(intent);
            }
        });
        mClPayeeQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserInfoActivity.this, UserQrCodeActivity.class);
                intent.putExtra("ext_qr_code_type",2);
                startActivity(intent);
            }
        });

        ((UserContract.Presenter) mRequestPresenter).getUserInfo();
    }

    @Override
    public void renderUpdateUserInfoSuccess() {
        onBackPressed();
        mSharedPreferencesUtil.setUserAvatars(mAvatarPath);
        mSharedPreferencesUtil.setUserName(mUserName);
        mSharedPreferencesUtil.setUserSex(
                StringUtils.equals(mPublicEntities.get(1).getNotes(),
                        getString(R.string.public_man)) ? 1 : 0);
        mSharedPreferencesUtil.setUserHeight(mPublicEntities.get(2).getNotes());
        LogUtils.d("clx", "--------身高" + mSharedPreferencesUtil.getUserHeight());
        mSharedPreferencesUtil.setUserHeightValue(mUserHeightValue);
        // The weight is stored as the display text with its unit, while the height is stored both
        // as display text and as the centimetre value.
        mSharedPreferencesUtil.setUserWeight(mPublicEntities.get(3).getNotes());
        mSharedPreferencesUtil.setUserBirthday(birthday);
        EventBus.getDefault().post(new RefreshEvent(4, true));
        EventBus.getDefault().post(new UserInfoEvent(true));
        SdkManager.getInstance().setUserInfo();
    }

    @Override
    public void renderAvatar(String updateAvatar) {
        // The code cache directory is cleared when a new avatar arrives, and the uploaded path
        // then replaces mAvatarPath for the next updateUserInfo call.
        FileUtils.delete(getCodeCacheDir());
        mAvatarPath = updateAvatar;
        GlideApp.with(this).load(updateAvatar)
                .avatar()
                .into(mIvAvatars);
    }

    @Override
    public void renderSex(String sex) {
        // Row 1 holds the sex; the picker's label replaces its text in place without rebuilding
        // the list.
        PublicEntity publicEntity = mPublicEntities.get(1);
        publicEntity.setNotes(sex);
        mPublicAdapter.setData(1, publicEntity);
    }

    @Override
    public void renderHeight(String height) {
        // The unit suffix is two characters, e.g. "70in" gives 70. In imperial mode that is 70 /
        // 0.3937008 = 177.8, which rounds to 178 cm, so mUserHeightValue stays in centimetres
        // whichever unit was picked.
        int heightValue = Integer.parseInt(height
                .substring(0, height.length() - 2).trim());
        if (!isMetric) {
            mUserHeight = (int) Math.round(heightValue *  1.0f / 0.3937008);
        } else {
            mUserHeight = heightValue;
        }
        mUserHeightValue = mUserHeight;
        PublicEntity publicEntity = mPublicEntities.get(2);
        publicEntity.setNotes(height);
        mPublicAdapter.setData(2, publicEntity);
    }

    @Override
    public void renderWeight(String weight) {
        PublicEntity publicEntity = mPublicEntities.get(3);
        publicEntity.setNotes(weight);
        mPublicAdapter.setData(3, publicEntity);
    }

    @Override
    public void renderBirthday(long birthday) {
        // The picker hands back milliseconds; the value is kept in seconds, and the row text is
        // formatted from the millisecond value with DateUtil format 5.
        this.birthday = birthday / 1000;
        PublicEntity publicEntity = mPublicEntities.get(4);
        publicEntity.setNotes(DateUtil.format(birthday, 5));
        mPublicAdapter.setData(4, publicEntity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 7 is the camera path: the captured thumbnail file is cropped to 480x480.
        // Code 2 is the album path, where the chosen URI is cropped the same way.
        if (resultCode == RESULT_OK && requestCode == 7) {
            File file = CameraPhotoHelper.getThumbUri(this);
            CameraPhotoHelper.cropImage(this,
                    UriUtils.file2Uri(file),
                    480,
                    480,
                    true);

        } else if (resultCode == RESULT_OK && requestCode == 2) {
            CameraPhotoHelper.cropImage(this,
                    data.getData(),
                    480,
                    480,
                    true);
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            ((UserContract.Presenter) mRequestPresenter).updateAvatar(UriUtils.uri2File(UCrop.getOutput(data)), this);
        }else if (resultCode == UCrop.RESULT_ERROR){
            LogUtils.e("clx", "------裁剪错误" + data);
        }
    }

    /**
     * 选择头像
     */
    private void selectorAvatar() {
        // The dialog is created once and reused; the callback is set again on every show, and each
        // choice hands the permission helper to the presenter and then closes the dialog.
        if (mAvatarsDialog == null) {
            mAvatarsDialog = new SelectorPhotoDialog(this, false);
        }

        // 展示弹窗
        mAvatarsDialog.show();
        // 回调
        mAvatarsDialog.setCallback(new Callback() {

            @Override
            public void onClickPicture() {
                // 拍照
                ((UserContract.Presenter) mRequestPresenter).openCamera(mRxPermissions, UserInfoActivity.this);
                mAvatarsDialog.dismiss();
            }

            @Override
            public void onClickAlbum() {
                // 相册中选取
                ((UserContract.Presenter) mRequestPresenter).openAlbum(mRxPermissions, UserInfoActivity.this);
                mAvatarsDialog.dismiss();
            }

        });
    }
    private Calendar selectCalendar;
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PublicEntity item = (PublicEntity) adapter.getItem(position);
        // The switch goes by list position, matching the row order built in initView; position 5
        // exists only when the sport-flag row was not removed.
        switch (position) {
            case 0:
                /* 设置用户名称 */
                mCustomPopupWindow = CustomPopupWindow.builder()
                        .contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup))
                        .customListener(contentView -> {
                            TextView tv_title = contentView.findViewById(R.id.tv_title);
                            tv_title.setText(R.string.public_user_name);
                            TextView tv_message = contentView.findViewById(R.id.tv_message);
                            tv_message.setVisibility(View.GONE);
                            EditText et_content = contentView.findViewById(R.id.et_content);
                            et_content.setVisibility(View.VISIBLE);
                            et_content.setText(item.getNotes());
                            // The cursor goes after the current name but no further than index 18.
                            int length = mUserName.length();
                            if (length > 18) {
                                length = 18;
                            }
                            et_content.setSelection(length);
                            InputMethodManager inputMethodManager =
                                    (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            // This toggles the soft keyboard so the user can type right away in
                            // the focused edit field.
                            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            et_content.setFocusable(true);
                            et_content.setFocusableInTouchMode(true);
                            et_content.requestFocus();
                            TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
                            tvCancel.setVisibility(View.VISIBLE);
                            tvCancel.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                            contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);
                            TextView tvOk = contentView.findViewById(R.id.tv_ok);
                            tvOk.setOnClickListener(v -> {
                                // Blank or whitespace-only input leaves the name unchanged; the
                                // popup closes either way, and the new name is only uploaded when
                                // the button is pressed.
                                if (!StringUtils.isEmpty(et_content.getText().toString().trim())) {
                                    mUserName = et_content.getText().toString().trim();
                                    PublicEntity publicEntity = mPublicEntities.get(0);
                                    publicEntity.setNotes(mUserName);
                                    mPublicAdapter.setData(0, publicEntity);
                                }
                                mCustomPopupWindow.dismiss();
                            });
                        }).isHeightWrap(false)
                        .isWidthWrap(false)
                        .build();
                mCustomPopupWindow.show();
                break;
            case 1:
                // The index follows mSexList, with woman at 0 and man at 1, so any text other than
                // the woman string selects man.
                int mSexCurrent = item.getNotes().equals(StringUtils.getString(R.string.public_woman)) ? 0 : 1;
                ((UserContract.Presenter) mRequestPresenter).selectSex(this, mSexList, mSexCurrent);
                break;
            case 2:
                // The list is rebuilt on each open, and the start index falls back to 0 when the
                // current value is not in range.
                mHeightList.clear();
                mHeightCurrent = 0;
                String height = item.getNotes();
                String substring = height.substring(0, height.length() - 2).trim();
                if (isMetric) {
                    // Metric covers 120 to 250 cm, e.g. "175cm" starts at index 55. Imperial
                    // covers 47 to 98 in, e.g. "70in" starts at index 23, and its parseInt needs a
                    // purely numeric value.
                    for (int i = 120; i < 251; i++) {
                        mHeightList.add(String.valueOf(i));
                        if (StringUtils.equals(String.valueOf(i), substring)) {
                            mHeightCurrent = i - 120;
                        }
                    }
                } else {
                    int heightInch = Integer.parseInt(substring);
                    for (int i = 47; i < 99; i++) {
                        mHeightList.add(String.valueOf(i));
                        if (i == heightInch) {
                            mHeightCurrent = i - 47;
                        }
                    }
                }
                ((UserContract.Presenter) mRequestPresenter).selectHeight(this, mHeightList, mHeightCurrent);
                break;
            case 3:
                mWeightList1.clear();
                mWeightList2.clear();
                String weight = item.getNotes();
                // Cutting the last four characters removes the decimal digit and the two-letter
                // unit, e.g. "65.5kg" gives "65", which in the kg range 30 to 250 starts at index
                // 35.
                String substring1 = weight.substring(0, weight.length() - 4).replaceAll(",", ".");

                if (StringUtils.equals("kg", mSharedPreferencesUtil.getLabelWeight())) { // kg
                    for (int i = 30; i < 251; i++) {
                        mWeightList1.add(String.valueOf(i));
                        if (StringUtils.equals(String.valueOf(i), substring1)) {
                            mWeightCurrent1 = i - 30;
                        }
                    }
                } else { // lb
                    // The pound range runs from 60 to 500, and the index is offset by 60.
                    for (int i = 60; i < 501; i++) {
                        mWeightList1.add(String.valueOf(i));
                        if (StringUtils.equals(String.valueOf(i), substring1)) {
                            mWeightCurrent1 = i - 60;
                        }
                    }
                }
                // The tenths wheel shows ".0" to ".9". The digit is read three characters from the
                // end, e.g. "65.5kg" gives 5, so the row text must keep exactly one decimal.
                for (int i = 0; i < 10; i++) {
                    mWeightList2.add("." + i);
                    if (StringUtils.equals(String.valueOf(i),
                            weight.substring(weight.length() - 3, weight.length() - 2).replaceAll(",", "."))) {
                        mWeightCurrent2 = i;
                    }
                }
                ((UserContract.Presenter) mRequestPresenter)
                        .selectWeight(this, null, null, true, mWeightList1, mWeightList2, mWeightCurrent1, mWeightCurrent2);
                break;
            case 4:
                // The birthday is kept in seconds, so it is scaled to milliseconds before seeding
                // the date picker's calendar.
                long time = birthday * 1000;
                selectCalendar.setTimeInMillis(time);
                mRequestPresenter.selectTime(this, selectCalendar);
                break;
            case 5:
                startActivity(SportFlagActivity.class);
                break;
            default:
                break;
        }
    }

    private void initView() {
        // Clearing first lets this run again after the server refresh without duplicating rows.
        mPublicEntities.clear();
        mAvatarPath = mSharedPreferencesUtil.getUserAvatars();
        GlideApp.with(this).load(mAvatarPath)
                .avatar()
                .into(mIvAvatars);
        // The stored birthday may be in seconds or milliseconds. More than 10 digits is treated as
        // milliseconds, so a 13-digit value is divided down to 10 digits.
        if (String.valueOf(mSharedPreferencesUtil.getUserBirthday()).length() > 10) {
            birthday = mSharedPreferencesUtil.getUserBirthday() / 1000;
        } else {
            birthday = mSharedPreferencesUtil.getUserBirthday();
        }
        mUserName = mSharedPreferencesUtil.getUserName();
        String[] title = {getString(R.string.public_user_name),
                getString(R.string.public_sex),
                getString(R.string.public_height),
                getString(R.string.public_weight),
                getString(R.string.public_birthday),
                getString(R.string.public_sport_flag)
        };
        String userWeight = mSharedPreferencesUtil.getUserWeight();
        String heightLabel;
        if (isMetric) {
            heightLabel = "cm";
        } else {
            heightLabel = "in";
        }
        mUserHeightValue = mSharedPreferencesUtil.getUserHeightValue();
        if (!isMetric) {
            // The stored centimetre value is shown in inches, e.g. 178 × 0.3937008 = 70.08, which
            // rounds to 70 in.
            mUserHeight = (int) Math.round(mUserHeightValue * 0.3937008);
        } else {
            mUserHeight = mUserHeightValue;
        }


        // Any weight label already in the text is stripped and then appended once, so the row text
        // ends with exactly one unit, as the weight parsing above expects.
        userWeight = TorreVikUtil.getWeight(userWeight).replaceAll(SharedPreferencesUtil.getInstance().getLabelWeight(), "") + SharedPreferencesUtil.getInstance().getLabelWeight();
        String[] notes = {
                mUserName,
                getString(
                        mSharedPreferencesUtil.getUserSex() == 0 ?
                                R.string.public_woman : R.string.public_man),
                mUserHeight + heightLabel,
                userWeight,
                DateUtil.format(birthday * 1000, 5),
                ""
        };
        for (int i = 0; i < title.length; i++) {
            // Every row gets the same fixed numbers; only the title and the note text differ.
            mPublicEntities.add(new PublicEntity(0, title[i], notes[i], 0, false,0));
        }


        // Devices whose connection name contains "LW22" drop the sport-flag row at index 5, so
        // position 5 is never clicked for them.
        if(SharedPreferencesUtil.getInstance().getConnectName().contains("LW22")){
            mPublicEntities.remove(5);
        }

        mPublicAdapter.setList(mPublicEntities);
    }

    @Override
    public void renderGetUserInfoSuccess(UserInfoEntity userInfoEntity) {
        // After the interface's default handling, a UserInfoEvent is posted, and the rows are
        // rebuilt from SharedPreferences by initView.
        UserContract.View.super.renderGetUserInfoSuccess(userInfoEntity);
        EventBus.getDefault().post(new UserInfoEvent(true));
        initView();
    }
}
