/*
 * Provides view type 2, a footer row in the sport node list whose only bound state is its
 * divider's visibility.
 */
package com.lw.module_device.adapter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.module_device.R;

public class SportPushFootProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_item_sport_push_foot;
    }


    /**
     * The divider shows on every footer except one in the adapter's last data slot; with 10 rows,
     * a footer at position 9 hides it.
     */
    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        helper.setVisible(R.id.v_divider, helper.getBindingAdapterPosition() != getAdapter().getData().size()-1);
    }
}
