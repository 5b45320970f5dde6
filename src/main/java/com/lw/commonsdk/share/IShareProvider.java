package com.lw.commonsdk.share;

import android.view.ContextThemeWrapper;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Share service offered by the share module through ARouter, so other modules can open the
 * share dialog without depending on it.
 */
public interface IShareProvider extends IProvider {

    void showShareDialog(ContextThemeWrapper contextThemeWrapper, ShareData shareData);
}
