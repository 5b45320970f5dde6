/*
 * Screen for the device call-reminder setting. A switch stores the choice in SharedPreferencesUtil
 * and, when turned on while the device is connected, asks for phone and SMS permissions; it turns
 * itself back off if they are denied, and offers the app's settings page if the user chose not to
 * be asked again. When the SDK reports quick-reply support, the list shows QuickReplyModel items
 * loaded into mQuickReplyData. Tapping an item opens an editor popup limited to 90 bytes, whose
 * confirm button writes the text back through the adapter and saves mQuickReplyData. A
 * frequent-contacts row and a one-time help popup appear only under their own SDK and device
 * checks.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.quick_reply.QuickReplyData;
import com.lw.commonsdk.quick_reply.QuickReplyModel;
import com.lw.commonsdk.quick_reply.QuickReplyRepository;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.PermissionUtilSetting;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.SoftKeyBoardListener;
import com.lw.commonsdk.utils.TransitionManagerHelper;
import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.activity.QuickReplyActivity.QuickReplyAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

@Route(path = RouterHub.DEVICE_CALL_REMIND)
public class CallRemindActivity extends BaseActivity implements OnItemClickListener{
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_type)
    TextView mTvType;
    @BindView(R2.id.sw_switch)
    SwitchButton mSwSwitch;
    @BindView(R2.id.btn_keep)
    Button mBtnKeep;
    /**
     * Row that opens FrequentContactsActivity; it is made visible only when isSupportConfig(10)
     * returns true.
     */
    @BindView(R2.id.rl_settings)
    LinearLayout mLinearLayout;
    @BindView(R2.id.right_title)
    TextView mRightTitle;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Container for the quick-reply list; shown only when quick reply is supported, otherwise
     * hidden together with mNotes.
     */
    @BindView(R2.id.ll_quick_reply)
    LinearLayout mConstraintLayout;
    @BindView(R2.id.notes)
    TextView mNotes;

    /**
     * Looked up with findViewById instead of being bound, and hidden straight away in initialize.
     */
    private TextView mTvNotes;

    private RxPermissions mRxPermissions;
    /**
     * Shared by the permission hint and the quick-reply editor; every cancel or confirm handler
     * dismisses whatever popup this field holds at that moment, which is the most recently built
     * one.
     */
    private CustomPopupWindow mCustomPopupWindow;
    /**
     * Popup for the one-time quick-reply help hint, kept apart from mCustomPopupWindow so the two
     * do not overwrite each other.
     */
    private CustomPopupWindow mHintCustomPopupWindow;
    /**
     * Filled just before the permission popup is built and read inside its customListener to fill
     * the message text.
     */
    private String hintMessage;
    private QuickReplyAdapter mQuickReplyAdapter;
    /**
     * In-memory quick-reply settings; initData loads it, and the editor confirm button and the
     * header switch change it and save it through QuickReplyRepository.
     */
    private QuickReplyData mQuickReplyData;

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_remind;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mTvNotes = findViewById(R.id.tv_notes);
        mIvBack.setOnClickListener(view -> onBackPressed());
        mTvTitle.setText(R.string.public_call_remind);
        mTvType.setText(R.string.public_call_remind);
        mNotes.setText(R.string.public_quick_reply_tip);
        mBtnKeep.setVisibility(View.GONE);
        mTvNotes.setVisibility(View.GONE);

        // The saved state is applied before the listener below is attached, so restoring it does
        // not start the permission flow in settingCallRemind.
        mSwSwitch.setChecked(SharedPreferencesUtil.getInstance().isCallRemind());
        mRxPermissions = new RxPermissions(this);

        mQuickReplyAdapter = new QuickReplyAdapter();
        mQuickReplyAdapter.setOnItemClickListener(this);

        // The preference is stored before settingCallRemind runs. When that method resets the
        // switch with setChecked(false), the change comes back through this listener, so the
        // stored value follows it back to false.
        mSwSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferencesUtil.getInstance().setCallRemind(isChecked);
            settingCallRemind(isChecked);
        });

        // Loads the quick-reply list into the adapter before the adapter is attached to the
        // RecyclerView below.
        initData();

        if (SdkManager.getInstance().isSupportConfig(10)){
            mLinearLayout.setVisibility(View.VISIBLE);
            mLinearLayout.setOnClickListener(view -> startActivity(FrequentContactsActivity.class));
        }
        if (SdkManager.getInstance().isSupportQuickRely()){
            mConstraintLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setAdapter(mQuickReplyAdapter);
            // The help link and help screen are offered only when DeviceUtils reports this exact
            // manufacturer string; onWindowFocusChanged uses the same check.
            if (StringUtils.equals("Xiaomi", DeviceUtils.getManufacturer())){
                mRightTitle.setText(R.string.public_setting_help);
                mRightTitle.setOnClickListener(view -> startActivity(QuickReplyHelpActivity.class));
            }
        }else {
            mNotes.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a header row whose switch starts from mQuickReplyData and saves the flag on every
     * toggle, so initData must have run first or mQuickReplyData is null.
     */
    private View renderHeaderQuickReply(){
        ViewGroup headView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.public_bold_switch_item, mRecyclerView, false);
        TextView tv_type = (TextView)headView.findViewById(R.id.tv_type);
        TextView tv_notes = (TextView) headView.findViewById(R.id.tv_notes);
        SwitchButton sw_switch = (SwitchButton)headView.findViewById(R.id.sw_switch);
        sw_switch.setChecked(mQuickReplyData.isQuickReplySwitch());
        tv_type.setText(R.string.public_quick_reply);
        tv_notes.setText(R.string.public_quick_reply_tip);

        sw_switch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mQuickReplyData.setQuickReplySwitch(isChecked);
            QuickReplyRepository.setQuickReplyData(mQuickReplyData);
        });
        return headView;
    }

    /**
     * Reads the stored quick-reply data, hands its list to the adapter, then stores the same
     * object again through setQuickReplyData.
     */
    private void initData() {
        mQuickReplyData = QuickReplyRepository.getQuickReplyData(this);
        mQuickReplyAdapter.setList(mQuickReplyData.getList());
        QuickReplyRepository.setQuickReplyData(mQuickReplyData);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, but showPopupWindow clears the isQuickReplyHelp flag, so the
        // hint appears at most once until that flag is set again.
        if (hasFocus && SharedPreferencesUtil.getInstance().isQuickReplyHelp()
                && SdkManager.getInstance().isSupportQuickRely()
                && StringUtils.equals("Xiaomi", DeviceUtils.getManufacturer())){
            showPopupWindow();
        }
    }

    private void settingCallRemind(boolean isChecked) {
        // A connect state of 1 is treated as connected; any other value shows the not-connected
        // toast and resets the switch. Turning the switch off while connected only stores the
        // preference.
        if (SharedPreferencesUtil.getInstance().getConnectState() == 1){
            if (isChecked){
                String[] permissions;
                // On O and newer the request also includes ANSWER_PHONE_CALLS and
                // ACCESS_NOTIFICATION_POLICY.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                 permissions = new String[]{Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE,
                         Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
                         Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_PHONE_STATE,
                         Manifest.permission.ACCESS_NOTIFICATION_POLICY};
                } else {
                    permissions = new String[]{Manifest.permission.SEND_SMS,Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
                            Manifest.permission.READ_PHONE_STATE};
                }
                // requestEachCombined emits one result for the whole array: granted is true only
                // if every permission was granted, and shouldShowRequestPermissionRationale is
                // true if any denied permission can still be asked for again.
                mRxPermissions.requestEachCombined(permissions).subscribe(permission -> {
                    LogUtils.d("权限名称：" + permission.name + "\n权限结果：" + permission.granted + "\n是否拒绝不再询问：" + permission.shouldShowRequestPermissionRationale);
                    if (permission.granted){
                        LogUtils.d("同意了所有权限");
                    }else {
                        LogUtils.d("拒绝权限");
                        // Reverting the switch goes back through its listener, which stores false.
                        mSwSwitch.setChecked(false);
                        // Reached when every denied permission was rejected with "don't ask
                        // again", so asking again would not show a dialog and the user is sent to
                        // the system settings instead.
                        if (!permission.shouldShowRequestPermissionRationale){
                            LogUtils.d("不再询问的拒绝权限");
                            // Must be set before build(), because the customListener reads
                            // hintMessage while filling the popup.
                            hintMessage = getString(R.string.public_insufficient_permissions);
                            mCustomPopupWindow = CustomPopupWindow.builder()
                                    .contentView(CustomPopupWindow.inflateView(this,R.layout.public_hint_popup))
                                    .customListener(contentView -> {
                                        TextView tv_title = contentView.findViewById(R.id.tv_title);
                                        TextView tv_message = contentView.findViewById(R.id.tv_message);
                                        TextView tv_cancel  = contentView.findViewById(R.id.tv_cancel);
                                        TextView tv_ok = contentView.findViewById(R.id.tv_ok);

                                        tv_title.setText(R.string.public_user_rights);
                                        tv_message.setText(hintMessage);

                                        tv_cancel.setVisibility(View.VISIBLE);
                                        tv_cancel.setText(R.string.public_cancel);
                                        tv_cancel.setOnClickListener(v->{
                                            mCustomPopupWindow.dismiss();
                                        });

                                        contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);

                                        tv_ok.setText(R.string.public_authorization);
                                        tv_ok.setOnClickListener(v->{
                                            mCustomPopupWindow.dismiss();
                                            // Opens this app's detail page in system settings,
                                            // where the permissions can be granted by hand.
                                            PermissionUtilSetting.openAppDetailSetting(this);
                                        });
                                    }).isHeightWrap(false)
                                    .isWidthWrap(false)
                                    .build();
                            // Outside touches do not close the popup, so it is left only through
                            // cancel or authorize.
                            mCustomPopupWindow.setOutsideTouchable(false);

                            mCustomPopupWindow.show();
                        }
                    }
                },throwable -> {

                });
            }
        } else {
            ToastUtils.showLong(R.string.public_not_connect_device);
            mSwSwitch.setChecked(false);
        }
    }

    /**
     * Builds the help hint with the app name inserted into its message; its confirm button opens
     * QuickReplyHelpActivity.
     */
    private void showPopupWindow() {
        mHintCustomPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(this,R.layout.public_hint_popup))
                .customListener(contentView -> {
                    TextView view = contentView.findViewById(R.id.tv_title);
                    TextView tv_message = contentView.findViewById(R.id.tv_message);
                    TextView tv_cancel  = contentView.findViewById(R.id.tv_cancel);
                    TextView tv_ok = contentView.findViewById(R.id.tv_ok);

                    tv_message.setText(StringUtils.getString(R.string.public_quick_reply_notes, StringUtils.getString(R.string.app_name)));

                    tv_cancel.setVisibility(View.VISIBLE);
                    tv_cancel.setText(R.string.public_cancel);
                    tv_cancel.setOnClickListener(v->{
                        mHintCustomPopupWindow.dismiss();
                    });

                    contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);

                    tv_ok.setText(R.string.public_setting_help);
                    tv_ok.setOnClickListener(v->{
                        mHintCustomPopupWindow.dismiss();
                        startActivity(QuickReplyHelpActivity.class);
                    });
                }).isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        mHintCustomPopupWindow.setOutsideTouchable(false);
        mHintCustomPopupWindow.show();
        // The flag is cleared as soon as the hint is shown, so later focus changes in
        // onWindowFocusChanged do not show it again.
        SharedPreferencesUtil.getInstance().setQuickReplyHelp(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        showEditContent(position);
    }

    private void showEditContent(int position){
        try {
            // The popup layout is measured with UNSPECIFIED specs, so its measured height is the
            // height its content needs before any keyboard resizing.
            View ll_root = CustomPopupWindow.inflateView(this,R.layout.device_quick_reply_popup);
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int temp_height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            ll_root.measure(width, temp_height);

            // A new keyboard listener is registered for each edit popup. It resizes ll_root by the
            // keyboard height: for a 800 px layout and a 300 px keyboard, showing sets 500, and
            // hiding after relayout at 500 sets 800 again.
            SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    TransitionManagerHelper.beginDelayedTransition((ViewGroup) ll_root.findViewById(R.id.ll_root));
                    ViewGroup.LayoutParams layoutParams = ll_root.getLayoutParams();
                    // Layout params are null until the view is attached to the popup, and in that
                    // case no resize is attempted.
                    if (layoutParams != null){
                        layoutParams.height = ll_root.getMeasuredHeight() - height;
                        ll_root.setLayoutParams(layoutParams);
                        ll_root.invalidate();
                    }
                }

                @Override
                public void keyBoardHide(int height) {
                    TransitionManagerHelper.beginDelayedTransition((ViewGroup) ll_root.findViewById(R.id.ll_root));
                    ViewGroup.LayoutParams layoutParams = ll_root.getLayoutParams();
                    if (layoutParams != null){
                        layoutParams.height = ll_root.getMeasuredHeight() + height;
                        ll_root.setLayoutParams(layoutParams);
                        ll_root.invalidate();
                    }
                }
            });

            mCustomPopupWindow = CustomPopupWindow.builder()
                    .contentView(ll_root)
                    .customListener(contentView->{

                        TextView tv_title = contentView.findViewById(R.id.tv_title);
                        TextView tv_size = contentView.findViewById(R.id.tv_size);
                        // The title is formatted with the item's id from the adapter data at this
                        // position.
                        tv_title.setText(String.format(getString(R.string.public_auto_reply), mQuickReplyAdapter.getData().get(position).getId()));

                        EditText et_content = contentView.findViewById(R.id.et_content);
                        et_content.setVisibility(View.VISIBLE);

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips keyboard visibility; since the keyboard is
                        // normally hidden when the editor opens, this shows it for the focused
                        // field.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        et_content.setFocusable(true);
                        et_content.setFocusableInTouchMode(true);
                        et_content.requestFocus();

                        et_content.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // The limit is counted in bytes of the trimmed text, using the
                                // default charset, not in characters, so multi-byte characters use
                                // up the 90 quickly.
                                String content = et_content.getText().toString().trim();
                                int countLength = content.getBytes().length;
                                StringBuffer stringBuffer = new StringBuffer();
                                if (!TextUtils.isEmpty(content)){
                                    // Over the limit, the last character is cut and setText fires
                                    // this watcher again, so it keeps trimming one character at a
                                    // time. Text of 35 three-byte characters (105 bytes) is cut
                                    // down to 30 characters (90 bytes).
                                    if (countLength > 90){
                                        et_content.setText(content.substring(0, content.length() -1));
                                        et_content.setSelection(et_content.getText().toString().trim().length());
                                    };
                                }
                                // The counter shows the byte count after any trimming, for example
                                // "42/90".
                                stringBuffer.append(et_content.getText().toString().trim().getBytes().length);
                                stringBuffer.append("/");
                                stringBuffer.append(90);
                                tv_size.setText(stringBuffer.toString());
                            }
                        });
                        // The existing text is set after the watcher is attached, so the counter
                        // and the 90-byte limit apply to it at once.
                        String content = mQuickReplyAdapter.getData().get(position).getData();
                        et_content.setText(content);
                        et_content.setSelection(content.length());
                        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
                        tvCancel.setVisibility(View.VISIBLE);
                        tvCancel.setOnClickListener(v1 -> mCustomPopupWindow.dismiss());
                        contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);
                        TextView tvOk = contentView.findViewById(R.id.tv_ok);
                        tvOk.setOnClickListener(v1 ->{
                            // Blank input leaves the item unchanged and only closes the popup;
                            // otherwise the model is updated in the adapter and the adapter's
                            // whole list is copied into mQuickReplyData and saved.
                            if (!StringUtils.isEmpty(et_content.getText().toString().trim())){
                                QuickReplyModel quickReplyModel =mQuickReplyAdapter.getData().get(position);
                                quickReplyModel.setData(et_content.getText().toString().trim());
                                mQuickReplyAdapter.setData(position, quickReplyModel);
                                mQuickReplyData.setList(mQuickReplyAdapter.getData());
                                QuickReplyRepository.setQuickReplyData(mQuickReplyData);
                            }
                            mCustomPopupWindow.dismiss();
                        });
                    })
                    .isHeightWrap(false)
                    .isWidthWrap(false)
                    .build();
            mCustomPopupWindow.show();
        }catch ( final Exception e){
            e.printStackTrace();
        }
    }
}
