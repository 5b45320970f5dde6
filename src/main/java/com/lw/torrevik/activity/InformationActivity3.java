/*
 * Fourth step (4/6) collects height on a ruler running from 120 to 250 that starts at 160. mHeight
 * always holds the ruler value in centimetres. On every ruler change, the listener shows either
 * centimetres with neighbour labels 10 apart or rounded inches with neighbour labels 4 apart. It
 * hides a neighbour label when the value is close to a bound. The metric and imperial buttons
 * switch mUnitType and redraw the labels from mHeight. The next button saves the height in cm,
 * along with the unit label and the distance unit (km or mi), then starts InformationActivity4.
 */
package com.lw.torrevik.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.utils.DisplayUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.VcScaleRulerView;
import com.lw.torrevik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息填写页
 */
public class InformationActivity3 extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_page_title)
    TextView mTvPageTitle;
    @BindView(R.id.tv_content_title)
    TextView mTvContentTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_keep)
    Button mBtnKeep;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.tv_height_unit)
    TextView mTvHeightUnit;
    @BindView(R.id.vcRuleView)
    VcScaleRulerView vcScaleRulerView;
    @BindView(R.id.tv_height_top)
    TextView mTvHeightTop;
    @BindView(R.id.tv_height_bottom)
    TextView mTvHeightBottom;
    @BindView(R.id.btn_metric)
    Button mBtnMetric;
    @BindView(R.id.btn_imperial)
    Button mBtnImperial;

    private String mSelect;
    /**
     * 1 means metric (cm) and 2 means imperial (in); it controls how the labels render and which
     * labels are saved.
     */
    private int mUnitType;
    /**
     * Bounds in the unit currently shown, reset on each ruler change: 250/120 in cm, or 98/47 in
     * inches.
     */
    private int maxHeight;
    private int minHeight;
    /**
     * The ruler value, always in centimetres whatever unit is shown, and truncated to an int when
     * saved.
     */
    private float mHeight;
    private List<Integer> mList;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_information3;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());

        mTvPageTitle.setText("4/6");
        mTvContentTitle.setText(R.string.public_do_your_height);
        // The starting display is 160 cm with neighbours 150 and 170.
        mTvHeight.setText(String.format("%d", 160));
        mTvHeightTop.setText(String.valueOf(150));
        mTvHeightBottom.setText(String.valueOf(170));
        mHeight = 160f;
        mUnitType = 1;
        mTvHeightUnit.setText("cm");

        mBtnKeep.setText(R.string.public_next_step);
        // The distance unit defaults to km as soon as the step opens, and next overwrites it to
        // match the chosen system.
        SharedPreferencesUtil.getInstance().setLabelDistance("km");
        mList = new ArrayList<>();
        // Fills mList with 120 through 250 inclusive, 131 values in all.
        for (int i = 120; i < 251; i++) {
            mList.add(i);
        }

        ClickUtils.applySingleDebouncing(mBtnKeep, v -> {
            // Height is saved in cm even while inches are shown, e.g. a ruler value of 172.6 is
            // stored as "172cm" and 172.
            SharedPreferencesUtil.getInstance().setUserHeight((int) mHeight + "cm");
            SharedPreferencesUtil.getInstance().setUserHeightValue((int) mHeight);
            if (mUnitType == 1) {
                SharedPreferencesUtil.getInstance().setLabel(getString(R.string.public_metric));
                SharedPreferencesUtil.getInstance().setLabelDistance("km");
            } else {
                SharedPreferencesUtil.getInstance().setLabel(getString(R.string.public_british));
                SharedPreferencesUtil.getInstance().setLabelDistance("mi");
            }
            startActivity(InformationActivity4.class);
        });

        vcScaleRulerView.setParam(DisplayUtil.dip2px(10), DisplayUtil.dip2px(32), DisplayUtil.dip2px(24), DisplayUtil.dip2px(14), DisplayUtil.dip2px(9), DisplayUtil.dip2px(12));

        // The 120 and 250 passed here are the same centimetre bounds the listener uses as
        // minHeight and maxHeight.
        vcScaleRulerView.initViewParam(160, 120, 250, 10);

        vcScaleRulerView.setValueChangeListener(new VcScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                if (mUnitType == 1) {
                    int resultValue = (int) value;
                    maxHeight = 250;
                    minHeight = 120;
                    mTvHeight.setText(String.format("%d", (int) value));
                    mTvHeightTop.setText(String.valueOf((int) (value - 10)));
                    mTvHeightBottom.setText(String.valueOf((int) (value + 10)));
                    // A neighbour label hides within 10 of a bound, e.g. at 125 the value
                    // 125-120=5 is under 10, so the 115 label is hidden.
                    if ((resultValue - minHeight) < 10) {
                        mTvHeightTop.setVisibility(View.INVISIBLE);
                    } else {
                        mTvHeightTop.setVisibility(View.VISIBLE);
                    }
                    if ((maxHeight - resultValue) < 10) {
                        mTvHeightBottom.setVisibility(View.INVISIBLE);
                    } else {
                        mTvHeightBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The inch bounds come from 250 × 0.3937008 = 98.4252, which rounds to 98, and
                    // 120 × 0.3937008 = 47.244, which rounds to 47.
                    maxHeight = (int) Math.round(98.4252);
                    minHeight = (int) Math.round(47.244096);
                    // Centimetres are converted to inches with rounding, e.g. 160 × 0.3937008 =
                    // 62.99 becomes 63, with neighbours 59 and 67; a neighbour hides within 4 of a
                    // bound.
                    int resultValue = (int) Math.round(value * 0.3937008);
                    mTvHeight.setText(String.format("%d", resultValue));
                    mTvHeightTop.setText(String.valueOf(resultValue - 4));
                    mTvHeightBottom.setText(String.valueOf(resultValue + 4));
                    if ((resultValue - minHeight) < 4) {
                        mTvHeightTop.setVisibility(View.INVISIBLE);
                    } else {
                        mTvHeightTop.setVisibility(View.VISIBLE);
                    }
                    if ((maxHeight - resultValue) < 4) {
                        mTvHeightBottom.setVisibility(View.INVISIBLE);
                    } else {
                        mTvHeightBottom.setVisibility(View.VISIBLE);
                    }
                }
                // Saved in cm after rendering, so a later unit switch can redraw from it.
                mHeight = value;
            }
        });

        mBtnMetric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws the labels from mHeight in cm; the neighbour labels keep the visibility
                // set by the last ruler change.
                mUnitType = 1;
                mTvHeightTop.setText(String.valueOf((int)(mHeight - 10)));
                mTvHeightBottom.setText(String.valueOf((int)(mHeight + 10)));
                mTvHeight.setText(String.format("%d",(int)  mHeight));
                mTvHeightUnit.setText("cm");
                mBtnMetric.setTextColor(getResources().getColor(R.color.public_white));
                mBtnMetric.setBackground(getDrawable(R.drawable.public_shape_round_black_18));
                mBtnImperial.setTextColor(getResources().getColor(R.color.public_black));
                mBtnImperial.setBackground(getDrawable(R.drawable.public_shape_round_white_18));
            }
        });

        mBtnImperial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUnitType = 2;
                // Uses the same rounding as the listener, e.g. 180 cm × 0.3937008 = 70.87 becomes
                // 71, with neighbours 67 and 75.
                mTvHeight.setText(String.format("%d", (int) Math.round(mHeight * 0.3937008)));
                mTvHeightTop.setText(String.valueOf((int) Math.round(mHeight * 0.3937008) - 4));
                mTvHeightBottom.setText(String.valueOf((int) Math.round(mHeight * 0.3937008) + 4));
                mTvHeightUnit.setText("in");
                mBtnImperial.setTextColor(getResources().getColor(R.color.public_white));
                mBtnImperial.setBackground(getDrawable(R.drawable.public_shape_round_black_18));
                mBtnMetric.setTextColor(getResources().getColor(R.color.public_black));
                mBtnMetric.setBackground(getDrawable(R.drawable.public_shape_round_white_18));
            }
        });

    }
}
