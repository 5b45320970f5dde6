/*
 * Shows a bottom-anchored dialog with one non-cyclic wheel over a caller-supplied list of strings,
 * a title and an optional unit label, and on confirm writes the chosen value into
 * SharedPreferencesUtil. The constructor only stores its inputs; onCreate inflates the layout,
 * then initWindow styles the window and initView binds the views and listeners, so views exist
 * only once the dialog is first shown. The wheel listener records the chosen index and text. The
 * confirm button falls back to the initial index when nothing was scrolled, lets the type code
 * pick which preference is written (some cases also post a SyncDataEvent on EventBus), hands the
 * text plus unit to the optional Callback, and closes the dialog.
 */
package com.lw.commonsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.contrarywind.view.WheelView;
import com.lw.commonsdk.R;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WheelViewDialog extends Dialog
{
    private Context mContext;
    /**
     * select stays null until the wheel reports a selection; the confirm handler uses that null to
     * detect an untouched wheel.
     */
    private String title, label, select;
    private List<String> mList;
    private Button mCancel, mSure;
    private WheelView mWheelView;
    /**
     * mCurrentItem is the initially shown index and the fallback choice, type picks the preference
     * written on confirm, and selectItem mirrors select as an index.
     */
    private int mCurrentItem, type, selectItem;
    private TextView mTitle, mLabel;
    private Typeface mTypeface;

    private Callback mCallback;

    /**
     * Only stores the arguments; unit becomes the label appended to the chosen text. mCurrentItem
     * must be a valid index into list, because confirm reads list.get(mCurrentItem) when the wheel
     * was never moved.
     */
    public WheelViewDialog(Context context, List<String> list, String title,
                               String unit, int mCurrentItem, int type) {
        super(context);
        this.mContext = context;
        this.mList = list;
        this.title = title;
        this.label = unit;
        this.mCurrentItem = mCurrentItem;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_dialog_wheel);
        // initView's findViewById calls only find views after setContentView has inflated the
        // layout.
        initWindow();
        initView();

    }

    /**
     * Anchors the dialog to the bottom edge at full width and content height, with a transparent
     * window background and no decor padding.
     */
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.public_AnimBottom);
            window.setAttributes(params);
        }
    }

    private void initView() {
        mCancel = findViewById(R.id.btn_cancel);
        mSure = findViewById(R.id.btn_keep);
        mWheelView = findViewById(R.id.wheel_view);
        mLabel = findViewById(R.id.tv_label);
        mTitle = findViewById(R.id.tv_title);
        mTitle.setText(title);
        mLabel.setText(label);
        // The label is made visible only for a non-null, non-empty unit; otherwise it keeps the
        // layout's own visibility.
        if (null != label && !label.equals("")) mLabel.setVisibility(View.VISIBLE);

        mTypeface = Typeface.create("normal", R.style.public_TextView_Black);


        mWheelView.setAdapter(new ArrayWheelAdapter<>(getList()));//设置数据源
        mWheelView.setCyclic(false);//设置是否循环
        mWheelView.setCurrentItem(mCurrentItem);//初始化时显示的数据
        mWheelView.setTextColorCenter(mContext.getResources().getColor(R.color.public_text_black));
        mWheelView.isCenterLabel(true);
        mWheelView.setDividerColor(0);
        mWheelView.setTypeface(mTypeface);
        // Keeps both the index and the text of the centred item; case 27 stores the index, and the
        // other cases use the text.
        mWheelView.setOnItemSelectedListener(pos -> {
            selectItem = pos;
            select = mList.get(pos);
        });
        mCancel.setOnClickListener(v -> {
            dismiss();
        });
        mSure.setOnClickListener(v -> {
            // No selection event arrived, so the initial item counts as the choice.
            if (null == select) {
                select = mList.get(mCurrentItem);
                selectItem = mCurrentItem;
            }

            // content joins the choice and the unit, so "30" and "min" give "30min"; some cases
            // store content, others the bare select.
            String content = select + label;

            LogUtils.d(content);
            SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();

            // The numeric cases call Integer.parseInt, so for those types every list entry must be
            // a plain decimal integer string. The hex labels 0x13, 0x14 and 0x15 equal 19, 20 and
            // 21, and are separate from the decimal cases 13, 14 and 15.
            switch (type) {
                case 3:
                    sp.setSitTime(select);
                    break;
                case 4:
                    sp.setSitNum(content);
                    break;
                case 8:
                    sp.setDrinkWaterTime(select);
                    break;
                case 13:
                    sp.setHealthTime(Integer.parseInt(select));
                    break;
                case 14:
                    sp.setUserWeight(content);
                    break;
                case 15:
                    sp.setUserFlagStep(Integer.parseInt(select));

                    List<Integer> refreshCardIndex1 = new ArrayList<>();
                    refreshCardIndex1.add(0);
                    EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex1));
                    break;
                case 0x13://公英制
                    // The comparison uses the full content, so the list entry plus the unit must
                    // equal the public_metric string exactly.
                    if (StringUtils.equals(mContext.getString(R.string.public_metric), content)) {
                        sp.setLabelDistance("km");
                        sp.setLabelWeight("kg");
                    } else {
                        sp.setLabelDistance("mi");
                        sp.setLabelWeight("lb");
                    }
                    // Runs after the new labels are stored; the stored weight is replaced with
                    // whatever TorreVikUtil.getWeight returns for it.
                    sp.setUserWeight(TorreVikUtil.getWeight(sp.getUserWeight()));
                    List<Integer> refreshCardIndex = new ArrayList<>();
                    refreshCardIndex.add(0);
                    refreshCardIndex.add(4);
                    refreshCardIndex.add(1);
                    EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
                    sp.setLabel(content);
                    break;
                case 0x14:
                    // The goal is stored as an int scaled from the chosen number: with the km
                    // label "5" becomes 5000, otherwise 5 × 1609.344 = 8046.72, which rounds to
                    // 8047.
                    if (StringUtils.equals("km", sp.getLabelDistance())) {
                        sp.setUserFlagDistance(Integer.parseInt(select) * 1000);
                    } else {
                        sp.setUserFlagDistance((int) Math.round(Integer.parseInt(select) * 1609.344)); //英制
                    }
                    break;
                case 0x15:
                    sp.setUserFlagCal(Integer.parseInt(select));
                    break;
                case 24:
                    sp.setMenstrualDays(Integer.parseInt(select));
                    break;
                case 25:
                    sp.setMenstrualInterval(Integer.parseInt(select));
                    break;
                case 27:
                    // Stores the wheel index rather than the text, so the order of the list
                    // defines the stored value.
                    sp.setMenstrualMode(selectItem);
                    break;
                case 31:
                    sp.setHandWashingTime(select);
                    break;
                case 37:
                    // True only when the chosen text is exactly "24".
                    sp.set24TimeStyle(StringUtils.equals("24", select)); //设置24小时格式
                    break;
                case 40:
                    sp.setTakeMedicineTime(Integer.parseInt(select)); //设置吃药提醒时间
                    break;
                case 42:
                    sp.setHeartRateLimit(Integer.parseInt(select)); //设置心率上限阈值
                    break;
                default:
                    break;
            }
            // The callback gets content after the preferences are written; without a callback the
            // choice is still saved.
            if (null != mCallback)
                mCallback.renderContent(content);
            dismiss();
        });
    }

    public List<String> getList() {
        return mList;
    }

    /**
     * May be set any time before the confirm tap, because the click handler reads mCallback only
     * when it runs.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
