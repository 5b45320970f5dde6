/*
 * Builds its screen in code on an empty layout, asks the presenter for the slots of the requested
 * type and shows them in a PublicAdapter list. renderQrCodeListData replaces the whole list on
 * each call. A tap passes only the slot's id on, and the detail screen loads the slot itself.
 */
package com.lw.module_user.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonres.databinding.PublicLayoutRecyclerViewBinding;
import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.module_user.R;
import com.lw.module_user.contract.QrCodeContract;
import com.lw.module_user.databinding.UserActivityQrCodeBinding;

import java.util.List;

/**
 * 二维码列表: the QR code slots of one kind, "ext_qr_code_type" 1 for the business card (social
 * accounts) or 2 for the payee codes. Tapping a slot opens its detail screen.
 */
public class UserQrCodeActivity extends BaseRequestActivity<QrCodeContract.Presenter> implements QrCodeContract.View, OnItemClickListener {

    private PublicAdapter mPublicAdapter;

    @Override
    protected RequestContract.View createRequestView() {
        return new DialogRequestStatusView(this, "");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_qr_code;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Without the extra the type is 1.
        int type = getIntent().getIntExtra("ext_qr_code_type", 1);
        // The layout is an empty column: the title bar and the list are added to it here.
        UserActivityQrCodeBinding binding = UserActivityQrCodeBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Attached first, so the title bar sits above the list added next; swapping the two
        // inflates would put the list above the title.
        PublicLayoutTitleBinding titleBinding = PublicLayoutTitleBinding.inflate(getLayoutInflater(), binding.getRoot(), true);
        titleBinding.ivBack.setOnClickListener(v -> onBackPressed());
        // Any type other than 1 shows the payee title.
        titleBinding.tvTitle.setText(type == 1 ? R.string.public_business_card : R.string.public_payee_qr_code);
        PublicLayoutRecyclerViewBinding listBinding = PublicLayoutRecyclerViewBinding.inflate(getLayoutInflater(), binding.getRoot(), true);

        mPublicAdapter = new PublicAdapter();
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listBinding.recyclerView.setAdapter(mPublicAdapter);
        mPublicAdapter.setOnItemClickListener(this);
        // The type goes to the presenter unchanged; here only the title tells 1 apart from the
        // other values.
        mRequestPresenter.getQrCodeList(type);
    }

    @Override
    public void renderQrCodeListData(List<PublicEntity> models) {
        mPublicAdapter.setList(models);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast holds because the list is only ever filled with PublicEntity rows by
        // renderQrCodeListData.
        PublicEntity item = (PublicEntity) adapter.getItem(position);
        // No result is awaited: the list is loaded only in initialize, so it is not reloaded when
        // the detail screen closes.
        ARouter.getInstance().build(RouterHub.USER_QE_CODE_DETAIL)
                .withInt("ext_qr_code_id", item.getId())
                .navigation();
    }
}
