/*
 * Lists scanned devices with a display name cleaned from getWatchType, the MAC address and a
 * signal icon graded from getSignal.
 */
package com.lw.module_device.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.DeviceModel;
import com.lw.module_device.R;

public class DeviceListAdapter extends BaseQuickAdapter<DeviceModel, BaseViewHolder> {

    public DeviceListAdapter() {
        super(R.layout.device_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceModel item) {
        String name = item.getWatchType();
        if(name!=null){
            // A leading H is dropped when the name is longer than two characters and its second
            // character is neither i nor S. For example, "HX7" becomes "X7" and "HS01" stays as it
            // is, while names of one or two characters are never changed.
            if(name.length()>2){
                if (StringUtils.equals(name.substring(0, 1), "H")) {
                    if (!StringUtils.equals(name.substring(1, 2), "i")&&!StringUtils.equals(name.substring(1, 2), "S")) {
                        name = name.substring(1);
                    }
                }
            }
        }
        // One trailing underscore is then trimmed, so "X7_" becomes "X7". A null name reaches
        // setText unchanged.
        if (name != null && !name.isEmpty() && StringUtils.equals("_", name.substring(name.length() - 1))) {
            name = name.substring(0, name.length() - 1);
        }
        helper.setText(R.id.tv_watch_type,name)
                .setText(R.id.tv_mac_address, item.getMacAddress());
        int mSignal = item.getSignal();
        // Signal bands are -79 to -1 for strong and -89 to -80 for mid. Everything else is weak,
        // including 0, positive values and -90 or lower, so -85 shows mid.
        if (mSignal > -80 && mSignal < 0) {
            helper.setImageResource(R.id.iv_signal,R.mipmap.ic_signal_strong);
        } else if (mSignal > -90 && mSignal <= -80) {
            helper.setImageResource(R.id.iv_signal,R.mipmap.ic_signal_mid);
        } else {
            helper.setImageResource(R.id.iv_signal,R.mipmap.ic_signal_weak);
        }
    }
}
