/*
 * Onboarding step "5/6" where the user picks a weight on a ruler view and sees it in kg or lb,
 * chosen by whether the stored distance label is "km". The ruler always reports kilograms from 30
 * to 180. The listener converts each value for display and keeps the shown number in mContent. The
 * debounced next button appends the unit to mContent and stores it in shared preferences. It then
 * replaces every row of the weight table with one new record and opens the wear-hand step.
 */
package com.lw.torrevik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.utils.DisplayUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.DecimalScaleRulerView;
import com.lw.torrevik.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/*
 * 体重
 *
 * */

public class InformationActivity4 extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_page_title)
    TextView  mTvPageTitle;
    @BindView(R.id.tv_title)
    TextView  mTvTitle;
    @BindView(R.id.btn_keep)
    Button    mBtnKeep;

    private List<Integer>               mList1;
    private List<String>                mList2;
    @BindView(R.id.tv_weight)
    TextView                            mTvWeight;
    @BindView(R.id.tv_weight_unit)
    TextView                            mTvWeightUnit;
    @BindView(R.id.tv_weight_left)
    TextView                            mTvWeightLeft;
    @BindView(R.id.tv_weight_right)
    TextView                            mTvWeightRight;
    @BindView(R.id.weight_view)
    DecimalScaleRulerView               mWeightView;
    @BindView(R.id.tv_content_title)
    TextView                            mTvContentTitle;


    /**
     * 1 means metric and 2 imperial. It is fixed once in initialize and decides both how ruler
     * values are shown and which weight label the next button stores.
     */
    private int    unitType;
    /**
     * Weight text as currently shown, without a unit. The next button appends the stored label, so
     * "50.0" becomes "50.0kg" and "110.2" becomes "110.2lb".
     */
    private String mContent;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_information4;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvPageTitle.setText("5/6");
        mTvContentTitle.setText(R.string.public_do_your_weight);
        mBtnKeep.setText(R.string.public_next_step);
        // Only the exact label "km" selects metric; any other label gives imperial. The starting
        // texts mirror what the listener would show for the ruler's 50 kg start: 50 ± 10 kg, or
        // about 110 lb ± 22.
        if (SharedPreferencesUtil.getInstance().getLabelDistance().equals("km")) {
            unitType = 1;//公制
            mContent = "50.0";
            mTvWeightUnit.setText("kg");
            mTvWeight.setText("50.0");
            mTvWeightLeft.setText("40.0");
            mTvWeightRight.setText("60.0");
        } else {
            unitType = 2;//英制
            mContent = "110.0";
            mTvWeightUnit.setText("lb");
            mTvWeight.setText("110.0");
            mTvWeightLeft.setText("88.0");
            mTvWeightRight.setText("132.0");
        }

        mList1 = new ArrayList<>();
        mList2 = new ArrayList<>();
        int longMark = DisplayUtil.dip2px(32);
        int smallMark = DisplayUtil.dip2px(24);
        int mTextMargin = DisplayUtil.dip2px(14);
        int smallMarkTop = DisplayUtil.dip2px(9);
        mWeightView.setParam(DisplayUtil.dip2px(10), longMark, smallMark, mTextMargin, smallMarkTop, DisplayUtil.dip2px(12));
        // The ruler starts at 50 and spans 30 to 180 in kilograms. The listener's hide checks
        // depend on these same bounds, so changing the range means changing those checks too.
        mWeightView.initViewParam(50.0f, 30.0f, 180.0f, 10);
        mWeightView.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Metric neighbours are the value ± 10, truncated to int. For example, 55.3 shows
                // 45 and 65.
                if (unitType == 1) {
                    mContent = value + "";
                    mTvWeight.setText(String.format("%s", value));
                    mTvWeightLeft.setText(String.valueOf((int) (value - 10)));
                    mTvWeightRight.setText(String.valueOf((int) (value + 10)));
                    mTvWeightUnit.setText("kg");
                    // value - 30 < 10 hides the left label below 40 kg. For example, 39.5 gives
                    // 9.5, which is less than 10, so the label is hidden. The right label hides
                    // above 170 kg because 180 - value < 10.
                    if ((value - 10 - 10 - 10) < 10.0f) {
                        mTvWeightLeft.setVisibility(View.INVISIBLE);
                    } else {
                        mTvWeightLeft.setVisibility(View.VISIBLE);
                    }
                    if ((180 - value) < 10.0f) {
                        mTvWeightRight.setVisibility(View.INVISIBLE);
                    } else {
                        mTvWeightRight.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Imperial: the kg value is multiplied by 2.2046226 and cut, not rounded, to
                    // one decimal. For example, 50 kg gives 110.23113, which shows as "110.2".
                    DecimalFormat df = new DecimalFormat("#.0");
                    df.setRoundingMode(RoundingMode.DOWN);
                    mContent = df.format(value * 2.2046226);
                    mTvWeight.setText(String.format("%s", mContent));
                    // Neighbours are the truncated pound value ± 22. For example, 110 shows 88 and
                    // 132.
                    mTvWeightLeft.setText((int) (value * 2.2046226) - 20 - 2 + "");
                    mTvWeightRight.setText((int) (value * 2.2046226) + 20 + 2 + "");
                    mTvWeightUnit.setText("lb");
                    // 66 and 396 lie near the ruler's 30 and 180 kg ends in pounds. The left label
                    // hides below 88 lb (66 + 22) and the right label hides above 374 lb (396 -
                    // 22).
                    if (((value * 2.2046226) - 66.0) < 20.0f + 2) {
                        mTvWeightLeft.setVisibility(View.INVISIBLE);
                    } else {
                        mTvWeightLeft.setVisibility(View.VISIBLE);
                    }
                    if ((396.0 - value * 2.2046226) < 20.0f + 2) {
                        mTvWeightRight.setVisibility(View.INVISIBLE);
                    } else {
                        mTvWeightRight.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        for (int i = 30; i < 181; i++) {
            mList1.add(i);
        }
        for (int i = 0; i < 10; i++) {
            mList2.add("." + i);
        }

        // Debouncing keeps a quick double tap from saving twice or opening the next screen twice.
        ClickUtils.applySingleDebouncing(mBtnKeep, v -> {
            if (unitType == 1) {
                SharedPreferencesUtil.getInstance().setLabelWeight("kg");
            } else {
                SharedPreferencesUtil.getInstance().setLabelWeight("lb");
            }
            // The stored weight string is the number plus the unit label, for example "110.2lb".
            // The next step strips the last two characters of this string, so the suffix must stay
            // two characters long.
            SharedPreferencesUtil.getInstance().setUserWeight(mContent + SharedPreferencesUtil.getInstance().getLabelWeight());
            WeightEntity weightEntity = new WeightEntity();
            // A null id leaves the DAO to assign one when the record is saved.
            weightEntity.setId(null);
            weightEntity.setTime(System.currentTimeMillis());
            weightEntity.setWeight(SharedPreferencesUtil.getInstance().getUserWeight());
            // The numeric value is computed from the unit-suffixed string just stored, not from
            // mContent directly.
            float weight = TorreVikUtil.getMetricWeight(SharedPreferencesUtil.getInstance().getUserWeight());
            weightEntity.setWeightValue(weight);
            weightEntity.setWeightValueStr(String.valueOf(weight));


            // deleteAll runs before save, so the table ends up holding only this single onboarding
            // record.
            DbManager.getDaoSession().getWeightEntityDao().deleteAll();
            DbManager.getDaoSession().getWeightEntityDao().save(weightEntity);
            startActivity(new Intent(InformationActivity4.this, InformationActivity5.class));
        });
    }
}
