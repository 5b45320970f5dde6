/*
 * Hosts the watch face list for one dial category and is opened through the router path
 * RouterHub.DEVICE_DIAL. The title comes from the dial_classify_name extra. The category from
 * dial_classify_type, which defaults to 1, is passed with 0 to WatchFaceFragment.
 */
package com.lw.module_device.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lw.commonsdk.core.RouterHub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lw.commonsdk.base.BaseActivity;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.fragment.WatchFaceFragment;

@Route(path = RouterHub.DEVICE_DIAL)
public class DialClassifyActivity extends BaseActivity {

    @BindView(R2.id.tv_title)
    TextView mTextView;
    @BindView(R2.id.iv_back)
    ImageView mImageView;

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_dial_classift;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mImageView.setOnClickListener(v -> onBackPressed());
        mTextView.setText(getIntent().getStringExtra("dial_classify_name"));
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, WatchFaceFragment.newInstance(0, getIntent().getIntExtra("dial_classify_type", 1))).commit();
        }
    }
}
