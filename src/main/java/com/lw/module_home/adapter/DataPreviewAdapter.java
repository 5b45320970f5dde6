package com.lw.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.module_home.R;

/**
 * 数据概览（平均/最高/最低）
 * One cell of the three-column overview grid: the value (notes) with its unit (label) under the
 * title. The divider after a cell is hidden at the end of each row of three and after the last cell.
 */
public class DataPreviewAdapter extends BaseQuickAdapter<PublicEntity, BaseViewHolder> {

    private static final int SPAN_COUNT = 3;

    public DataPreviewAdapter() {
        super(R.layout.item_preview_normal);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicEntity item) {
        int position = getItemPosition(item);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_data, item.getNotes())
                .setText(R.id.tv_label, item.getLabel())
                .setGone(R.id.line, position % SPAN_COUNT == SPAN_COUNT - 1 || position == getData().size() - 1);
    }
}
