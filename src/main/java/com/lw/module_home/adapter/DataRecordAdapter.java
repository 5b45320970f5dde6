/*
 * Binds each DataRecordModel into one of three layouts chosen by its type: a normal row that shows
 * either notes text or a circular percentage, a bold title row, and a row that holds a nested list
 * under a header. Each nested list gets a fresh PublicAdapter on every bind. A clickable header
 * passes the item title to the listener set through setCustomClickListener. The notes view keeps
 * its inflated layout params in a view tag, so recycled rows can switch placements.
 */
package com.lw.module_home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.interfaces.CustomClickListener;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.weight.CirclePercentView;
import com.lw.module_home.R;

/**
 * 数据监测共用adapter
 *
 */
public class DataRecordAdapter extends BaseMultiItemQuickAdapter<DataRecordModel, BaseViewHolder> {

    private CustomClickListener customClickListener;

    public DataRecordAdapter() {

        addItemType(0, R.layout.home_item_data_record_normal);
        addItemType(1, R.layout.home_item_data_record_bold);
        addItemType(2, R.layout.public_layout_round_recycler_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataRecordModel item) {

        switch (item.getType()) {
            case 0: {
                // With progress on, the circle container shows and both the notes text and the
                // right arrow are gone. With it off, the container becomes invisible but keeps its
                // space, and the notes show. The same notes string feeds the percent label, so
                // notes "75" gives "75%".
                helper.setText(R.id.tv_title, item.getTitle())
                        .setVisible(R.id.rl_root, item.isProgress())
                        .setGone(R.id.tv_notes, item.isProgress())
                        .setGone(R.id.iv_right, item.isProgress() || item.isRightIcon())
                        .setText(R.id.tv_notes, item.getNotes())
                        .setText(R.id.tv_progress, item.getNotes() + "%");

                View notesView = helper.getView(R.id.tv_notes);
                // Saves the notes view's original layout params the first time this view is bound,
                // before anything replaces them; later binds of a recycled view restore from this
                // tag.
                if (notesView.getTag(R.id.tv_notes) == null) {
                    notesView.setTag(R.id.tv_notes, notesView.getLayoutParams());
                }
                // Right-icon rows pin the notes to the parent's end, centred vertically, with a
                // 20dp end margin.
                if (item.isRightIcon()) {
                    //调整RelativeLayout
                    RelativeLayout.LayoutParams param =
                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                    param.addRule(RelativeLayout.CENTER_VERTICAL);
                    param.addRule(RelativeLayout.ALIGN_PARENT_END);
                    param.setMargins(0, 0, SizeUtils.dp2px(20), 0); //括号中的是数值前面的是单位

                    helper.getView(R.id.tv_notes).setLayoutParams(param);
                } else {
                    // Restores the saved params, so a view that last served a right-icon row
                    // returns to its inflated placement.
                    notesView.setLayoutParams((ViewGroup.LayoutParams) notesView.getTag(R.id.tv_notes));
                }

                if (item.isProgress()) {
                    CirclePercentView circlePercentView = helper.getView(R.id.progress_steps_view);
                    // A background color of 0 means no custom colors, so the circle keeps whatever
                    // colors it already has.
                    if (item.getProgressBgColor() != 0) {
                        circlePercentView.setBgColor(item.getProgressBgColor());
                        circlePercentView.setProgressColor(item.getProgressColor());
                    }
                    // Notes must hold a number here, e.g. "62.5" draws 62.5 percent; non-numeric
                    // text makes Float.parseFloat throw NumberFormatException.
                    circlePercentView.setPercentage(Float.parseFloat(item.getNotes()));
                }
                break;
            }
            case 1: {
                helper.setText(R.id.tv_title, item.getTitle());
                break;
            }
            case 2: {
                //自适应高度RecyclerView
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                // Because the adapter is new on each bind, the header is added to an empty adapter
                // and headers never pile up on a reused view.
                PublicAdapter adapter = new PublicAdapter();
                recyclerView.setAdapter(adapter);
                adapter.addHeaderView(renderHeaderView(recyclerView, item.getTitle(), item.isRightIcon()));
                adapter.setList(item.getEntityList());
                // Suppresses further layout and scroll calls on the nested list once its data is
                // set.
                recyclerView.suppressLayout(true);
                break;
            }
            default:
                break;
        }
    }

    public void setCustomClickListener(CustomClickListener customClickListener) {
        this.customClickListener = customClickListener;
    }

    /**
     * 功能：添加Recycler列表Header
     */
    private View renderHeaderView(RecyclerView recyclerView, String title, boolean isClick) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(R.layout.home_header_list_title, recyclerView, false);
        TextView tvTitle = vg.findViewById(R.id.tv_title);
        ImageView ivImageView = vg.findViewById(R.id.iv_right);
        ConstraintLayout constrain_root = vg.findViewById(R.id.constrain_root);
        tvTitle.setText(title);

        // Clickable headers keep the arrow and report the title on click; the others hide the
        // arrow and get no click listener.
        if (isClick) {
            constrain_root.setOnClickListener(v -> {
                if (customClickListener != null) {
                    customClickListener.onCustomItemClick(title);
                }
            });
        } else {
            ivImageView.setVisibility(View.GONE);
        }
        return vg;
    }
}
