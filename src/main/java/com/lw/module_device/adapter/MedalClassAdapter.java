/*
 * Shows one row per medal category: the category name plus a three-column grid of its medals built
 * with MedalAdapter. When a category has more than three medals, an arrow is shown and tapping the
 * name toggles the row's expanded state through ExpandableViewHoldersUtil. Tapping a medal opens
 * UserMedalDetailActivity with that medal passed as a serializable extra under "ext_medal_bean".
 */
package com.lw.module_device.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.MedalModel;
import com.lw.commonsdk.utils.DisplayUtil;
import com.lw.commonsdk.utils.recyclerview.ExpandableViewHoldersUtil;
import com.lw.module_device.R;
import com.lw.module_device.activity.UserMedalDetailActivity;

import java.io.Serializable;

public class MedalClassAdapter extends BaseQuickAdapter<MedalModel, BaseViewHolder> {

    public MedalClassAdapter() {
        super(R.layout.item_medal_class);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MedalModel medalModel) {
        // Three matches the grid span, so the arrow and toggle appear only when the medals need
        // more than one row.
        baseViewHolder.setGone(R.id.iv_right, medalModel.getMedalList().size() <= 3);
        TextView tvMedalType = baseViewHolder.getView(R.id.tv_medal_type);
        tvMedalType.setText(medalModel.getName());
        tvMedalType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (medalModel.getMedalList().size() > 3)
                    ExpandableViewHoldersUtil.toggle(baseViewHolder, (ImageView) baseViewHolder.getView(R.id.iv_right));
            }
        });

        RecyclerView rcvMedal = baseViewHolder.getView(R.id.recyclerView);
        // A new MedalAdapter with the label shown and vertical sizing is made for each bind.
        MedalAdapter medalAdapter = new MedalAdapter(true,true);
        rcvMedal.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // A recycled RecyclerView keeps its decorations, so the count check stops a second spacing
        // decoration from stacking on reuse.
        if (rcvMedal.getItemDecorationCount() == 0)
        rcvMedal.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The item count is read from whatever adapter the grid holds at layout time, so
                // the spacing follows the current category after rebinds.
                if (!isLastRaw(((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), 3, rcvMedal.getAdapter().getItemCount())) {
                    // Gives every row except the last a 20dp bottom gap.
                    outRect.bottom = DisplayUtil.dip2px(20);
                }
            }
        });
        rcvMedal.setAdapter(medalAdapter);
        medalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), UserMedalDetailActivity.class);
                // The medal is cast to Serializable to fit the extra, so the item type must
                // implement it or this cast throws.
                intent.putExtra("ext_medal_bean", (Serializable) adapter.getItem(position));
                getContext().startActivity(intent);
            }
        });
        medalAdapter.setList(medalModel.getMedalList());
    }

    /**
     * Tells whether a position falls in the last grid row. For 7 items and 3 spans, 7 % 3 = 1, so
     * only position 6 is last. For 6 items the remainder 0 becomes 3, so positions 3 to 5 are
     * last.
     */
    private boolean isLastRaw(int pos, int spanCount, int childCount) {
        int lastRowCount = childCount % spanCount;
        if (lastRowCount == 0) {
            lastRowCount = spanCount;
        }
        return pos >= childCount - lastRowCount;
    }
}
