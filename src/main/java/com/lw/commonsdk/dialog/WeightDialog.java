/*
 * Shows a bottom dialog with two non-cyclic wheels, each filled from a string list and starting at
 * a given index. On confirm, the chosen entries are joined, a unit suffix is added, and the result
 * goes to renderContent. select1 and select2 stay null until their wheel reports a selection, so
 * an untouched wheel falls back to its starting index. Type 12 uses the stored weight label as the
 * suffix; other types use ℃ or ℉ based on the stored unit preference.
 */
package com.lw.commonsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.contrarywind.view.WheelView;
import com.lw.commonsdk.R;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import java.util.List;

public class WeightDialog extends Dialog {

    private Context mContext;
    private List<String> mList1;
    private List<String> mList2;

    private String title;

    private Button mCancel;
    private Button mSure;

    private TextView mTitle;

    private WheelView mWheelView1;
    private WheelView mWheelView2;

    private int mCurrentItem1;
    private int mCurrentItem2;

    /**
     * Each stays null until its wheel's item-selected listener fires, and the confirm handler
     * relies on that null.
     */
    private String select1, select2;

    private Callback mCallback;

    private int type;

    /**
     * currentItem1 and currentItem2 must be valid positions in their lists, because confirm calls
     * get with them when a wheel was never moved.
     */
    public WeightDialog(@NonNull Context context, List<String> list1, List<String> list2, String title, int currentItem1, int currentItem2, int type) {
        super(context);
        this.mContext = context;
        this.mList1 = list1;
        this.mList2 = list2;
        this.title = title;
        this.mCurrentItem1 = currentItem1;
        this.mCurrentItem2 = currentItem2;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_dialog_weight);
        initWindow();
        initView();
    }

    /**
     * @Desc: 初始化窗口
     */
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.public_AnimBottom);

            window.setAttributes(params);
        }
    }

    private void initView() {
        mCancel = findViewById(R.id.btn_cancel);
        mSure = findViewById(R.id.btn_keep);
        mWheelView1 = findViewById(R.id.wheel_view1);
        mWheelView2 = findViewById(R.id.wheel_view2);
        mTitle = findViewById(R.id.tv_title);
        mTitle.setText(title);

        // getList1 returns mList1 itself, so wheel indices match the lookups in the listener.
        mWheelView1.setAdapter(new ArrayWheelAdapter<>(getList1()));
        mWheelView1.setCyclic(false);
        mWheelView1.setCurrentItem(mCurrentItem1);
        mWheelView1.setDividerColor(0);
        mWheelView1.setTypeface(Typeface.create("normal", R.style.public_TextView_Black));
        mWheelView1.setTextColorCenter(mContext.getResources().getColor(R.color.public_text_black));
        // This draws the wheel's label only at the centre row.
        mWheelView1.isCenterLabel(true);
        mWheelView1.setOnItemSelectedListener(index -> {
            select1 = mList1.get(index);
        });

        mWheelView2.setAdapter(new ArrayWheelAdapter<>(getList2()));
        mWheelView2.setCyclic(false);
        mWheelView2.setCurrentItem(mCurrentItem2);
        mWheelView2.setDividerColor(0);
        mWheelView2.setTypeface(Typeface.create("normal", R.style.public_TextView_Black));
        mWheelView2.setTextColorCenter(mContext.getResources().getColor(R.color.public_text_black));
        mWheelView2.isCenterLabel(true);
        mWheelView2.setOnItemSelectedListener(index -> {
            select2 = mList2.get(index);
        });

        mCancel.setOnClickListener(v -> dismiss());

        mSure.setOnClickListener(v -> {
            String content;
            // For example, with lists ["60","61"] and [".0",".5"], starting indices 0 and 1, and
            // only the second wheel moved to index 0, content is "60" + ".0" = "60.0", followed by
            // the unit suffix.
            if (select1 == null && select2 == null) {
                content = mList1.get(mCurrentItem1) + mList2.get(mCurrentItem2);
            } else if (select1 == null) {
                content = mList1.get(mCurrentItem1) + select2;
            } else if (select2 == null) {
                content = select1 + mList2.get(mCurrentItem2);
            } else {
                content = select1 + select2;
            }
            LogUtils.d(content);
            // 类型 12 追加重量单位，其余追加温度单位
            if (mCallback != null) mCallback.renderContent(content + (type == 12
                    ? SharedPreferencesUtil.getInstance().getLabelWeight() : (SharedPreferencesUtil.getInstance().isCentigradeUnit() ? "℃" : "℉")));
            // The dialog dismisses whether or not a callback is set, so without one the selection
            // is lost.
            dismiss();
        });
    }

    public List<String> getList1() {
        return mList1;
    }

    public List<String> getList2() {
        return mList2;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
