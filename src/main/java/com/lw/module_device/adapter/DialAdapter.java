/*
 * Binds each dial category to a row that shows the category name and a nested list of its dials,
 * built by a fresh DialListAdapter. The arrow icon is hidden when the category's plateClassify is
 * 0. Dials with plateClassify 0 are custom entries, and the rest are ordinary dials. A tap on a
 * custom entry first checks its position, device config 24, whether a sync is running and whether
 * the device is connected. It then opens the custom gallery screen, opens the
 * "/device/DeviceCustomDial" route, or shows a toast. A tap on any other dial opens the
 * "/device/DialSync" route with that dial's id.
 */
package com.lw.module_device.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.entities.DialClassifyEntity;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.sdk.FissionSdk;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.R;
import com.lw.module_device.activity.CustomWatchGalleryActivity;

public class DialAdapter extends BaseQuickAdapter<DialClassifyEntity, BaseViewHolder> {
    public DialAdapter() {
        super(R.layout.device_dial_item);
        // Registers view_click so that a child-click listener set on this adapter by its owner
        // receives taps on that view.
        addChildClickViewIds(R.id.view_click);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DialClassifyEntity item) {
        baseViewHolder.setText(R.id.dial_type, item.getPlateClassifyName())
                .setGone(R.id.iv_right, item.getPlateClassify() == 0);
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler_view);
        // A new nested adapter is built on every bind, so a recycled row never keeps the previous
        // category's dials or click listener; false selects the non-recommend item layout.
        DialListAdapter mDialListAdapter = new DialListAdapter(false);
        recyclerView.setAdapter(mDialListAdapter);
        mDialListAdapter.setList(item.getPlateList());

        // drop the second custom entry when the device lacks config 24
        for (int i = 0; i < item.getPlateList().size(); i++) {
            // Only index 1 with plateClassify 0 is dropped, e.g. plates [custom, custom, preset]
            // on a device without config 24 keep only the first custom entry and the preset.
            if (item.getPlateList().get(i).getPlateClassify() == 0 && i == 1 && !SdkManager.getInstance().isSupportConfig(24)){
                mDialListAdapter.remove(item.getPlateList().get(i));
            }
        }
        // The position here is in the nested adapter's list after any removal above, which the
        // branches below depend on.
        mDialListAdapter.setOnItemClickListener((adapter, view, position) -> {
            WatchFaceEntity entity = (WatchFaceEntity) adapter.getItem(position);
            if(entity.getPlateClassify() == 0){
                // The first custom entry always leads to the gallery, blocked only when the SDK
                // type is 2 and no hardware info is known.
                if(position == 0){
                    if(SharedPreferencesUtil.getInstance().getSdkType() == 2 && FissionSdk.getInstance().getHardWareInfo() == null){
                        ToastUtils.showLong(R.string.public_device_disconnected);
                    }
                    else{
                        getContext().startActivity(CustomWatchGalleryActivity.newIntent(getContext()));
                    }
                }else{
                    // With config 24 the second custom entry edits a dial by id; a running sync is
                    // checked before the connection, so syncing shows its own toast even when
                    // disconnected.
                    if(SdkManager.getInstance().isSupportConfig(24)){
                        if(FissionSdk.getInstance().isSynchronizing()){
                            ToastUtils.showLong(R.string.public_sync_data_now);
                        }
                        else if(FissionSdk.getInstance().getHardWareInfo() == null){
                            ToastUtils.showLong(R.string.public_device_disconnected);
                        }
                        else{
                            ARouter.getInstance().build("/device/DeviceCustomDial")
                                .withLong("dial_id", entity.getId()).navigation();
                        }
                    }
                    else{
                        // Without config 24 a second custom entry behaves like the first and opens
                        // the gallery.
                        if(SharedPreferencesUtil.getInstance().getSdkType() == 2 && FissionSdk.getInstance().getHardWareInfo() == null){
                            ToastUtils.showLong(R.string.public_device_disconnected);
                        }
                        else{
                            getContext().startActivity(CustomWatchGalleryActivity.newIntent(getContext()));
                        }
                    }

                }
            }
            else{
                // Every non-custom dial goes to the sync screen, keyed by its id under "dial_id".
                ARouter.getInstance().build("/device/DialSync")
                    .withLong("dial_id", entity.getId()).navigation();
            }
        });
    }


}
