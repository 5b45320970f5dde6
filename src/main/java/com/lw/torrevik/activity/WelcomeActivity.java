/*
 * Welcome screen that shows a greeting followed by the app name, with a next-step button that
 * opens InformationActivity0. It does not finish itself when that screen starts.
 */
package com.lw.torrevik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.torrevik.R;

public class WelcomeActivity extends BaseActivity {


    @BindView(R.id.btn_keep)
    Button mBtnKeep;

    @BindView(R.id.tv_app_name)
    TextView mTextView;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mBtnKeep.setText(R.string.public_next_step);


        String s = StringUtils.getString(R.string.public_welcome_join_app)
                + " "
                + StringUtils.getString(R.string.app_name);
        mTextView.setText(s);

        mBtnKeep.setOnClickListener(v ->
                startActivity(new Intent(this,InformationActivity0.class)));
    }
}
