/*
 * Decides each row's look from the node's runtime class and lets three providers draw the rows.
 * The constructor registers the providers, and getItemType maps every position to 0, 1 or 2 so
 * that the matching provider renders it.
 */
package com.lw.module_user.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lw.commonsdk.models.kt.FaqContentDetailModel;
import com.lw.commonsdk.models.kt.FaqContentModel;
import com.lw.module_user.adapter.provider.FaqContentProvider;
import com.lw.module_user.adapter.provider.FaqFootProvider;
import com.lw.module_user.adapter.provider.FaqHeaderProvider;

import java.util.List;

/**
 * Expandable FAQ list: a FaqContentModel header (type 0), its FaqContentDetailModel body (type 1)
 * and the separator nodes between entries (type 2).
 */
public class FaqNodeAdapter extends BaseNodeAdapter {

    public FaqNodeAdapter() {
        super();
        // Each provider is picked by the item type it reports, so the numbers returned below must
        // agree with these three.
        addNodeProvider(new FaqHeaderProvider());
        addNodeProvider(new FaqContentProvider());
        addNodeProvider(new FaqFootProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FaqContentModel) {
            return 0;
        } else if (node instanceof FaqContentDetailModel) {
            return 1;
        }
        // Anything that is neither model, a null entry included, falls through to 2 and is drawn
        // as a separator.
        return 2;
    }
}
