package com.lw.commonsdk.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.PermissionRequestUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述 fragment 基类 (the fragment counterpart of BaseActivity)
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    /**
     * 权限申请提示弹窗
     */
    private PermissionRequestUtils permissionDialogCallBack;

    /**
     * 返回当前view id
     */
    protected abstract int getLayoutId();

    /**
     * 控件初始化; runs once the view exists and, for BaseRequestFragment, once its presenter is
     * injected.
     */
    protected abstract void initialize(Bundle savedInstanceState);

    /**
     * 是否开启eventBus
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            // EventBus throws if an object is registered twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                LogUtils.d("clx", "EventBus注册" + this);
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // ButterKnife 绑定fragment中的view. The binding is kept until onDestroy, because
        // BaseRequestFragment hands the same view back when the view is created again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Called after onViewCreated, where BaseRequestFragment injects its presenter, so initialize
     * finds both the views and the presenter.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialize(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (useEventBus()) {
            LogUtils.d("clx", "EventBus注销" + this);
            EventBus.getDefault().unregister(this);
        }
    }

    /** Looks a view up in this fragment's layout, the way the screens' activities do in theirs. */
    protected <T extends View> T findViewById(int id) {
        return requireView().findViewById(id);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(requireContext(), cls));
    }

    //********************* toast ***********************//
    protected void showToastLong(String content) {
        Toast.makeText(requireContext(), content, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示权限申请的通用提示弹窗
     */
    public void showPermissionsTipDialog(int[] permissions, Callback callback) {
        if (permissionDialogCallBack == null) {
            permissionDialogCallBack = new PermissionRequestUtils();
        }
        permissionDialogCallBack.showPermissionsTipDialog(requireActivity(), permissions, callback);
    }
}
