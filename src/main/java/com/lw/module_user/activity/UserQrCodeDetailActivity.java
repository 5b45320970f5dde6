/*
 * Loads one slot through the presenter and keeps its current content in mContent. The stored code
 * and a new scan both pass through showQrCode, which switches between the camera prompt and the
 * code and draws the content with ZXing as a square black-and-white bitmap. Confirm sends whatever
 * mContent holds at that moment, then closes.
 */
package com.lw.module_user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.gen.QrCodeEntity;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.module_user.R;
import com.lw.module_user.contract.QrCodeContract;
import com.lw.module_user.databinding.UserActivityQrCodeDetailBinding;

/**
 * 二维码详情: one QR code slot ("ext_qr_code_id", ids as in QrCodeContract). Without a stored code
 * the camera prompt shows; the scanner (ScanActivity with "ext_qr_code_id") returns the code's
 * content in "ext_scan_content", which is drawn as a QR image. Confirm stores the content and sends
 * it to the watch.
 */
@Route(path = RouterHub.USER_QE_CODE_DETAIL)
public class UserQrCodeDetailActivity extends BaseRequestActivity<QrCodeContract.Presenter> implements QrCodeContract.View {

    /**
     * Request code for the scanner; onActivityResult acts on no other code.
     */
    private static final int REQUEST_SCAN = 1;

    private UserActivityQrCodeDetailBinding mBinding;
    private int mQrCodeId;
    /**
     * Null until renderQrCodeData or a scan result arrives; Confirm passes it on as it stands.
     */
    private String mContent;

    @Override
    protected RequestContract.View createRequestView() {
        return new DialogRequestStatusView(this, "");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_qr_code_detail;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mQrCodeId = getIntent().getIntExtra("ext_qr_code_id", 0);
        mBinding = UserActivityQrCodeDetailBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mBinding.vTop.ivBack.setOnClickListener(v -> onBackPressed());
        // One launcher serves both the camera prompt and the change link; its result comes back
        // under REQUEST_SCAN.
        View.OnClickListener scan = v -> ARouter.getInstance().build(RouterHub.DEVICE_SCAN)
                .withInt("ext_scan_use", 2)
                .withInt("ext_qr_code_id", mQrCodeId)
                .navigation(this, REQUEST_SCAN);
        mBinding.ivCamera.setOnClickListener(scan);
        mBinding.tvChangeQrCord.setOnClickListener(scan);
        // The stored copy and the watch are given the same id and content, and both calls go out
        // before the screen closes.
        mBinding.btnConfirm.setOnClickListener(v -> {
            mRequestPresenter.updateQrCode(mQrCodeId, mContent);
            SdkManager.getInstance().setQRCode(mQrCodeId, mContent);
            finish();
        });
        mRequestPresenter.getQrCodeDetail(mQrCodeId);
    }

    @Override
    public void renderQrCodeData(QrCodeEntity qrCodeEntity) {
        // A null slot closes the screen at once.
        if (qrCodeEntity == null) {
            finish();
            return;
        }
        mBinding.vTop.tvTitle.setText(qrCodeEntity.getQrCodeName());
        showQrCode(qrCodeEntity.getQrCodeContent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a missing result keeps the previous content and image.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            showQrCode(data.getStringExtra("ext_scan_content"));
        }
    }

    private void showQrCode(String content) {
        mContent = content;
        // isEmpty is true for both null and an empty string, so a slot never filled shows the
        // camera prompt.
        boolean empty = StringUtils.isEmpty(content);
        mBinding.groupData.setVisibility(empty ? View.GONE : View.VISIBLE);
        mBinding.ivCamera.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            // The bitmap is 200dp converted to pixels on each side, for example 600 px at density
            // 3.
            mBinding.ivQrCode.setImageBitmap(encode(content, SizeUtils.dp2px(200)));
        }
    }

    private static Bitmap encode(String content, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            // One int per pixel, row by row, so pixel (x, y) sits at y * size + x; with size 600
            // that is 360,000 ints.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // BitMatrix.get takes the column first, matching the index order above.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // The image view then gets a null bitmap and shows nothing, while mContent keeps the
            // content.
            return null;
        }
    }
}
