/*
 * Shows an explanation list for the topic given by the int extra "ext_introduce_type": 2 for the
 * spo texts, 4 for sleep, 13 for the sleep_little texts and 18 for temperature. Each handled case
 * sets the title and fills dataList with IntroduceEntity items: a heading, a description and an
 * accent colour, plus an image, an advice list and a tip for temperature. Any other value,
 * including a missing extra, finishes the activity. The list is shown in a vertical RecyclerView
 * with a blank footer.
 */
package com.lw.torrevik.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.models.IntroduceEntity;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.torrevik.R;
import com.lw.torrevik.adapter.IntroduceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under RouterHub.APP_INTRODUCE_ACTIVITY so other modules can open it by route path.
 */
@Route(path = RouterHub.APP_INTRODUCE_ACTIVITY)
public class IntroduceActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView        mIvBack;
    @BindView(R.id.tv_title)
    TextView         mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView     mRecyclerView;
    private IntroduceAdapter    adapter;
    /**
     * Filled once in initialize according to type, then handed to the adapter as its data.
     */
    private List<IntroduceEntity> dataList = new ArrayList<>();
    /**
     * Read from the intent; it is -1 when the extra is absent, which falls into the default
     * branch.
     */
    private int type;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_introduce;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> {
            finish();
        });
        adapter = new IntroduceAdapter();
        // The "ac_title" extra is only a first value, because each handled case below sets its own
        // title over it.
        mTvTitle.setText(getIntent().getStringExtra("ac_title"));
        type = getIntent().getIntExtra("ext_introduce_type", -1);
        // Items appear in the list in the order they are added here.
        switch (type) {
            case 2:
                mTvTitle.setText(getString(R.string.public_spo_introduce));
                dataList.add(new IntroduceEntity(getString(R.string.public_spo_introduce_title), getString(R.string.public_spo_introduce_desc), ContextCompat.getColor(this, R.color.public_c_ffb68f)));
                dataList.add(new IntroduceEntity(getString(R.string.public_spo_notes), getString(R.string.public_spo_notes_desc), ContextCompat.getColor(this, R.color.public_c_ffb68f)));
                break;
            case 4:
                mTvTitle.setText(getString(R.string.public_sleep_introduce));
                dataList.add(new IntroduceEntity(getString(R.string.public_sleep_long), getString(R.string.public_sleep_long_desc), ContextCompat.getColor(this, R.color.public_light_sleep)));
                dataList.add(new IntroduceEntity(getString(R.string.public_sleep_distribution), getString(R.string.public_sleep_distribution_desc), ContextCompat.getColor(this, R.color.public_light_sleep)));
                dataList.add(new IntroduceEntity(getString(R.string.public_sleep_awake), getString(R.string.public_sleep_awake_desc), ContextCompat.getColor(this, R.color.public_light_sleep)));
                dataList.add(new IntroduceEntity(getString(R.string.public_light_sleep), getString(R.string.public_light_sleep_desc), ContextCompat.getColor(this, R.color.public_light_sleep)));
                dataList.add(new IntroduceEntity(getString(R.string.public_deep_sleep), getString(R.string.public_deep_sleep_desc), ContextCompat.getColor(this, R.color.public_light_sleep)));
                // This heading alone has a "*" appended to its text.
                dataList.add(new IntroduceEntity(getString(R.string.public_eye_movement) + "*", getString(R.string.public_eye_movement_desc), ContextCompat.getColor(this, R.color.public_light_sleep)));
                dataList.add(new IntroduceEntity(getString(R.string.public_sleep_state_keep), getString(R.string.public_sleep_state_keep_desc), ContextCompat.getColor(this, R.color.public_light_sleep)));
                dataList.add(new IntroduceEntity(getString(R.string.public_sleep_state_degree), getString(R.string.public_sleep_state_degree_desc), ContextCompat.getColor(this, R.color.public_light_sleep)));
                dataList.add(new IntroduceEntity(getString(R.string.public_sleep_safe), getString(R.string.public_sleep_safe_desc), ContextCompat.getColor(this, R.color.public_light_sleep)));
                // This item carries only a heading; its description is a single space rather than
                // a string resource.
                dataList.add(new IntroduceEntity(getString(R.string.public_sleep_device_tip), " ", ContextCompat.getColor(this, R.color.public_light_sleep)));
                dataList.add(new IntroduceEntity(getString(R.string.public_sleep_advice), getString(R.string.public_sleep_advice_desc), ContextCompat.getColor(this, R.color.public_light_sleep)));

                break;
            // Type 13 reuses the sleep title but lists just two sleep_little entries.
            case 13:
                mTvTitle.setText(getString(R.string.public_sleep_introduce));
                dataList.add(new IntroduceEntity(getString(R.string.public_sleep_little_long), getString(R.string.public_sleep_little_long_desc), ContextCompat.getColor(this, R.color.public_light_sleep)));
                dataList.add(new IntroduceEntity(getString(R.string.public_sleep_little_day), getString(R.string.public_sleep_little_day_desc), ContextCompat.getColor(this, R.color.public_light_sleep)));
                break;
            case 18:
                mTvTitle.setText(getString(R.string.public_temp_understand));
                List<String> adviceList = new ArrayList<>();
                adviceList.add(getString(R.string.public_temp_measure_notice_1));
                adviceList.add(getString(R.string.public_temp_measure_notice_2));
                adviceList.add(getString(R.string.public_temp_measure_notice_3));
                adviceList.add(getString(R.string.public_temp_measure_notice_4));
                // The six-argument constructor adds an image, which is the Chinese or English
                // range graphic depending on DateUtil.isChinese. It also passes an empty advice
                // list and an empty tip.
                dataList.add(new IntroduceEntity(
                        getString(R.string.public_temp),
                        getString(R.string.public_temp_info),
                        DateUtil.isChinese() ? R.mipmap.ic_home_temperature_range_cn : R.mipmap.ic_home_temperature_range_en,
                        new ArrayList<>(),
                        "",
                        ContextCompat.getColor(this,
                                R.color.public_temp_green)));

                // The second item passes 0 for the image, the four measuring notices as its advice
                // list and a separate tip string.
                dataList.add(new IntroduceEntity(getString(R.string.public_temp_measure_notice), getString(R.string.public_temp_info), 0, adviceList, getString(R.string.public_temp_measure_tip), ContextCompat.getColor(this, R.color.public_temp_green)));
                break;
            default:
                // finish() does not end this method, so the layout manager, footer and adapter are
                // still set up, just with an empty list.
                finish();
                break;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The footer is an empty TextView, full width and 80dp high, which leaves blank space
        // below the last item.
        TextView mFooterView = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.public_80dp));
        mFooterView.setLayoutParams(params);
        adapter.addFooterView(mFooterView);
        mRecyclerView.setAdapter(adapter);
        // Data is handed over last, after the layout manager, footer and adapter are attached to
        // the RecyclerView.
        adapter.setNewInstance(dataList);
    }
}
