/*
 * Shows a single popup that names the requested permissions, joined with commas inside a localized
 * message. Its cancel and ok buttons forward to the given callback and then close the popup. A
 * popup still showing from an earlier call is dismissed before the new one is built.
 */
package com.lw.commonsdk.utils;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.R;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.interfaces.PermissionRequestCallBack;

/**
 * 权限提示弹框，permissions 中的值为 permissionStr 的下标
 */
public class PermissionRequestUtils implements PermissionRequestCallBack{

    private CustomPopupWindow permissionTipPopupWindow;

    /**
     * Order matters because callers pass indices into this array, for example 0 is camera and 8 is
     * body activity. An index outside 0 to 8 throws ArrayIndexOutOfBoundsException when the popup
     * content is built.
     */
    private int[] permissionStr = new int[]{
            R.string.public_permission_camera,
            R.string.public_permission_storage,
            R.string.public_permission_location,
            R.string.public_permission_bt_connect,
            R.string.public_permission_setting_connect_near_device,
            R.string.public_permission_read_contact,
            R.string.public_permission_phone_state,
            R.string.public_permission_background_run,
            R.string.public_permission_body_activity
    };

    @Override
    public void showPermissionsTipDialog(ContextThemeWrapper context, int[] permissions, Callback callback) {
        // Closes a popup still on screen before its field is replaced, so two popups are never
        // open at once from this object.
        if (permissionTipPopupWindow != null && permissionTipPopupWindow.isShowing()) {
            permissionTipPopupWindow.dismiss();
        }
        permissionTipPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(context, R.layout.public_hint_popup))
                .customListener(contentView -> {
                    TextView tvMessage = contentView.findViewById(R.id.tv_message);
                    TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
                    TextView tvOk = contentView.findViewById(R.id.tv_ok);
                    StringBuilder tipContent = new StringBuilder();
                    for (int item : permissions) {
                        // The empty check keeps a comma off the front. For example, {0, 2} gives
                        // the camera text, a comma, then the location text. An empty array leaves
                        // the list empty.
                        if (StringUtils.isEmpty(tipContent)) {
                            tipContent.append(context.getString(permissionStr[item]));
                        } else {
                            tipContent.append(",").append(context.getString(permissionStr[item]));
                        }
                    }
                    // String.format puts the joined names into the placeholder of the localized
                    // message resource.
                    tvMessage.setText(String.format(context.getResources().getString(R.string.public_need_permission_enable), tipContent.toString()));
                    // This popup shows both buttons, so the cancel button and the divider between
                    // them are made visible.
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setOnClickListener(view -> {
                        if (callback != null) {
                            callback.onDialogCancel();
                        }
                        permissionTipPopupWindow.dismiss();
                    });
                    contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);
                    tvOk.setOnClickListener(v1 -> {
                        if (callback != null) {
                            callback.onDialogConfirm();
                        }
                        permissionTipPopupWindow.dismiss();
                    });
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        permissionTipPopupWindow.show();
    }
}
