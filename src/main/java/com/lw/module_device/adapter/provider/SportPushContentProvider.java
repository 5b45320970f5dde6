/*
 * Provides view type 1 of a node-tree list, where Sport items sit under category headers. Each row
 * shows the icon through Glide and the sport name. It also shows a check badge, visible only while
 * the item's select flag is set. A tap does not change the row itself; it posts a
 * SportPushSelectEvent on the default EventBus with the clicked item and its parent header
 * position.
 */
package com.lw.module_device.adapter.provider;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.entities.Sport;
import com.lw.commonsdk.event.SportPushSelectEvent;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.module_device.R;

import org.greenrobot.eventbus.EventBus;

public class SportPushContentProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_sport_push_item;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {

        Sport sportHomeBean = (Sport) data;
        GlideApp.with(getContext()).load(sportHomeBean.getAppIconUrl())
                .into((ImageView) helper.getView(R.id.iv_sport_icon));

        helper.setText(R.id.tv_sport_name, sportHomeBean.getSportName());
        helper.setImageResource(R.id.iv_sport_select, R.mipmap.ic_push_select);
        helper.setVisible(R.id.iv_sport_select, sportHomeBean.isSelect());
    }

    /**
     * The posted index is one less than the clicked adapter position, so a row at position 4 is
     * sent as 3. It goes alongside the owning header's position from findParentNode and the item
     * itself. Changing the selection is left to whoever subscribes to the event.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        Sport sportHomeBean = (Sport) data;
        int parentNode = getAdapter().findParentNode(data);
        EventBus.getDefault().post(new SportPushSelectEvent(position - 1, parentNode, sportHomeBean));
    }


}
