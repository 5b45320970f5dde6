/*
 * Feeds a flattened node list to three item providers and picks each row's provider by the node's
 * class.
 */
package com.lw.module_device.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lw.commonsdk.entities.Sport;
import com.lw.commonsdk.entities.SportPushEntity;
import com.lw.module_device.adapter.provider.SportPushContentProvider;
import com.lw.module_device.adapter.provider.SportPushFootProvider;
import com.lw.module_device.adapter.provider.SportPushHeaderProvider;

import java.util.List;

/**
 * Expandable sport list: a SportPushEntity group header (type 0), its Sport children (type 1) and
 * a footer node closing each group (type 2).
 */
public class SportPushNodeAdapter extends BaseNodeAdapter {

    public SportPushNodeAdapter() {
        super();
        addNodeProvider(new SportPushHeaderProvider());
        addNodeProvider(new SportPushContentProvider());
        addNodeProvider(new SportPushFootProvider());
    }

    /**
     * BaseNodeAdapter uses this number to pick the registered provider with the same item type:
     * SportPushEntity gives 0, Sport gives 1, and any other node falls through to the footer type
     * 2.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof SportPushEntity) {
            return 0;
        } else if (node instanceof Sport) {
            return 1;
        }
        return 2;
    }
}
