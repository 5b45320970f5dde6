/*
 * Each instance shows one horizontal list of custom watch face tiles, chosen by type: 1 gives a
 * single background tile, 2 gives five style tiles and 3 gives four location tiles. Only the list
 * for that type is filled; the other two stay empty. Clicking a tile whose id is 1 opens a
 * camera/album picker, and any other tile is posted on EventBus. onEvent copies the url, type or
 * location from a received model into this instance's lists, so a tab can reflect choices made in
 * another.
 */
package com.lw.module_device.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseFragment;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.dialog.SelectorPhotoDialog;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.adapter.CustomWatchFaceAdapter;
import com.lw.module_device.model.CustomWatchFaceModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomWatchFaceFragment extends BaseFragment implements OnItemClickListener {
	
	@BindView(R2.id.recycler_view)
	RecyclerView                       mRecyclerView;
	
	private CustomWatchFaceAdapter     mWatchFaceAdapterBg;
	private CustomWatchFaceAdapter     mWatchFaceAdapterStyle;
	private CustomWatchFaceAdapter     mWatchFaceAdapterLocation;
	private List<CustomWatchFaceModel> mCustomWatchFaceModelsBg;
	private List<CustomWatchFaceModel> mCustomWatchFaceModelsStyle;
	private List<CustomWatchFaceModel> mCustomWatchFaceModelsLocation;
	private LinearLayoutManager        mLinearLayoutManager;
	private DividerItemDecoration      mDividerItemDecoration;
	private SelectorPhotoDialog        mPhotoDialog;
	private UserContract.Presenter     mPresenter;
	private RxPermissions              mRxPermissions;
	private int type;
	private boolean isCircle;
	
	
	/**
	 * The arguments carry the tab type and the round/square dial flag that initialize reads back
	 * under the same keys.
	 */
	public static CustomWatchFaceFragment newInstance(int type,boolean isCircle) {
		CustomWatchFaceFragment customWatchFaceFragment = new CustomWatchFaceFragment();
		Bundle                  bundle                  = new Bundle();
		bundle.putInt("custom_watch_face_type", type);
		bundle.putBoolean("dial_type",isCircle);
		customWatchFaceFragment.setArguments(bundle);
		return customWatchFaceFragment;
	}
	
	@Override
	protected boolean useEventBus() {
		return true;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.public_layout_recycler_view;
	}
	
	@Override
	protected void initialize(Bundle savedInstanceState) {
		mLinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
		mRecyclerView.setLayoutManager(mLinearLayoutManager);
		mRxPermissions = new RxPermissions(this);
		mCustomWatchFaceModelsBg = new ArrayList<>();
		mCustomWatchFaceModelsStyle = new ArrayList<>();
		mCustomWatchFaceModelsLocation = new ArrayList<>();
		mWatchFaceAdapterBg = new CustomWatchFaceAdapter();
		mWatchFaceAdapterStyle = new CustomWatchFaceAdapter();
		mWatchFaceAdapterLocation = new CustomWatchFaceAdapter();
		mPresenter=new UserContract.Presenter();
		// With no arguments, type becomes 0, no case matches, and the list stays empty. isCircle
		// becomes true when arguments are missing, but false when arguments exist without the
		// "dial_type" key.
		type = getArguments() != null ? getArguments().getInt("custom_watch_face_type") : 0;
		isCircle=getArguments() == null||getArguments().getBoolean("dial_type",false);
		switch (type) {
			case 1:
				mCustomWatchFaceModelsBg.add(new CustomWatchFaceModel(1, 1, TorreVikUtil.getUriFromDrawableResId(getActivity(), R.mipmap.ic_default_add_dial_bg), 0, 1,isCircle));
				mRecyclerView.setAdapter(mWatchFaceAdapterBg);
				mWatchFaceAdapterBg.setOnItemClickListener(this);
				mWatchFaceAdapterBg.setList(mCustomWatchFaceModelsBg);
				break;
			case 2:
				// Builds five style tiles, with the fourth constructor argument running from 1 to
				// 5 and the location argument fixed at 1.
				for (int i = 1; i < 6; i++) {
					mCustomWatchFaceModelsStyle.add(new CustomWatchFaceModel(2, 1, TorreVikUtil.getUriFromDrawableResId(getActivity(), R.mipmap.pic_default_dial_bg), i, 1,isCircle));
				}
				mRecyclerView.setAdapter(mWatchFaceAdapterStyle);
				mWatchFaceAdapterStyle.setOnItemClickListener(this);
				mWatchFaceAdapterStyle.setList(mCustomWatchFaceModelsStyle);
				break;
			case 3:
				// Builds four location tiles, with the last constructor argument running from 1 to
				// 4 and the style argument fixed at 1.
				for (int i = 1; i < 5; i++) {
					mCustomWatchFaceModelsLocation.add(new CustomWatchFaceModel(3, 1, TorreVikUtil.getUriFromDrawableResId(getActivity(), R.mipmap.pic_default_dial_bg), 1, i,isCircle));
				}
				mRecyclerView.setAdapter(mWatchFaceAdapterLocation);
				mWatchFaceAdapterLocation.setOnItemClickListener(this);
				mWatchFaceAdapterLocation.setList(mCustomWatchFaceModelsLocation);
				break;
		}
	}
	
	@Override
	public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
		CustomWatchFaceModel customWatchFaceModel = (CustomWatchFaceModel) adapter.getItem(position);
		// A tile with id 1 starts picking a new image instead of broadcasting itself.
		if (customWatchFaceModel.getId() == 1) {
			selectorAvatar();
		} else {
			EventBus.getDefault().post(customWatchFaceModel);
		}
	}
	
	/**
	 * Only the list filled by this instance's type has items, so the loops over the two empty
	 * lists do nothing and just that tab refreshes. A model with id 1 updates the url, id 2
	 * updates type, and id 3 updates location. Any other id is ignored.
	 */
	@Subscribe
	public void onEvent(CustomWatchFaceModel customWatchFaceModel) {
		switch (customWatchFaceModel.getId()) {
			case 1:
				for (CustomWatchFaceModel watchFaceModel : mCustomWatchFaceModelsStyle) {
					watchFaceModel.setUrl(customWatchFaceModel.getUrl());
				}
				mWatchFaceAdapterStyle.setList(mCustomWatchFaceModelsStyle);
				for (CustomWatchFaceModel watchFaceModel : mCustomWatchFaceModelsLocation) {
					watchFaceModel.setUrl(customWatchFaceModel.getUrl());
				}
				mWatchFaceAdapterLocation.setList(mCustomWatchFaceModelsLocation);
				break;
			case 2:
				for (CustomWatchFaceModel watchFaceModel : mCustomWatchFaceModelsBg) {
					// In the background list, models whose type is 0 keep that value; only models
					// with a non-zero type take the incoming type.
					if (watchFaceModel.getType() != 0) {
						watchFaceModel.setType(customWatchFaceModel.getType());
					}
				}
				mWatchFaceAdapterBg.setList(mCustomWatchFaceModelsBg);
				for (CustomWatchFaceModel watchFaceModel : mCustomWatchFaceModelsLocation) {
					watchFaceModel.setType(customWatchFaceModel.getType());
				}
				mWatchFaceAdapterLocation.setList(mCustomWatchFaceModelsLocation);
				break;
			case 3:
				for (CustomWatchFaceModel watchFaceModel : mCustomWatchFaceModelsBg) {
					watchFaceModel.setLocation(customWatchFaceModel.getLocation());
				}
				mWatchFaceAdapterBg.setList(mCustomWatchFaceModelsBg);
				for (CustomWatchFaceModel watchFaceModel : mCustomWatchFaceModelsStyle) {
					watchFaceModel.setLocation(customWatchFaceModel.getLocation());
				}
				mWatchFaceAdapterStyle.setList(mCustomWatchFaceModelsStyle);
				break;
		}
	}
	
	
	private void selectorAvatar() {
		// The picker dialog is created once and reused. Its callback is replaced on each show, and
		// requireNonNull throws if the fragment is no longer attached to an activity.
		if (mPhotoDialog == null) {
			mPhotoDialog = new SelectorPhotoDialog(Objects.requireNonNull(getActivity()), false);
		}
		mPhotoDialog.show();
		mPhotoDialog.setCallback(new Callback() {
			@Override
			public void onClickPicture() {
				mPresenter.openCamera(mRxPermissions,Objects.requireNonNull(getActivity()));
				// The picker closes right after the presenter is asked to open the camera; the
				// image that comes back is not handled in this fragment.
				mPhotoDialog.dismiss();
			}
			
			@Override
			public void onClickAlbum() {
				mPresenter.openAlbum(mRxPermissions,Objects.requireNonNull(getActivity()));
				mPhotoDialog.dismiss();
			}
		});
	}
	
}
