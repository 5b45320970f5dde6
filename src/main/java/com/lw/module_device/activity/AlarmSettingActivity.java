/*
 * Add and edit screen for a single device alarm. It reads the intent extras, loads the stored
 * AlarmEntity when editing, builds four repeat-mode choices and shows a list with a repeat row
 * and, when supported, a notes row. The time picker and the week selection are handed to the
 * presenter, which reports back through the render callbacks. The current repeat type is shared
 * with the presenter through SharedPreferencesUtil, not held only in this class. Saving depends on
 * renderTimePickerView having stored the picker before the save button is tapped.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.AlarmEvent;
import com.lw.commonsdk.gen.AlarmEntity;
import com.lw.commonsdk.gen.AlarmEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.R;
import com.lw.module_device.adapter.RemindAdapter;
import com.lw.module_device.contract.RemindContract;
import com.lw.module_device.model.AlarmModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = RouterHub.DEVICE_ALARM_SETTING)
public class AlarmSettingActivity extends BaseRequestActivity<RemindContract.Presenter> implements RemindContract.View, OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.time_select)
    FrameLayout mTimeSelect;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_keep)
    Button mBtnKeep;

    private PublicAdapter mPublicAdapter;
    private RemindAdapter mRemindAdapter;
    private AlarmEntityDao mAlarmEntityDao;

    private TimePickerView mTimePickerView;
    private List<PublicEntity> mPublicEntities;
    private List<AlarmModel> mAlarmModels;
    private boolean isAdd, isSelect;
    private int mAlarmRemindType, mPosition;
    private String mAlarmRemark, mWeekIndex, mWeekStr;
    private Long mAlarmId;
    private List<AlarmEntity> mAlarmEntities;
    private Typeface mTypeface;
    private CustomPopupWindow mCustomPopupWindow;
    private List<String> mData;

    /**
     * Packs the extras read in initialize under the keys add_alarm, alarm_id, alarm_position and
     * alarm_remark, plus alarm_time.
     */
    public static Intent newIntent(Context context, boolean isAdd, long alarmTime, Long id, int position, String remark) {
        return new Intent(context, AlarmSettingActivity.class).putExtra("alarm_time", alarmTime).putExtra("add_alarm", isAdd)
                .putExtra("alarm_id", id).putExtra("alarm_position", position).putExtra("alarm_remark", remark);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_setting_alarm;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_edit_alarm);
        mAlarmEntityDao = DbManager.getDaoSession().getAlarmEntityDao();
        mPublicAdapter = new PublicAdapter();
        mRemindAdapter = new RemindAdapter();
        mPublicEntities = new ArrayList<>();
        // A missing add_alarm extra defaults to add mode, and missing id and position default to
        // 0.
        isAdd = getIntent().getBooleanExtra("add_alarm", true);
        mAlarmId = getIntent().getLongExtra("alarm_id", 0);
        mPosition = getIntent().getIntExtra("alarm_position", 0);
        mAlarmRemark = getIntent().getStringExtra("alarm_remark");
        // A null or empty remark becomes "", so the notes row and the presenter always get a
        // non-null string.
        if (StringUtils.isEmpty(mAlarmRemark)) {
            mAlarmRemark = "";
        }
        mTypeface = Typeface.create("normal", R.style.public_TextView_Black);
        mData = new ArrayList<>();
        mAlarmModels = new ArrayList<>();
        // Add mode hides the cancel button, starts with no week index and an every-day label, and
        // resets the stored repeat type to 1. Edit mode loads the alarm by id, copies its repeat
        // type into preferences and its week index and text into the presenter, and relabels
        // cancel as delete.
        if (isAdd) {
            mBtnCancel.setVisibility(View.GONE);
            mWeekIndex = "";
            mWeekStr = getString(R.string.public_every_day);
            SharedPreferencesUtil.getInstance().setAlarmRemindType(1);
        } else {
            AlarmEntity alarmEntity = mAlarmEntityDao.load(mAlarmId);
            SharedPreferencesUtil.getInstance().setAlarmRemindType(alarmEntity.getRemindType());
            mWeekIndex = alarmEntity.getWeekIndex();
            mWeekStr = alarmEntity.getWeek();
            mBtnCancel.setText(R.string.public_delete);
            mRequestPresenter.setWeekIndex(mWeekIndex);
            mRequestPresenter.setWeek(mWeekStr);
        }
        // The repeat type is read back from preferences and used as an index into the four models
        // at 157, so it is expected to be 0 to 3.
        mAlarmRemindType = SharedPreferencesUtil.getInstance().getAlarmRemindType();
        // Week indexes for types 0 to 2. For example, type 2 gives "1,2,3,4,5" and type 0 gives
        // "". Type 3 (custom) has no entry and is skipped at 131, so the presenter keeps whatever
        // week index was set at 123.
        String[] index = new String[]{"", "0,1,2,3,4,5,6", "1,2,3,4,5"};
        // Builds one model per repeat type, where i is both the model id and the type, and marks
        // only the one equal to the stored type as selected.
        for (int i = 0; i < 4; i++) {
            if (mAlarmRemindType == i) {
                isSelect = true;
                if (i != 3) {
                    mRequestPresenter.setWeekIndex(index[i]);
                }
            } else {
                isSelect = false;
            }
            switch (i) {
                case 0:
                    mAlarmModels.add(new AlarmModel(i, getString(R.string.public_single_alarm), isSelect, ""));
                    break;
                case 1:
                    mAlarmModels.add(new AlarmModel(i, getString(R.string.public_every_day), isSelect, ""));
                    break;
                case 2:
                    mAlarmModels.add(new AlarmModel(i, getString(R.string.public_working_day), isSelect, ""));
                    break;
                case 3:
                    mAlarmModels.add(new AlarmModel(i, getString(R.string.public_custom_remind), isSelect, ""));
                    break;
                default:
                    break;
            }
        }
        // SDK type 5 hides the cancel/delete button in both modes.
        if (SharedPreferencesUtil.getInstance().getSdkType() == 5) {
            mBtnCancel.setVisibility(View.GONE);
        }
        // Row id 0 is the repeat row. For types 0 to 2 its value comes from the matching model's
        // getWeek, and for custom it shows the stored week text.
        mPublicEntities.add(new PublicEntity(0, 0, getString(R.string.public_remind), mAlarmRemindType != 3 ? mAlarmModels.get(mAlarmRemindType).getWeek() : mWeekStr, 0, false, 0));
        // The notes row (id 1) is added only when config 13 is supported. onItemClick dispatches
        // on these two ids.
        if (SdkManager.getInstance().isSupportConfig(13)) {
            mPublicEntities.add(new PublicEntity(1, 0, getString(R.string.public_alarm_notes), mAlarmRemark, 0, false, 0));
        }
        mRecyclerView.setAdapter(mPublicAdapter);
        mPublicAdapter.setList(mPublicEntities);
        mPublicAdapter.setOnItemClickListener(this);
        mRequestPresenter.setAlarmRemark(mAlarmRemark);
        // The presenter builds the time picker around the time frame and save button and is
        // expected to pass it back through renderTimePickerView.
        mRequestPresenter.initTimePicker(this, isAdd, mAlarmEntityDao, mAlarmId, mPosition, mTimeSelect, mBtnKeep);
        // In edit mode, an AlarmEvent with code 2 is posted for each stored alarm whose id
        // matches, and the device alarm is updated with the position plus one. In add mode the
        // button only closes the screen.
        mBtnCancel.setOnClickListener(v -> {
            if (!isAdd) {
                mAlarmEntities = mAlarmEntityDao.loadAll();
                for (int i1 = 0; i1 < mAlarmEntities.size(); i1++) {
                    if (mAlarmEntities.get(i1).getId() == mAlarmId) {
                        EventBus.getDefault().post(new AlarmEvent(mAlarmId, 2));
                    }
                }
                SdkManager.getInstance().updateAlarm(mPosition + 1);
            }
            onBackPressed();
        });

        // Debouncing makes a quick double tap call returnData once. That call hands the chosen
        // time to the picker's callback set up by the presenter.
        ClickUtils.applySingleDebouncing(mBtnKeep, v -> mTimePickerView.returnData());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PublicEntity item = ((PublicEntity) adapter.getData().get(position));
        // The repeat row first re-syncs the selection flags with the stored type, then lets the
        // presenter show the repeat choices.
        if (item.getId() == 0) {
            for (int i = 0; i < mAlarmModels.size(); i++) {
                if (i == SharedPreferencesUtil.getInstance().getAlarmRemindType()) {
                    mAlarmModels.get(i).setSelect(true);
                } else {
                    mAlarmModels.get(i).setSelect(false);
                }
            }
            mRequestPresenter.addWeekData(this, mRemindAdapter, mAlarmModels, SharedPreferencesUtil.getInstance().getAlarmRemindType());
        } else if (item.getId() == 1) {
            mCustomPopupWindow = CustomPopupWindow.builder()
                    .contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup))
                    .customListener(contentView -> {
                        TextView tv_title = contentView.findViewById(R.id.tv_title);
                        tv_title.setText(R.string.public_alarm_notes);
                        TextView tv_message = contentView.findViewById(R.id.tv_message);
                        tv_message.setVisibility(View.GONE);
                        //内容输入框
                        EditText et_content = contentView.findViewById(R.id.et_content);
                        // The character limit (32 for SDK type 1, else 21) matches the byte limit
                        // checked below. With multi-byte text the byte check at 215 is the one
                        // that cuts first.
                        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SharedPreferencesUtil.getInstance().getSdkType() == 1 ? 32 : 21)});
                        et_content.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                Editable editable = et_content.getText();
                                // getBytes() uses the platform charset, UTF-8 on Android, so the
                                // limit applies to encoded bytes. For example, with maxLen 21,
                                // eight CJK characters make 24 bytes and are cut to seven (21
                                // bytes).
                                int len = editable.toString().getBytes().length;
                                int maxLen = SharedPreferencesUtil.getInstance().getSdkType() == 1 ? 32 : 21;
                                if (len > maxLen) {
                                    int selEndIndex = Selection.getSelectionEnd(editable);
                                    String str = editable.toString();
                                    String newStr = getWholeText(str, maxLen);
                                    // setText fires onTextChanged again, but the shortened text is
                                    // within the limit, so it does not recurse further.
                                    et_content.setText(newStr);
                                    editable = et_content.getText();
                                    int newLen = editable.length();
                                    // The old cursor end may lie past the shortened text, so it is
                                    // clamped to the new length before being restored.
                                    if (selEndIndex > newLen) {
                                        selEndIndex = editable.length();
                                    }
                                    Selection.setSelection(editable, selEndIndex);

                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        et_content.setVisibility(View.VISIBLE);
                        et_content.setText(StringUtils.isEmpty(item.getNotes()) ? "" : item.getNotes());
                        // The cursor is placed at the notes length but never past index 10.
                        int length = StringUtils.isEmpty(item.getNotes()) ? 0 : item.getNotes().length();
                        if (length > 10) {
                            length = 10;
                        }
                        et_content.setSelection(length);
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        et_content.setFocusable(true);
                        et_content.setFocusableInTouchMode(true);
                        et_content.requestFocus();
                        //取消按钮
                        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
                        tvCancel.setVisibility(View.VISIBLE);
                        tvCancel.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                        //分割线
                        View viewDivider = contentView.findViewById(R.id.vertical_line);
                        viewDivider.setVisibility(View.VISIBLE);
                        //确认按钮
                        TextView tvOk = contentView.findViewById(R.id.tv_ok);
                        tvOk.setOnClickListener(v -> {
                            // The trimmed text updates the field, the presenter and the clicked
                            // row. mPublicEntities is the list given to the adapter, so the same
                            // object is changed and redrawn.
                            mAlarmRemark = et_content.getText().toString().trim();
                            mRequestPresenter.setAlarmRemark(mAlarmRemark);
                            PublicEntity publicEntity = mPublicEntities.get(position);
                            publicEntity.setNotes(mAlarmRemark);
                            mPublicAdapter.setData(position, publicEntity);
                            mCustomPopupWindow.dismiss();
                        });
                    }).isHeightWrap(false).isWidthWrap(false).build();
            mCustomPopupWindow.show();
        }
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void renderTimePickerView(TimePickerView timePickerView) {
        mTimePickerView = timePickerView;
    }

    /**
     * Opens the presenter's custom week selection, starting from the stored week index.
     */
    @Override
    public void renderCustomWeek() {
        mRequestPresenter.customWeekData(this, mWeekIndex);
    }

    /**
     * Called by the presenter after a repeat choice. It re-syncs the selection flags from
     * preferences and writes the week text into row 0, showing the single-alarm label when the
     * text is empty.
     */
    @Override
    public void renderWeek(String week) {
        for (int i = 0; i < mAlarmModels.size(); i++) {
            if (i == SharedPreferencesUtil.getInstance().getAlarmRemindType()) {
                mAlarmModels.get(i).setSelect(true);
            } else {
                mAlarmModels.get(i).setSelect(false);
            }
        }
        PublicEntity item = mPublicAdapter.getItem(0);
        item.setNotes(StringUtils.isEmpty(week) ? getString(R.string.public_single_alarm) : week);
        mPublicAdapter.setData(0, item);
    }

    /**
     * Keeps the latest week index so that renderCustomWeek and getWeekIndex return the presenter's
     * last choice.
     */
    @Override
    public void renderWeekIndex(String weekIndex) {
        mWeekIndex = weekIndex;
    }

    public String getWeekIndex() {
        return mWeekIndex;
    }

    // Cuts the text at the last whole character that still fits into maxLen UTF-8 bytes
    private String getWholeText(String text, int maxLen) {
        try {
            if (text != null) {
                // The real UTF-8 length decides whether cutting is needed. Text within maxLen is
                // returned unchanged at 333.
                int strLen = text.getBytes("utf-8").length;
                if (strLen > maxLen) {
                    char[] strArray = text.toCharArray();
                    int sumLen = 0;
                    int strIndex = 0;
                    // Counts bytes per char: 1 up to 127, 2 up to 2047, and 3 otherwise. Each
                    // surrogate char counts 3, so an emoji pair counts as 6 rather than its real
                    // 4.
                    for (int i = 0, len = strArray.length; i < len; i++) {
                        char c = strArray[i];
                        if (c >= 0 && c <= 127) {//1 byte
                            sumLen++;
                        } else if (c >= 128 && c <= 2047) {//2 bytes
                            sumLen += 2;
                        } else {//3 bytes
                            sumLen += 3;
                        }
                        if (sumLen > maxLen) {
                            // If the overflowing char is the low half of a surrogate pair, the cut
                            // moves back one so the pair is not split. For example, "ab中" with
                            // maxLen 4 counts 1, 2, 5, overflows at index 2, and returns "ab".
                            strIndex = i > 0 && Character.isHighSurrogate(strArray[i - 1]) ? i - 1 : i;
                            break;
                        }
                    }
                    return String.valueOf(strArray, 0, strIndex);
                }
            }
        } catch (UnsupportedEncodingException e) {
        }
        // Null text, text within the limit and an encoding failure all return the input as given.
        return text;
    }
}
