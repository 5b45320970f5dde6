/*
 * First step of a six-step profile setup that collects a required user name and an optional
 * avatar. To set the avatar, tapping the avatar area opens a photo dialog, and the chosen option
 * asks the presenter to open the camera or the album. onActivityResult then crops the returned
 * image to 480x480 and passes the cropped file to the presenter's updateAvatar. renderAvatar
 * receives an avatar path, saves it to SharedPreferencesUtil and shows it. The next button accepts
 * only a non-blank trimmed name, saves it to preferences and starts InformationActivity1.
 */
package com.lw.torrevik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.dialog.SelectorPhotoDialog;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.CameraPhotoHelper;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.torrevik.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 用户信息填写页
 */
public class InformationActivity0 extends BaseRequestActivity<UserContract.Presenter> implements UserContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_page_title)
    TextView mTvPageTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_keep)
    Button mBtnKeep;
    @BindView(R.id.iv_avatars)
    ImageView mIvAvatars;
    @BindView(R.id.user_avatars)
    RelativeLayout mUserAvatars;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.rl_user_name)
    View mRlUserName;
    @BindView(R.id.tv_content_title)
    TextView mTvContentTitle;

    /**
     * Holds the last path passed to renderAvatar; it stays null until an avatar has been rendered.
     */
    private String mAvatarPath;
    /**
     * Created lazily on the first tap on the avatar area and then reused for later taps.
     */
    private SelectorPhotoDialog mAvatarsDialog;
    /**
     * Built once in initialize and handed to the presenter for each camera or album request.
     */
    private RxPermissions mRxPermissions;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_information0;
    }

    @Override
    protected RequestContract.View createRequestView() {
        // The request status view is a dialog labelled with the upload-loading string.
        return new DialogRequestStatusView(this, getString(R.string.public_upload_loading));
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // This is the first step, so the back arrow is hidden and the counter reads 1/6.
        mIvBack.setVisibility(View.GONE);
        mBtnKeep.setTextColor(getResources().getColor(R.color.public_white));
        mTvPageTitle.setText("1/6");
        mTvContentTitle.setText(R.string.public_do_your_name);
        mBtnKeep.setText(R.string.public_next_step);

        mRxPermissions = new RxPermissions(this);

        mUserAvatars.setOnClickListener(v -> selectorAvatar());

        // Tapping anywhere on the name row makes the edit text focusable, focuses it and opens the
        // soft keyboard.
        mRlUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtUserName.setFocusable(true);
                mEtUserName.setFocusableInTouchMode(true);
                mEtUserName.requestFocus();
                KeyboardUtils.showSoftInput();
            }
        });

        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is centred once any character exists and returns to start alignment when
                // the field is emptied, e.g. typing "A" centres it and deleting it moves the
                // cursor back to the start.
                mEtUserName.setGravity(s.length() > 0 ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);
            }
        });

        // Debounced so a quick double tap does not open the next step twice. A name of only spaces
        // trims to empty and is rejected with a toast, while the avatar is not checked at all.
        ClickUtils.applySingleDebouncing(mBtnKeep, v -> {
            String userName = mEtUserName.getText().toString().trim();
            if (StringUtils.isEmpty(userName)) {
                ToastUtils.showLong(R.string.public_enter_user_name);
                return;
            }
            SharedPreferencesUtil.getInstance().setUserName(userName);
            startActivity(InformationActivity1.class);
        });
    }

    @Override
    public void renderAvatar(String updateAvatar) {
        // Deletes the app's code cache directory, then saves the path and loads it into the avatar
        // image with the Glide avatar option.
        FileUtils.delete(getCodeCacheDir());
        mAvatarPath = updateAvatar;
        SharedPreferencesUtil.getInstance().setUserAvatars(mAvatarPath);
        GlideApp.with(this)
                .load(updateAvatar)
                .avatar()
                .into(mIvAvatars);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 7 reads the captured file from CameraPhotoHelper and sends it to a 480x480
        // crop.
        if (resultCode == RESULT_OK && requestCode == 7) {
            File cameraFile = CameraPhotoHelper.getThumbUri(this);
            CameraPhotoHelper.cropImage(this, UriUtils.file2Uri(cameraFile), 480, 480, true);
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            // Result code 2 crops the Uri carried by the returned intent the same way.
            CameraPhotoHelper.cropImage(this, data.getData(), 480, 480, true);
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The crop output Uri is converted to a File and handed to the presenter's
            // updateAvatar.
            mRequestPresenter.updateAvatar(UriUtils.uri2File(UCrop.getOutput(data)), this);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            LogUtils.e("clx", "------裁剪错误" + data);
        }
    }

    private void selectorAvatar() {
        if (mAvatarsDialog == null) {
            mAvatarsDialog = new SelectorPhotoDialog(this,false);
        }
        mAvatarsDialog.show();
        // The callback is set again on every show, and each option dismisses the dialog after
        // calling the presenter.
        mAvatarsDialog.setCallback(new Callback() {
            @Override
            public void onClickPicture() {
                mRequestPresenter.openCamera(mRxPermissions, InformationActivity0.this);
                mAvatarsDialog.dismiss();
            }

            @Override
            public void onClickAlbum() {
                mRequestPresenter.openAlbum(mRxPermissions, InformationActivity0.this);
                mAvatarsDialog.dismiss();
            }
        });
    }
}
