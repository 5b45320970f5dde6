/*
 * Collects a seven-question Bluetooth connection feedback form and submits it, together with
 * zipped log files, through the presenter. Checkbox listeners keep a sorted list of codes for
 * question 1. Radio-group listeners write a numeric string answer into the models for questions 2
 * to 6, and question 7 is read from a text field at submit time. Question 6 also needs an image:
 * tapping the upload view opens the album through the presenter, onActivityResult crops and
 * uploads the picked image, and renderFileUrl stores the returned url. The submit handler checks
 * each question in order, fills the shared model list and sends it; the success, offline and
 * failure callbacks all clear that list.
 */
package com.lw.module_user.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.contracts.views.NetworkStatusRequestView;
import com.lw.commonsdk.dialog.SelectorPhotoDialog;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.models.ConnectFeedbackModel;
import com.lw.commonsdk.utils.CameraPhotoHelper;
import com.lw.commonsdk.utils.TransitionManagerHelper;
import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_user.R;
import com.lw.module_user.R2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class UserConnectActivity extends BaseRequestActivity<UserContract.Presenter> implements UserContract.View {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_action)
    TextView mTvAction;
    @BindView(R2.id.iv_action)
    ImageView mIvAction;

    @BindView(R2.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(5125)
    RelativeLayout mRelativeLayout;
    @BindView(R2.id.btn_keep)
    Button mBtnKeep;

    @BindView(R2.id.cb_not_connect)
    CheckBox mCheckNotConnect;
    @BindView(R2.id.cb_not_auto_connect)
    CheckBox mCheckNotAutoConnect;
    @BindView(R2.id.cb_not_bg_connect)
    CheckBox mCheckNotBgConnect;
    @BindView(R2.id.cb_not_notify)
    CheckBox mCheckNotNotify;
    @BindView(R2.id.cb_other)
    CheckBox mCheckOther;

    @BindView(R2.id.et_connect_description)
    EditText mEtConnectDescription;
    @BindView(R2.id.et_sup_description)
    EditText mEtSupDescription;

    @BindView(R2.id.include_disconnect_time)
    View mDisconnectTime;
    /**
     * Each question block is an included layout that reuses the same child ids (tv_title,
     * radio_group, radio1 and so on), so its children are looked up on that block's root view
     * rather than bound by id.
     */
    private RadioGroup mDisconnectTimeRG;
    private RadioButton mDisconnectTime1;
    private RadioButton mDisconnectTime2;
    private RadioButton mDisconnectTime3;
    private RadioButton mDisconnectTime4;

    @BindView(R2.id.include_kill_app)
    View mKillApp;
    private RadioGroup mKillAppRG;
    private RadioButton mKillApp1;
    private RadioButton mKillApp2;
    private RadioButton mKillApp3;

    @BindView(R2.id.include_disconnect_reboot)
    View mDisconnectReboot;
    private RadioGroup mDisconnectRebootRG;
    private RadioButton mDisconnectReboot1;
    private RadioButton mDisconnectReboot2;
    private RadioButton mDisconnectReboot3;

    @BindView(R2.id.include_power_saving)
    View mPowerSaving;
    private RadioGroup mPowerSavingRG;
    private RadioButton mPowerSaving1;
    private RadioButton mPowerSaving2;
    private RadioButton mPowerSaving3;


    @BindView(R2.id.include_self_starting)
    View mSelfStarting;
    private RadioGroup mSelfStartingRG;
    private RadioButton mSelfStarting1;
    private RadioButton mSelfStarting2;
    /**
     * Image view inside the question 6 block; it opens the album when tapped and later shows the
     * uploaded thumbnail, or the placeholder again after a successful submit.
     */
    private ImageView mUpload;
    private SelectorPhotoDialog mAvatarsDialog;
    private RxPermissions mRxPermissions;

    /**
     * Codes 1 to 5 of the checked question 1 boxes, kept in ascending order by the checkbox
     * listeners so the joined string does not depend on the order the boxes were ticked.
     */
    private List<Integer> mSelect;
    /**
     * One model per question, numbered 1 to 7; their order, selection, content and url fields are
     * filled by the listeners, the upload callback and the submit handler.
     */
    private ConnectFeedbackModel mConnectFeedbackModel1;
    private ConnectFeedbackModel mConnectFeedbackModel2;
    private ConnectFeedbackModel mConnectFeedbackModel3;
    private ConnectFeedbackModel mConnectFeedbackModel4;
    private ConnectFeedbackModel mConnectFeedbackModel5;
    private ConnectFeedbackModel mConnectFeedbackModel6;
    private ConnectFeedbackModel mConnectFeedbackModel7;

    /**
     * Filled with the seven models only at submit time and cleared on every outcome, so a retry
     * after a failure does not send the models twice.
     */
    private List<ConnectFeedbackModel> mConnectFeedbackModelList;

    @Override
    protected RequestContract.View createRequestView() {
        // Network state changes of requests are shown in the StateLayout of this layout.
        return new NetworkStatusRequestView((StateLayout) findViewById(R.id.network_state_layout));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_connect;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mRxPermissions = new RxPermissions(this);
        mIvBack.setOnClickListener(view -> onBackPressed());
        mTvTitle.setText(R.string.public_user_feedback);
        mBtnKeep.setText(R.string.public_submit);

        mConnectFeedbackModelList = new ArrayList<>();
        mSelect = new ArrayList<>();
        mConnectFeedbackModel1 = new ConnectFeedbackModel();
        mConnectFeedbackModel2 = new ConnectFeedbackModel();
        mConnectFeedbackModel3 = new ConnectFeedbackModel();
        mConnectFeedbackModel4 = new ConnectFeedbackModel();
        mConnectFeedbackModel5 = new ConnectFeedbackModel();
        mConnectFeedbackModel6 = new ConnectFeedbackModel();
        mConnectFeedbackModel7 = new ConnectFeedbackModel();
        //断开连接问题
        initDisconnectQuestion();
        //当手机处于连接灭屏，自动断开连接时间
        initDisconnectTime();
        //当手机锁屏或者处于后台，是否对APP进行主动拉取
        initKillApp();
        //当断开连接时，是否可以自动恢复正常连接状态
        initDisconnectReboot();
        //手机是否开启了系统省电模式
        initPowerSaving();
        //是否允许应用自启动或关联启动
        initSelfStarting();

        // Checks the questions strictly in order 1 to 7 and stops at the first unanswered one,
        // showing a toast that names its number.
        mBtnKeep.setOnClickListener(view -> {
            try {
                // Question 1 counts as answered when at least one checkbox is ticked.
                if (mSelect.size() == 0) {
                    ToastUtils.showLong(getString(R.string.public_please_fill_in_the_problem, 1));
                    return;
                }

                // Questions 2 to 6 count as answered once their radio listener has run; a listener
                // that matches no button still stores "0", which passes this check.
                if (StringUtils.isEmpty(mConnectFeedbackModel2.getSelects())) {
                    ToastUtils.showLong(getString(R.string.public_please_fill_in_the_problem, 2));
                    return;
                }

                if (StringUtils.isEmpty(mConnectFeedbackModel3.getSelects())) {
                    ToastUtils.showLong(getString(R.string.public_please_fill_in_the_problem, 3));
                    return;
                }

                if (StringUtils.isEmpty(mConnectFeedbackModel4.getSelects())) {
                    ToastUtils.showLong(getString(R.string.public_please_fill_in_the_problem, 4));
                    return;
                }

                if (StringUtils.isEmpty(mConnectFeedbackModel5.getSelects())) {
                    ToastUtils.showLong(getString(R.string.public_please_fill_in_the_problem, 5));
                    return;
                }
                if (StringUtils.isEmpty(mConnectFeedbackModel6.getSelects())) {
                    ToastUtils.showLong(getString(R.string.public_please_fill_in_the_problem, 6));
                    return;
                }
                // Question 6 also needs an uploaded image; its url is set only by renderFileUrl
                // and is reset after a successful submit.
                if (StringUtils.isEmpty(mConnectFeedbackModel6.getUrl())) {
                    ToastUtils.showLong(getString(R.string.public_please_fill_in_the_problem, 6));
                    return;
                }
                // Question 7 has no listener, so its order and text are taken here from the
                // supplementary description field.
                mConnectFeedbackModel7.setOrder(7);
                mConnectFeedbackModel7.setContent(mEtSupDescription.getText().toString().trim());
                if (StringUtils.isEmpty(mConnectFeedbackModel7.getContent())) {
                    ToastUtils.showLong(getString(R.string.public_please_fill_in_the_problem, 7));
                    return;
                }
                // Joins the sorted codes with commas, with no comma after the last one; for
                // example ticking boxes 4 and then 2 gives the list [2, 4] and the string "2,4".
                StringBuilder stringBuffer = new StringBuilder();
                for (int i = 0; i < mSelect.size(); i++) {
                    if (i == mSelect.size() - 1) {
                        stringBuffer.append(mSelect.get(i));
                    } else {
                        stringBuffer.append(mSelect.get(i)).append(",");
                    }
                    // Set on every pass, so after the loop the model holds the full joined string.
                    mConnectFeedbackModel1.setSelects(stringBuffer.toString());
                    // Code 5 is the "other" box, which requires the free-text description; if it
                    // is empty the submit stops here with a question 1 toast.
                    if (mSelect.get(i) == 5) {
                        String s = mEtConnectDescription.getText().toString().trim();
                        if (s.isEmpty()) {
                            ToastUtils.showLong(getString(R.string.public_please_fill_in_the_problem, 1));
                            return;
                        } else {
                            mConnectFeedbackModel1.setContent(s);
                        }
                    }
                }
                // Added in question order 1 to 7, matching the order numbers stored in the models.
                mConnectFeedbackModelList.add(mConnectFeedbackModel1);
                mConnectFeedbackModelList.add(mConnectFeedbackModel2);
                mConnectFeedbackModelList.add(mConnectFeedbackModel3);
                mConnectFeedbackModelList.add(mConnectFeedbackModel4);
                mConnectFeedbackModelList.add(mConnectFeedbackModel5);
                mConnectFeedbackModelList.add(mConnectFeedbackModel6);
                mConnectFeedbackModelList.add(mConnectFeedbackModel7);
                // The zip is written into the log directory of LogUtils under a fixed name, so
                // each submit overwrites the previous archive.
                File zipFile = new File(LogUtils.getConfig().getDefaultDir() + "/upload.zip");
                ZipUtils.zipFiles(LogUtils.getLogFiles(), zipFile);
                // The answers travel as the model list; the title comes from the Bluetooth
                // connection problem string and the language from the current locale, and the
                // result arrives in renderFeedback, offline or failure.
                mRequestPresenter.uploadLogOrFeedback(3, zipFile, "", getString(R.string.public_bluetooth_connection_problem), "", getResources().getConfiguration().locale.toString(), 1, new ArrayList<>(), mConnectFeedbackModelList
                );
            } catch (IOException e) {
                // Zipping can throw; the list is cleared so the next tap builds it again from
                // scratch, and nothing is sent.
                mConnectFeedbackModelList.clear();
                e.printStackTrace();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album result comes back first; its image is handed to the crop helper with the
        // arguments 720 and 1080.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) { // 相册
            Uri uri = data.getData();
            CameraPhotoHelper.cropImage(this, uri, 720, 1080, false);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            // The cropped image is converted to a file and uploaded; the presenter answers through
            // renderFileUrl.
            mRequestPresenter.uploadFile(1, Objects.requireNonNull(UriUtils.uri2File(UCrop.getOutput(data))));
        } else if (resultCode == UCrop.RESULT_ERROR) {
            LogUtils.e("clx", "------裁剪错误" + data);
        }
    }


    @Override
    public void renderFileUrl(String url) {
        // Clears the code cache directory once the cropped image has been uploaded.
        FileUtils.delete(getCodeCacheDir());
        GlideApp.with(this).load(url).miniThumb(2).into(mUpload);
        // Storing the url is what lets the question 6 check in the submit handler pass.
        mConnectFeedbackModel6.setUrl(url);
    }

    /**
     * Wires the five question 1 checkboxes, each adding or removing its own code in mSelect and
     * re-sorting the list.
     */
    private void initDisconnectQuestion() {
        mConnectFeedbackModel1.setOrder(1);
        mCheckNotConnect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mSelect.add(1);
            } else {
                removeSelect(1);
            }
            // Sorting after each change keeps mSelect ascending, which the joined selection string
            // relies on.
            Collections.sort(mSelect);
        });
        mCheckNotAutoConnect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mSelect.add(2);
            } else {
                removeSelect(2);
            }
            Collections.sort(mSelect);
        });
        mCheckNotBgConnect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mSelect.add(3);
            } else {
                removeSelect(3);
            }
            Collections.sort(mSelect);
        });
        mCheckNotNotify.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mSelect.add(4);
            } else {
                removeSelect(4);
            }
            Collections.sort(mSelect);
        });
        // The "other" box also shows or hides the description field, with an animated layout
        // change.
        mCheckOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TransitionManagerHelper.beginDelayedTransition(mLinearLayout);
            if (isChecked) {
                mEtConnectDescription.setVisibility(View.VISIBLE);
                mSelect.add(5);
            } else {
                mEtConnectDescription.setVisibility(View.GONE);
                removeSelect(5);
            }
            Collections.sort(mSelect);
        });
    }

    /**
     * Walks the list with its own iterator so items can be removed during the walk; this also
     * avoids List.remove(int), which would treat the code as an index.
     */
    private void removeSelect(int i) {
        Iterator<Integer> integerIterator = mSelect.iterator();
        while (integerIterator.hasNext()) {
            Integer next = integerIterator.next();
            // Compares the unboxed value with the code, and removes every match rather than
            // stopping at the first.
            if (next == i) {
                integerIterator.remove();
            }
        }
    }

    /**
     * Question 2 is the only block that shows four options; the answer is stored as "1" to "4" for
     * the checked button.
     */
    private void initDisconnectTime() {
        ((TextView) mDisconnectTime.findViewById(R.id.tv_title)).setText(getString(R.string.public_automatically_disconnected));
        mDisconnectTimeRG = mDisconnectTime.findViewById(R.id.radio_group);
        mDisconnectTime1 = mDisconnectTime.findViewById(R.id.radio1);
        mDisconnectTime2 = mDisconnectTime.findViewById(R.id.radio2);
        mDisconnectTime3 = mDisconnectTime.findViewById(R.id.radio3);
        mDisconnectTime4 = mDisconnectTime.findViewById(R.id.radio4);
        mDisconnectTime1.setText(getString(R.string.public_disconnected_within_minutes));
        mDisconnectTime2.setText(getString(R.string.public_disconnected_within_hour));
        mDisconnectTime3.setText(getString(R.string.public_disconnected_after_hours));
        mDisconnectTime4.setText(getString(R.string.public_unclear));
        mDisconnectTime3.setVisibility(View.VISIBLE);
        mDisconnectTime4.setVisibility(View.VISIBLE);
        // The order is set here, so a question model carries its number only after the user has
        // picked an answer.
        mDisconnectTimeRG.setOnCheckedChangeListener((group, checkedId) -> {
            mConnectFeedbackModel2.setOrder(2);
            // Stays "0" when the checked id matches none of the buttons, for example when the
            // group reports no checked button.
            String s = "0";
            if (checkedId == mDisconnectTime1.getId() && mDisconnectTime1.isChecked()) {
                s = "1";
            } else if (checkedId == mDisconnectTime2.getId() && mDisconnectTime2.isChecked()) {
                s = "2";
            } else if (checkedId == mDisconnectTime3.getId() && mDisconnectTime3.isChecked()) {
                s = "3";
            } else if (checkedId == mDisconnectTime4.getId() && mDisconnectTime4.isChecked()) {
                s = "4";
            }
            mConnectFeedbackModel2.setSelects(s);
        });
    }

    private void initKillApp() {
        ((TextView) mKillApp.findViewById(R.id.tv_title)).setText(getString(R.string.public_proactive_to_pull_the_app));
        mKillAppRG = mKillApp.findViewById(R.id.radio_group);
        mKillApp1 = mKillApp.findViewById(R.id.radio1);
        mKillApp2 = mKillApp.findViewById(R.id.radio2);
        mKillApp3 = mKillApp.findViewById(R.id.radio3);
        mKillApp1.setText(getString(R.string.public_yes));
        mKillApp2.setText(getString(R.string.public_no));
        mKillApp3.setText(getString(R.string.public_unclear));
        mKillApp3.setVisibility(View.VISIBLE);
        mKillAppRG.setOnCheckedChangeListener((group, checkedId) -> {
            mConnectFeedbackModel3.setOrder(3);
            String s = "0";
            if (checkedId == mKillApp1.getId() && mKillApp1.isChecked()) {
                s = "1";
            } else if (checkedId == mKillApp2.getId() && mKillApp2.isChecked()) {
                s = "2";
            } else if (checkedId == mKillApp3.getId() && mKillApp3.isChecked()) {
                s = "3";
            }
            mConnectFeedbackModel3.setSelects(s);
        });
    }

    private void initDisconnectReboot() {
        ((TextView) mDisconnectReboot.findViewById(R.id.tv_title)).setText(getString(R.string.public_is_the_app_restart_when_it_comes_to_the_application_again));
        mDisconnectRebootRG = mDisconnectReboot.findViewById(R.id.radio_group);
        mDisconnectReboot1 = mDisconnectReboot.findViewById(R.id.radio1);
        mDisconnectReboot2 = mDisconnectReboot.findViewById(R.id.radio2);
        mDisconnectReboot3 = mDisconnectReboot.findViewById(R.id.radio3);
        mDisconnectReboot1.setText(getString(R.string.public_yes));
        mDisconnectReboot2.setText(getString(R.string.public_no));
        mDisconnectReboot3.setText(getString(R.string.public_unclear));
        mDisconnectReboot3.setVisibility(View.VISIBLE);
        mDisconnectRebootRG.setOnCheckedChangeListener((group, checkedId) -> {
            mConnectFeedbackModel4.setOrder(4);
            String s = "0";
            if (checkedId == mDisconnectReboot1.getId() && mDisconnectReboot1.isChecked()) {
                s = "1";
            } else if (checkedId == mDisconnectReboot2.getId() && mDisconnectReboot2.isChecked()) {
                s = "2";
            } else if (checkedId == mDisconnectReboot3.getId() && mDisconnectReboot3.isChecked()) {
                s = "3";
            }
            mConnectFeedbackModel4.setSelects(s);
        });
    }

    private void initPowerSaving() {
        ((TextView) mPowerSaving.findViewById(R.id.tv_title)).setText(getString(R.string.public_is_the_power_saving_mode_open));
        mPowerSavingRG = mPowerSaving.findViewById(R.id.radio_group);
        mPowerSaving1 = mPowerSaving.findViewById(R.id.radio1);
        mPowerSaving2 = mPowerSaving.findViewById(R.id.radio2);
        mPowerSaving3 = mPowerSaving.findViewById(R.id.radio3);
        mPowerSaving1.setText(getString(R.string.public_yes));
        mPowerSaving2.setText(getString(R.string.public_no));
        mPowerSaving3.setText(getString(R.string.public_unclear));
        mPowerSaving3.setVisibility(View.VISIBLE);
        mPowerSavingRG.setOnCheckedChangeListener((group, checkedId) -> {
            mConnectFeedbackModel5.setOrder(5);
            String s = "0";
            if (checkedId == mPowerSaving1.getId() && mPowerSaving1.isChecked()) {
                s = "1";
            } else if (checkedId == mPowerSaving2.getId() && mPowerSaving2.isChecked()) {
                s = "2";
            } else if (checkedId == mPowerSaving3.getId() && mPowerSaving3.isChecked()) {
                s = "3";
            }
            mConnectFeedbackModel5.setSelects(s);
        });
    }

    private void initSelfStarting() {
        ((TextView) mSelfStarting.findViewById(R.id.tv_title)).setText(getString(R.string.public_is_selfstarting));
        ((TextView) mSelfStarting.findViewById(R.id.tv_upload)).setVisibility(View.VISIBLE);
        mUpload = mSelfStarting.findViewById(R.id.iv_upload);
        mUpload.setVisibility(View.VISIBLE);
        mSelfStartingRG = mSelfStarting.findViewById(R.id.radio_group);
        mSelfStarting1 = mSelfStarting.findViewById(R.id.radio1);
        mSelfStarting2 = mSelfStarting.findViewById(R.id.radio2);
        mSelfStarting1.setText(getString(R.string.public_yes));
        mSelfStarting2.setText(getString(R.string.public_no));
        // Question 6 has only two options, stored as "1" or "2".
        mSelfStartingRG.setOnCheckedChangeListener((group, checkedId) -> {
            mConnectFeedbackModel6.setOrder(6);
            String s = "0";
            if (checkedId == mSelfStarting1.getId() && mSelfStarting1.isChecked()) {
                s = "1";
            } else if (checkedId == mSelfStarting2.getId() && mSelfStarting2.isChecked()) {
                s = "2";
            }
            mConnectFeedbackModel6.setSelects(s);
        });
        // Opens the album through the presenter; the picked image returns in onActivityResult.
        mUpload.setOnClickListener(view -> {
            mRequestPresenter.openAlbum(mRxPermissions, this);
        });
    }

    /********************* 回调结果 ***********************/
    @Override
    public void renderFeedback() {
        // Unticking the boxes runs their listeners, which remove their codes and hide the
        // description field; the list is cleared afterwards as well.
        mCheckNotConnect.setChecked(false);
        mCheckNotAutoConnect.setChecked(false);
        mCheckNotBgConnect.setChecked(false);
        mCheckNotNotify.setChecked(false);
        mCheckOther.setChecked(false);
        mSelect.clear();
        mConnectFeedbackModelList.clear();
        // Only the question 1 data, the image url and the question 7 text are reset; the radio
        // answers for questions 2 to 6 stay checked and keep their stored values.
        mConnectFeedbackModel1.setSelects("");
        mConnectFeedbackModel1.setContent("");
        mEtConnectDescription.setText("");
        // With the url reset, the user has to upload an image again before the next submit.
        mConnectFeedbackModel6.setUrl("");
        GlideApp.with(this).load(R.mipmap.ic_feedback_upload).original().into(mUpload);
        mConnectFeedbackModel7.setContent("");
        mEtSupDescription.setText("");
        ToastUtils.showLong(R.string.public_submitted_successfully);
    }

    @Override
    public void offline() {
        mConnectFeedbackModelList.clear();
        ToastUtils.showLong(R.string.public_not_network_please_try_again_later);
    }

    @Override
    public void failure(Throwable throwable) {
        mConnectFeedbackModelList.clear();
        // A failure whose message is exactly "connection closed" shows the phone time message; any
        // other failure shows the generic network message.
        if (StringUtils.equals("connection closed", throwable.getMessage())) {
            ToastUtils.showLong(R.string.public_phone_time_fail);
        } else {
            ToastUtils.showLong(R.string.public_not_network_please_try_again_later);
        }
    }
}
