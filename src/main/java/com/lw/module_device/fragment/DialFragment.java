/*
 * Lists watch dial categories returned by the device presenter. initialize turns off pull refresh
 * and load-more, attaches the adapter, and requests the categories. renderDialClassify fills the
 * adapter, then removes categories with no plates, and removes category 0 when no dial LCD value
 * is stored. A child click opens the dial list screen for the chosen category, except for category
 * 0.
 */
package com.lw.module_device.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.DeviceContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.views.NetworkStatusRequestView;
import com.lw.commonsdk.entities.DialClassifyEntity;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.adapter.DialAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class DialFragment extends BaseRequestFragment<DeviceContract.Presenter> implements DeviceContract.View,
		OnItemChildClickListener {
	
	@BindView(R2.id.smart_refresh)
	SmartRefreshLayout mSmartRefresh;
	@BindView(R2.id.recycler_view)
	RecyclerView       mRecyclerView;
	
	private DialAdapter mDialAdapter;
	
	public static DialFragment newInstance() {
		return new DialFragment();
	}
	
	@Override
	protected RequestContract.View createRequestView() {
		// The request view reports network states through the state layout found in this
		// fragment's view.
		mNetworkStateLayout = (StateLayout) findViewById(R.id.network_state_layout);
		return new NetworkStatusRequestView(mNetworkStateLayout);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.device_fragment_watch_face;
	}
	
	@Override
	protected void initialize(Bundle savedInstanceState) {
		mSmartRefresh.setEnableRefresh(false);
		mSmartRefresh.setEnableLoadMore(false);
		mDialAdapter=new DialAdapter();
		mRecyclerView.setAdapter(mDialAdapter);
		// The click listener is attached after the request starts, but results only reach the
		// adapter later through renderDialClassify.
		mRequestPresenter.getDialClassifyTotal();
		mDialAdapter.setOnItemChildClickListener(this);
	}
	
	@Override
	public void renderDialClassify(List<DialClassifyEntity> dialClassifyEntities) {
		// The whole list is shown first, and unwanted entries are then removed from the adapter
		// one by one. For example, with categories A (no plates), B (classify 0) and C (classify
		// 2, with plates) and an empty stored LCD, A and B are removed and only C stays.
		mDialAdapter.setList(dialClassifyEntities);
		String dialLcd = SharedPreferencesUtil.getInstance().getDialLcd();
		for (DialClassifyEntity dialClassifyEntity : dialClassifyEntities) {
			if(dialClassifyEntity.getPlateList().size()==0){
				mDialAdapter.remove(dialClassifyEntity);
			}else{
				if(dialClassifyEntity.getPlateClassify()==0){
					if(StringUtils.isEmpty(dialLcd)){
						mDialAdapter.remove(dialClassifyEntity);
					}
				}
			}
		}
	}
	
	@Override
	public void onAnewRequestNetwork() {
		mRequestPresenter.getDialClassifyTotal();
	}
	
	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		DialClassifyEntity dialClassifyEntity= (DialClassifyEntity) adapter.getItem(position);
		// Category 0 is skipped, so tapping it does nothing. Any other category navigates with its
		// classify number and name as extras.
		if(dialClassifyEntity.getPlateClassify()!=0){
			ARouter.getInstance()//路由跳转
					.build("/device/Dial")
					.withInt("dial_classify_type", dialClassifyEntity.getPlateClassify())
					.withString("dial_classify_name",dialClassifyEntity.getPlateClassifyName())
					.navigation();
		}
	}
	
}
