/*
 * Shows the details of one manually recorded measurement and lets the user close it with a delete
 * result. initialize reads a timestamp, a numeric type code and the value text from the launching
 * intent. From the type code it picks the title, icon, tip text, unit label and which range card
 * to reveal. For type 3 it also fills the recycler view with a fixed level table through
 * initBloodPressureLevel. For types 2 and 18 it calls setViewMargin to push the time text down.
 */
package com.lw.module_home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_home.R;
import com.lw.module_home.R2;
import com.lw.module_home.adapter.BloodPressureLevelAdapter;
import com.lw.module_home.entity.BloodPressureLevelEntity;

import java.util.ArrayList;
import java.util.List;

public class ManuallyRecordDetailActivity extends BaseRequestActivity<HomeContract.Presenter> {


    /**
     * Views set by ManuallyRecordDetailActivity_ViewBinding and cleared again by its unbind, so
     * none of them may be used once unbind has run.
     */
    @BindView(R2.id.iv_back)
    ImageView mBack;
    @BindView(R2.id.tv_title)
    TextView mTitle;
    @BindView(R2.id.iv_action)
    ImageView mAction;
    @BindView(R2.id.iv_type)
    ImageView mIvType;
    @BindView(R2.id.tv_data)
    TextView mData;
    @BindView(R2.id.tv_label)
    TextView mLabel;
    @BindView(R2.id.tv_tips)
    TextView mTvTips;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.btn_delete)
    Button mBtnDelete;
    @BindView(R2.id.cv_heart_range)
    CardView mHeartCardView;
    @BindView(R2.id.card_view_detail)
    CardView mSpoCardView;
    @BindView(R2.id.cv_temp_range)
    CardView mTempCardView;
    @BindView(R2.id.cv_pressure_level)
    CardView mPressureLevel;
    @BindView(R2.id.cv_blood_pressure_level)
    CardView mBloodPressure;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.iv_temp_range)
    ImageView mIvTempRange;
    /**
     * Created only in the type 3 branch; for every other type both stay null.
     */
    private BloodPressureLevelAdapter mPressureLevelAdapter;
    private List<BloodPressureLevelEntity> mBloodPressureLevelEntityList;
    /**
     * Extras from the launching intent: the timestamp given to DateUtil.format, the code that
     * selects a branch in initialize, and the value text written into mData.
     */
    private long time;
    private int type;
    private String dataNum;

    @Override
    protected int getLayoutID() {
        return R.layout.home_activity_manually_record_detail;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Missing extras fall back to 0L, 0 and null; type 0 matches no branch below, so the
        // layout keeps its own title, icon and texts.
        time = getIntent().getLongExtra("manually_time", 0L);
        type = getIntent().getIntExtra("data_type", 0);
        dataNum = getIntent().getStringExtra("data_number");
        mBack.setOnClickListener(v -> onBackPressed());
        mTvTime.setText(String.format(getString(R.string.public_manually_measure_time), DateUtil.format(time, 6)));
        // Each branch sets only the views it needs; cards not made visible here keep whatever
        // visibility the layout gives them.
        if (type == 1) {
            mTitle.setText(getString(R.string.public_pulse));
            mIvType.setImageResource(R.mipmap.ic_manually_heart);
            mTvTips.setText(getString(R.string.public_heart_range_introduce));
            mLabel.setVisibility(View.VISIBLE);
            mLabel.setText("bpm");
            mHeartCardView.setVisibility(View.VISIBLE);
            mData.setText(dataNum);
        } else if (type == 2) {
            mTitle.setText(getString(R.string.public_spo));
            mTvTips.setText(getString(R.string.public_spo_range_introduce));
            mIvType.setImageResource(R.mipmap.ic_manually_spo);
            // A value of "97" is shown as "97%".
            mData.setText(dataNum + "%");
            // Arguments run left, right, top, bottom, so this gives the time text a 16 dp top
            // margin and zeroes the other three sides.
            setViewMargin(mTvTime, true, 0, 0, 16, 0);
        } else if (type == 18) {
            mTitle.setText(getString(R.string.public_temp));
            mIvType.setImageResource(R.mipmap.ic_manually_temp);
            mTvTips.setVisibility(View.GONE);
            mTempCardView.setVisibility(View.VISIBLE);
            // The range image is chosen by language only; both variants go into the same image
            // view.
            if (DateUtil.isChinese()) {
                mIvTempRange.setImageResource(R.mipmap.ic_home_temperature_range_cn);
            } else {
                mIvTempRange.setImageResource(R.mipmap.ic_home_temperature_range_en);
            }
            setViewMargin(mTvTime, true, 0, 0, 16, 0);
            // Only the suffix follows the stored unit preference; the number is shown as passed,
            // so "36.5" becomes "36.5℃" or "36.5℉".
            mData.setText(dataNum + (SharedPreferencesUtil.getInstance().isCentigradeUnit() ? "℃" : "℉"));
        } else if (type == 14) {
            mTitle.setText(getString(R.string.public_pressure));
            mIvType.setImageResource(R.mipmap.ic_manually_pressure);
            mTvTips.setText(getString(R.string.public_pressure_introduce));
            mData.setText(dataNum);
            mPressureLevel.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            // Fills the level table that lives inside the mBloodPressure card made visible at the
            // end of this branch.
            initBloodPressureLevel();
            mTitle.setText(getString(R.string.public_blood_pressure));
            mIvType.setImageResource(R.mipmap.ic_manually_bp);
            mTvTips.setText(getString(R.string.public_blood_pressure_introduce));
            // Any "mmHg" inside the value is removed because mLabel shows the unit separately, so
            // the unit appears once.
            mData.setText(dataNum.replace("mmHg", ""));
            mLabel.setVisibility(View.VISIBLE);
            mLabel.setText("mmHg");
            mBloodPressure.setVisibility(View.VISIBLE);
        }
        // Debounced so a quick double tap finishes only once; the activity stores or deletes
        // nothing itself and only hands RESULT_OK back to the activity that started it.
        ClickUtils.applySingleDebouncing(mBtnDelete, v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    /**
     * Builds six fixed rows. Index 0 is a header made of two string resources and is the only row
     * flagged true. Rows 1 to 5 run from the highest band (≥180) down to the lowest (≤119). Rows 1
     * to 4 build their second column as the "and" text, then the "or" text in parentheses, then a
     * range, for example and-text + "(" + or-text + ")100-109". Row 5 leaves out the "or" part.
     */
    private void initBloodPressureLevel() {
        mBloodPressureLevelEntityList = new ArrayList<>();
        mBloodPressureLevelEntityList.add(new BloodPressureLevelEntity(0, getString(R.string.public_blood_pressure_sb), getString(R.string.public_blood_pressure_db), true));
        mBloodPressureLevelEntityList.add(new BloodPressureLevelEntity(1, "≥180", getString(R.string.public_and) + "(" + getString(R.string.public_or) + ")≥110", false));
        mBloodPressureLevelEntityList.add(new BloodPressureLevelEntity(2, "160-179", getString(R.string.public_and) + "(" + getString(R.string.public_or) + ")100-109", false));
        mBloodPressureLevelEntityList.add(new BloodPressureLevelEntity(3, "140-159", getString(R.string.public_and) + "(" + getString(R.string.public_or) + ")90-99", false));
        mBloodPressureLevelEntityList.add(new BloodPressureLevelEntity(4, "120-139", getString(R.string.public_and) + "(" + getString(R.string.public_or) + ")80-89", false));
        mBloodPressureLevelEntityList.add(new BloodPressureLevelEntity(5, "≤119", getString(R.string.public_and) + "≤79", false));
        mPressureLevelAdapter = new BloodPressureLevelAdapter();
        mPressureLevelAdapter.setList(mBloodPressureLevelEntityList);
        mRecyclerView.setAdapter(mPressureLevelAdapter);
    }

    /**
     * 设置View边距
     *
     * @param isDp   true:参数为dp值, false:参数为px值
     */
    public ViewGroup.LayoutParams setViewMargin(View view, boolean isDp, int left, int right, int top, int bottom) {
        // A null view is left alone and null is returned.
        if (view == null) return null;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams params = null;
        // Existing margin params are changed in place; otherwise new MarginLayoutParams copy only
        // the width and height, so the margins come solely from the values below.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // When isDp is false the four values are used as pixels unchanged.
        if (isDp) {
            left = TorreVikUtil.dp2px(left);
            right = TorreVikUtil.dp2px(right);
            top = TorreVikUtil.dp2px(top);
            bottom = TorreVikUtil.dp2px(bottom);
        }
        // setMargins takes left, top, right, bottom, while this method's parameters run left,
        // right, top, bottom, so the order is swapped here.
        params.setMargins(left, top, right, bottom);
        // Setting the params again makes the view request a new layout, even when the same object
        // was only changed in place.
        view.setLayoutParams(params);
        return params;
    }

}
