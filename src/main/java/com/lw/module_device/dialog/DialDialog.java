/*
 * Shows a watch face image loaded from a path, with a progress bar for syncing that face. Tapping
 * the root layout starts the sync: it locks the root, resets the progress, keeps the screen on and
 * calls onDialogConfirm. The caller then reports transfer progress through setProgressBar.
 */
package com.lw.module_device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.module_device.R;

public class DialDialog extends Dialog {
	
	private ImageView                 mWatchFace;
	private RelativeLayout mRlRoot;
	private TextView  mSyncDial;
	private ProgressBar mProgressBar;
	
	private Callback                  mCallback;
	private String                    path;
	
	public DialDialog(Context context,String path) {
		super(context);
		// The path is only read when the dialog is first created, so changing the source after
		// onCreate has no effect.
		this.path=path;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_refresh_watch_face);
		initWindow();
		initView();
	}
	
	//设置Window属性
	private void initWindow() {
		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.CENTER);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setWindowAnimations(R.style.public_AnimBottom);
			window.setAttributes(params);
		}
	}
	
	private void initView() {
		mWatchFace = findViewById(R.id.iv_watch_face);
		mRlRoot = findViewById(R.id.rl_root);
		mSyncDial = findViewById(R.id.tv_sync_dial);
		mProgressBar = findViewById(R.id.progress_bar);
		// The image is loaded through the app's Glide module with the original() option.
		GlideApp.with(getContext()).load(path).original().into(mWatchFace);
		mRlRoot.setOnClickListener(v -> {
			// Disabling the root stops repeated taps from firing onDialogConfirm again, and
			// nothing in this class enables it again.
			mRlRoot.setEnabled(false);
			mProgressBar.setProgress(0);
			// Keeps the display awake while the sync runs; this class never clears the flag.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			if (mCallback != null) {
				mCallback.onDialogConfirm();
			}
		});
	}
	
	/**
	 * mProgressBar is only assigned in initView, so calling this before the dialog has been shown
	 * throws NullPointerException.
	 */
	public void setProgressBar(int progressBar){
		mProgressBar.setProgress(progressBar);
	}
	
	
	public void setCallback(Callback callback) {
		mCallback = callback;
	}
	
}
