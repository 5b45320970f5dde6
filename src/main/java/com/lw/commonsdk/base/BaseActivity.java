/*
 * Base activity that fixes the order of screen setup in onCreate: status bar, content view,
 * keyboard mode, window background, optional EventBus registration, ButterKnife binding, and
 * finally the subclass's initialize hook. Subclasses supply the layout id and initialize, and may
 * override the boolean and color hooks to change this sequence. onDestroy undoes the binding and
 * the EventBus registration, so both depend on state set during onCreate. The class also provides
 * start/finish shortcuts, toast helpers and a lazily created permission tip dialog.
 */
package com.lw.commonsdk.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.R;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.PermissionRequestUtils;
import com.lw.commonsdk.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述 activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Assigned to the activity itself in onCreate; the toast helpers use it, so they only work
     * after onCreate has run.
     */
    protected Context mContext;

    /**
     * Looked up again on every onResume, not cached from onCreate, so a title view added after
     * creation is still found.
     */
    private TextView tvBaseTitle;

    /**
     * Kept from ButterKnife.bind in onCreate until onDestroy releases the bound views.
     */
    private Unbinder mUnbinder;

    /**
     * 权限申请提示弹窗
     */
    private PermissionRequestUtils permissionDialogCallBack;

    /**
     * 屏幕方向
     */
    protected int screenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * 弹出键盘模式 值为true时,表示当前界面弹出键盘模式，界面会自动上移
     */
    protected boolean popKeyboard() {
        return false;
    }

    /**
     * 返回当前view id
     */
    protected abstract int getLayoutID();

    /**
     * 控件初始化
     */
    protected abstract void initialize(Bundle savedInstanceState);

    /**
     * 是否开启eventBus
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The status bar is styled before any content is inflated.
        initStatusBar();
        // Subclasses may override setContentView (BaseRequestActivity wraps the layout and creates
        // its presenter there), so all of that finishes before the views are bound and before
        // initialize runs.
        setContentView(getLayoutID());
        if (popKeyboard()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Returning 0 from getBackgroundColor keeps the theme's window background; the hook is
        // called twice, so an override should return the same value both times.
        if (getBackgroundColor() != 0) {
            getWindow().getDecorView().setBackgroundColor(getBackgroundColor());
        }
        if (useEventBus()) {
            // EventBus throws if the same subscriber registers twice, so registration is skipped
            // when this instance is already registered.
            if (!EventBus.getDefault().isRegistered(this)) {
                LogUtils.d("clx", "EventBus注册" + this);
                EventBus.getDefault().register(this);
            }
        }
        // ButterKnife 绑定activity中的view
        mUnbinder = ButterKnife.bind(this);
        // Runs last, so subclass setup can rely on bound views and an active EventBus
        // subscription.
        initialize(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvBaseTitle = this.findViewById(R.id.tv_title);
        if (tvBaseTitle != null) {
            // Gives the title view focus on each resume; layouts without an R.id.tv_title view are
            // left unchanged.
            tvBaseTitle.requestFocus();
        }
    }

    protected void initStatusBar() {
        StatusBarUtil.setWhiteDarkColorStatus(this);
        StatusBarUtil.setStatusColor(this, ColorUtils.getColor(R.color.public_white));
    }

    protected int getBackgroundColor() {
        return getResources().getColor(R.color.public_white);
    }

    protected int getColorForRes(int res) {
        return getResources().getColor(res);
    }

    public int getInteger(int res) {
        return getResources().getInteger(res);
    }

    /**
     * 跳转 并关闭当前界面
     */
    public void startActivityAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    /**
     * Returns this so calls can be chained.
     */
    public BaseActivity startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
        return this;
    }

    protected void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * The result is set before finishing so the caller receives it in onActivityResult.
     */
    public void finish(int resultCode) {
        setResult(resultCode);
        super.finish();
    }

    public void finish(int resultCode, Intent data) {
        setResult(resultCode, data);
        super.finish();
    }

    public String getStringExtra(String name) {
        return getIntent().getStringExtra(name);
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // The argument is ignored and true is always passed, so the task moves to the back even
        // when this activity is not the task root.
        return super.moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Unregistering depends on useEventBus returning the same value it returned in onCreate.
        if (useEventBus()) {
            LogUtils.d("clx", "EventBus注销" + this);
            EventBus.getDefault().unregister(this);
        }
    }

    //********************* toast ***********************//
    protected void showToastShort(int content) {
        String xContent = getString(content);
        showToastShort(xContent);
    }

    protected void showToastShort(String content) {
        Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
    }


    protected void showToastLong(int content) {
        String xContent = getString(content);
        showToastLong(xContent);
    }

    protected void showToastLong(String content) {
        Toast.makeText(mContext, content, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示权限申请的通用提示弹窗
     */
    public void showPermissionsTipDialog(int[] permissions, Callback callback) {
        // Created on the first request and reused for later dialogs on this activity.
        if (permissionDialogCallBack == null) {
            permissionDialogCallBack = new PermissionRequestUtils();
        }
        permissionDialogCallBack.showPermissionsTipDialog(BaseActivity.this, permissions, callback);
    }
}
