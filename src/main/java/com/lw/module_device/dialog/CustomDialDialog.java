/*
 * Shows a full-screen, centred dialog that lists four dial entries in a RecyclerView, with the
 * first entry preselected. onCreate inflates the layout, then initWindow sizes and styles the
 * window, then initView wires the adapter and fills it through addData. setCallback only stores
 * the listener for later use.
 */
package com.lw.module_device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.CustomDialModel;
import com.lw.commonsdk.utils.DisplayUtil;
import com.lw.module_device.R;
import com.lw.module_device.adapter.DialSettingAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomDialDialog extends Dialog {
	
	private LinearLayout              mLinearLayout;
	private TextView                  mTitle;
	private RecyclerView              mRecyclerView;
	
	private Callback                  mCallback;
	private DialSettingAdapter        mDialSettingAdapter;
	private GradientDrawable          mGroupDrawable;
	private List<CustomDialModel> mCustomDialModels;
	
	
	
	public CustomDialDialog(Context context) {
		super(context);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initView runs, because every findViewById there looks
		// up views inside this content.
		setContentView(R.layout.device_custom_dial);
		initWindow();
		initView();
	}
	
	//设置Window属性
	private void initWindow() {
		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.CENTER);
			// A transparent window background lets the root layout's own rounded drawable show
			// instead of the default dialog frame.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			window.setWindowAnimations(R.style.public_AnimBottom);
			// The attributes are changed on the object returned by getAttributes and only take
			// effect once they are written back here.
			window.setAttributes(params);
		}
	}
	
	private void initView() {
		mLinearLayout = findViewById(R.id.ll_root);
		mRecyclerView = findViewById(R.id.recycler_view);
		// The cast requires the ll_root background in the layout to be a GradientDrawable; any
		// other drawable type throws ClassCastException. The corners are then rounded to 20dp.
		mGroupDrawable = (GradientDrawable) mLinearLayout.getBackground();
		mGroupDrawable.setCornerRadius(DisplayUtil.dip2px(20));
		mDialSettingAdapter = new DialSettingAdapter();
		mRecyclerView.setAdapter(mDialSettingAdapter);
		addData();
	}
	
	private void addData() {
		mCustomDialModels = new ArrayList<>();
		// Builds models with ids 0 to 3. For example, i = 0 sets isSelect to true, while i = 1, 2
		// and 3 keep false, so exactly one entry starts selected.
		for (int i = 0; i < 4; i++) {
			boolean isSelect = false;
			if (i == 0) {
				isSelect = true;
			}
			mCustomDialModels.add(new CustomDialModel(i,isSelect));
		}
		mDialSettingAdapter.setList(mCustomDialModels);
	}
	
	public void setProgressBar(int progressBar){
	
	}
	
	
	public void setCallback(Callback callback) {
		mCallback = callback;
	}
	
}
