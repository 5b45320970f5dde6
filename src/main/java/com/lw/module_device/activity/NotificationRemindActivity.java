/*
 * Lets the user turn on forwarding of phone notifications and pick, app by app, which
 * notifications are forwarded. initialize wires three controls: the master switch, the
 * screen-reminder switch, and the per-app switches whose list the presenter builds through
 * getDefaultApp and hands back via renderNotificationData. State is shared through
 * SharedPreferencesUtil flags and NotificationEntity rows keyed by package name. Turning the
 * master switch on without notification-listener access leads through a permission popup, an
 * optional guide popup and the system access page. onResume then re-syncs the switch, the posted
 * DeviceEvent and the list's visibility with the access actually granted.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.event.DeviceEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.NotificationEntity;
import com.lw.commonsdk.gen.NotificationEntityDao;
import com.lw.commonsdk.notification.NotificationUtils;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.SpannableStringHelper;
import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.adapter.NotificationAdapter;
import com.lw.module_device.contract.NotificationRemindContract;
import com.lw.module_device.model.NotificationModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = RouterHub.DEVICE_NOTIFICATION_REMIND)
public class NotificationRemindActivity extends BaseRequestActivity<NotificationRemindContract.Presenter> implements NotificationRemindContract.View {
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.sw_switch)
    SwitchButton mSwSwitch;
    @BindView(R2.id.tv_type)
    TextView mTvType;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.restart_notification)
    TextView mRestartNotification;
    @BindView(R2.id.sw_all_switch)
    SwitchButton mSwAllSwitch;
    @BindView(R2.id.view)
    View mView;
    private String mDefaultSmsPackageName;
    private NotificationAdapter mNotificationAdapter;
    private CustomPopupWindow mCustomPopupWindow;
    private NotificationEntity mEntity;
    private CustomPopupWindow mCustomPopupWindowGuide;
    private ImageView mTvBackground;
    private Button mBtnKeep;
    private RxPermissions mRxPermissions;
    private Disposable mDisposable;
    private CustomPopupWindow mHintCustomPopupWindow;
    private ImageView mIvConfirm;
    private ImageView mIvGuideTop;
    private DividerItemDecoration mDividerItemDecoration;
    private CustomPopupWindow mCustomPermissionPopupWindow;
    private List<NotificationModel> mNotificationModels;
    private NotificationEntityDao mNotificationEntityDao;
    private List<NotificationEntity> notificationEntities;
    /**
     * Fixed at 21 and not read by any method here.
     */
    private int mMaxCount = 21;


    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_notification_remind;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_notification_remind);
        mTvType.setText(R.string.public_information_screen_display);
        String solution = getString(R.string.public_solution);
        // The clickable span built below only reacts to taps when the TextView has
        // LinkMovementMethod, so this must stay.
        mRestartNotification.setMovementMethod(LinkMovementMethod.getInstance());
        // The same formatted string is passed to range() so that the span covers only the embedded
        // solution text, which opens NotificationSolutionActivity when tapped.
        mRestartNotification.setText(SpannableStringHelper.newBuilder(StringUtils.getString(R.string.public_cant_receive_message_notifications_click_to_view_, solution))
                .range(StringUtils.getString(R.string.public_cant_receive_message_notifications_click_to_view_, solution), solution)
                .click(v -> startActivity(NotificationSolutionActivity.class))
                .foregroundColor(getResources().getColor(R.color.public_red_dot))
                .underlineSpan()
                .bold()
                .build());
        mRxPermissions = new RxPermissions(this);
        mNotificationAdapter = new NotificationAdapter();
        // The footer row, which opens MoreRemindActivity, is added before the adapter is attached,
        // so it shows under the app list from the first layout.
        mNotificationAdapter.addFooterView(renderFooter());
        mRecyclerView.setAdapter(mNotificationAdapter);
        mNotificationEntityDao = DbManager.getDaoSession().getNotificationEntityDao();
        notificationEntities = new ArrayList<>();
        mNotificationModels = new ArrayList<>();
        // Clears the stored entries if they can't be queried
        try {
            // greenDAO's unique() throws when more than one row matches, so a duplicated package
            // name triggers the full wipe below; the returned row itself is discarded.
            mNotificationEntityDao.queryBuilder().where(NotificationEntityDao.Properties.PageName.eq("com.dizo.message")).build().unique();
        } catch (Exception ex) {
            mNotificationEntityDao.deleteAll();
        }
        // May be null when the device has no default SMS app; it is reused at 210 to decide when
        // READ_SMS must be requested.
        mDefaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(this);
        // The presenter gets both the DAO and the SMS package so that it can build the list and
        // later call renderNotificationData.
        mRequestPresenter.getDefaultApp(mNotificationEntityDao, mDefaultSmsPackageName);
        // The switch is set from the stored flag and listener access before its listener is
        // attached, so this initial setChecked cannot post events or open the permission popup.
        if (SharedPreferencesUtil.getInstance().isNotificationRemind() && NotificationUtils.isNotificationListenersEnabled(this)) {
            mSwAllSwitch.setChecked(true);
            mRecyclerView.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
            mRestartNotification.setVisibility(View.VISIBLE);
        } else {
            mSwAllSwitch.setChecked(false);
            mRecyclerView.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            mRestartNotification.setVisibility(View.GONE);
        }
        mSwAllSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The flag is written before access is checked, so it is true even while the
            // permission popup is open; onResume relies on this to re-check access after the user
            // returns from system settings.
            SharedPreferencesUtil.getInstance().setNotificationRemind(isChecked);
            if (isChecked) {
                if (!NotificationUtils.isNotificationListenersEnabled(this)) {
                    mCustomPermissionPopupWindow = CustomPopupWindow.builder()
                            .contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup))
                            .customListener(contentView -> {
                                TextView tv_title = contentView.findViewById(R.id.tv_title);
                                TextView tv_message = contentView.findViewById(R.id.tv_message);
                                TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                                TextView tv_ok = contentView.findViewById(R.id.tv_ok);
                                tv_title.setText(R.string.public_user_rights);
                                tv_message.setText(R.string.public_open_notification_permission);
                                tv_cancel.setText(R.string.public_cancel);
                                tv_ok.setText(R.string.public_sure);
                                // Cancelling only closes the popup, so the switch stays checked
                                // and the stored flag stays true until onResume next compares them
                                // with the real access.
                                tv_cancel.setOnClickListener(v -> mCustomPermissionPopupWindow.dismiss());
                                tv_ok.setOnClickListener(v -> {
                                    mCustomPermissionPopupWindow.dismiss();
                                    // The guide is shown only while its flag is still set.
                                    // Clearing it at 162 after either branch means later
                                    // confirmations skip the guide and open the access settings
                                    // directly.
                                    if (SharedPreferencesUtil.getInstance().getGuideNotificationRemind()) {
                                        showNotificationSetPop();
                                    } else {
                                        startNotificationSetting();
                                    }
                                    SharedPreferencesUtil.getInstance().setGuideNotificationRemind(false);
                                });
                            })
                            .isHeightWrap(false)
                            .isWidthWrap(false)
                            .isDisableBack(true)
                            .build();
                    mCustomPermissionPopupWindow.setOutsideTouchable(false);
                    mCustomPermissionPopupWindow.show();
                } else {
                    // Access is already granted, so the enable event is posted and the list,
                    // divider and help link are shown right away.
                    EventBus.getDefault().post(new DeviceEvent(3, 1));
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mView.setVisibility(View.VISIBLE);
                    mRestartNotification.setVisibility(View.VISIBLE);
                }
            } else {
                EventBus.getDefault().post(new DeviceEvent(3, 0));
                mRecyclerView.setVisibility(View.GONE);
                mView.setVisibility(View.GONE);
                mRestartNotification.setVisibility(View.GONE);
            }
        });
        // The stored flag stays true only while notification-listener access is granted.
        if (SharedPreferencesUtil.getInstance().isNotificationRemind() && NotificationUtils.isNotificationListenersEnabled(this)) {
            SharedPreferencesUtil.getInstance().setNotificationRemind(true);
        } else {
            SharedPreferencesUtil.getInstance().setNotificationRemind(false);
        }
        mSwSwitch.setChecked(SharedPreferencesUtil.getInstance().isScreenReminder());
        // The screen-reminder switch is independent of the master switch and only mirrors its own
        // preference.
        mSwSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPreferencesUtil.getInstance().setScreenReminder(isChecked));
        // Each toggle builds a fresh entity from the row and then looks for a stored one with the
        // same package name. If the lookup throws because of duplicates, every matching row is
        // deleted and entity stays null, so exactly one new row is saved at 205.
        mNotificationAdapter.setOnSwitchCheckedChangeListener((position, view) -> {
            NotificationModel item = mNotificationAdapter.getItem(position);
            mEntity = new NotificationEntity();
            mEntity.setAppName(item.getName());
            mEntity.setPageName(item.getPageName());
            mEntity.setOpen(((SwitchButton) view).isChecked());
            NotificationEntity entity = null;
            try {
                entity = mNotificationEntityDao.queryBuilder().where(NotificationEntityDao.Properties.PageName.eq(item.getPageName())).build().unique();
            } catch (Exception ex) {
                mNotificationEntityDao.deleteInTx(mNotificationEntityDao.queryBuilder().where(NotificationEntityDao.Properties.PageName.eq(item.getPageName())).list());
            }
            if (entity == null) {
                mNotificationEntityDao.save(mEntity);
            } else {
                entity.setOpen(((SwitchButton) view).isChecked());
                mNotificationEntityDao.save(entity);
            }
            // Only switching the default SMS app on asks for READ_SMS. Switching it off, or
            // toggling any other app, needs no runtime permission.
            if (StringUtils.equals(mDefaultSmsPackageName, item.getPageName()) && ((SwitchButton) view).isChecked()) {
                // entity is reassigned inside the try block, so an effectively final copy is
                // needed for the lambda below.
                NotificationEntity finalEntity = entity;
                mDisposable = mRxPermissions.request(Manifest.permission.READ_SMS).subscribe(granted -> {
                    if (!granted) {
                        // The adapter's model is reset as well as the database row; without
                        // notifyItemChanged the switch would keep showing on.
                        mNotificationAdapter.getData().get(position).setOpen(false);
                        mNotificationAdapter.notifyItemChanged(position);
                        if (finalEntity == null) {
                            mEntity.setOpen(false);
                            mNotificationEntityDao.save(mEntity);
                        } else {
                            finalEntity.setOpen(false);
                            mNotificationEntityDao.save(finalEntity);
                        }
                        // The popup gets whichever entity was actually saved: the new one when no
                        // stored row existed, otherwise the stored one.
                        showPopupWindow(finalEntity == null ? mEntity : finalEntity);
                    }
                }, throwable -> {
                });
            }
        });
    }

    /**
     * Inflating against mRecyclerView with attachToRoot false gives the footer the list's layout
     * params while leaving the actual attachment to the adapter.
     */
    private View renderFooter() {
        ViewGroup footer = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.device_notification_footer, mRecyclerView, false);
        footer.setOnClickListener(v -> startActivity(MoreRemindActivity.class));
        return footer;
    }

    /**
     * Posts the enable event and shows the list as soon as the system page opens, before the user
     * grants anything. If access is still missing on return, onResume posts the disable event and
     * hides them again.
     */
    private void startNotificationSetting() {
        NotificationUtils.gotoNotificationAccessSetting(this);
        EventBus.getDefault().post(new DeviceEvent(3, 1));
        mRecyclerView.setVisibility(View.VISIBLE);
        mView.setVisibility(View.VISIBLE);
        mRestartNotification.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderNotificationData(List<NotificationModel> models) {
        mNotificationAdapter.setList(models);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The re-sync runs only when the user has asked for reminders. Example: the flag is true
        // but access was refused in settings, so the switch is unchecked, DeviceEvent(3, 0) is
        // posted and the list is hidden.
        if (SharedPreferencesUtil.getInstance().isNotificationRemind()) {
            boolean notificationListenersEnabled = NotificationUtils.isNotificationListenersEnabled(this);
            mSwAllSwitch.setChecked(notificationListenersEnabled);
            if (notificationListenersEnabled) {
                EventBus.getDefault().post(new DeviceEvent(3, 1));
                mRecyclerView.setVisibility(View.VISIBLE);
                mView.setVisibility(View.VISIBLE);
                mRestartNotification.setVisibility(View.VISIBLE);
            } else {
                EventBus.getDefault().post(new DeviceEvent(3, 0));
                mRecyclerView.setVisibility(View.GONE);
                mView.setVisibility(View.GONE);
                mRestartNotification.setVisibility(View.GONE);
            }
        }
        // Runs whenever listener access is granted, whatever the stored reminder flag says.
        if (NotificationUtils.isNotificationListenersEnabled(this)) {
            TorreVikUtil.currentMusicInfo();
        }
    }

    /**
     * Back and outside touches are disabled, so the button is the only way to close the guide, and
     * it always continues to startNotificationSetting.
     */
    private void showNotificationSetPop() {
        mCustomPopupWindowGuide = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(this, R.layout.device_guide_notification_setting))
                .customListener(contentView -> {
                    mBtnKeep = contentView.findViewById(R.id.btn_keep);
                    mBtnKeep.setText(getString(R.string.public_go_open));
                    TextView mTvEnableWay = contentView.findViewById(R.id.tv_enable_way);
                    mTvEnableWay.setText(StringUtils.getString(R.string.public_enabling_notice_rights_way, StringUtils.getString(R.string.app_name)));
                    TextView mTvEnableTip = contentView.findViewById(R.id.tv_enable_tip);
                    mTvEnableTip.setText(StringUtils.getString(R.string.public_enabling_notice_rights_ensure_successful_push, StringUtils.getString(R.string.app_name), StringUtils.getString(R.string.app_name)));
                    ImageView mIvStepTwo = contentView.findViewById(R.id.iv_notice_rights);
                    // The step-two screenshot is picked by language: the Chinese picture when
                    // DateUtil.isChinese() is true, otherwise the English one.
                    if (DateUtil.isChinese()) {
                        mIvStepTwo.setImageResource(R.mipmap.pic_notice_rights_cn);
                    } else {
                        mIvStepTwo.setImageResource(R.mipmap.pic_notice_rights_en);
                    }
                    mBtnKeep.setOnClickListener(v -> {
                        mCustomPopupWindowGuide.dismiss();
                        startNotificationSetting();
                    });
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .isOutsideTouch(false)
                .isDisableBack(true)
                .build();
        mCustomPopupWindowGuide.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter and any pending READ_SMS request, so no permission result reaches
        // this Activity after it is destroyed.
        mRequestPresenter.dispose();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Shown after READ_SMS is denied. The entity passed in is already saved as off, so Cancel
     * saves the same off state again before closing, and OK opens QuickReplyHelpActivity.
     */
    private void showPopupWindow(NotificationEntity entity) {
        mHintCustomPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup))
                .customListener(contentView -> {
                    TextView view = contentView.findViewById(R.id.tv_title);
                    TextView tv_message = contentView.findViewById(R.id.tv_message);
                    TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                    TextView tv_ok = contentView.findViewById(R.id.tv_ok);
                    tv_message.setText(StringUtils.getString(R.string.public_read_sms, StringUtils.getString(R.string.app_name)));
                    tv_cancel.setVisibility(View.VISIBLE);
                    tv_cancel.setText(R.string.public_cancel);
                    tv_cancel.setOnClickListener(v -> {
                        entity.setOpen(false);
                        mNotificationEntityDao.save(entity);
                        mHintCustomPopupWindow.dismiss();
                    });
                    contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);
                    tv_ok.setText(R.string.public_setting_help);
                    tv_ok.setOnClickListener(v -> {
                        mHintCustomPopupWindow.dismiss();
                        startActivity(QuickReplyHelpActivity.class);
                    });
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        mHintCustomPopupWindow.setOutsideTouchable(false);
        mHintCustomPopupWindow.show();
        // The quick-reply-help flag is cleared as soon as this popup is shown, whichever button
        // the user then presses.
        SharedPreferencesUtil.getInstance().setQuickReplyHelp(false);
    }
}
