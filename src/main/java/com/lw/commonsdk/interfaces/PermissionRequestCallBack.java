package com.lw.commonsdk.interfaces;

import android.view.ContextThemeWrapper;

/**
 * Shows why permissions are needed before they are requested. permissions are indexes of the
 * permission texts; callback hears the user's answer.
 */
public interface PermissionRequestCallBack {
    void showPermissionsTipDialog(ContextThemeWrapper context, int[] permissions, Callback callback);
}
