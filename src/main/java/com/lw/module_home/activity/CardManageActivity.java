/*
 * Lists nine fixed card titles in a drag-enabled list. A tap on any child view of a row removes
 * that title from the list. The removed title then appears as a footer row, inserted at index 0 so
 * the newest one sits first. Each footer's icon is switched to an add icon, and tapping it removes
 * the footer and appends the title back to the end of the list. The drag callbacks are registered
 * but do nothing.
 */
package com.lw.module_home.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.module_home.R;
import com.lw.module_home.R2;
import com.lw.module_home.adapter.CardListAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterHub.HOME_CARD_MANAGE)
public class CardManageActivity extends BaseActivity implements OnItemDragListener,
        OnItemChildClickListener {
    @BindView(R2.id.rv_item)
    RecyclerView mRecyclerView;

    private CardListAdapter mCardListAdapter;

    /**
     * The title most recently removed; renderFooter copies it into the new footer's text right
     * away.
     */
    private String mTitle;
    private String positon;

    @Override
    protected int getLayoutID() {
        return R.layout.home_activity_card_manage;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        List<String> mData = generateData();
        mCardListAdapter = new CardListAdapter(mData);
        // Drag is enabled on the adapter's draggable module; the three empty drag callbacks below
        // receive its events.
        mCardListAdapter.getDraggableModule().setDragEnabled(true);
        mCardListAdapter.getDraggableModule().setOnItemDragListener(this);
        // Limits swipe movement in the module's callback to the start and end directions.
        mCardListAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mCardListAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mCardListAdapter);

    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    /**
     * The list is built fresh on each initialize, so the order and any removals last only as long
     * as this screen.
     */
    private List<String> generateData() {
        List<String> lists = new ArrayList<>();
        lists.add("运动记录");
        lists.add("心率");
        lists.add("睡眠");
        lists.add("体重");
        lists.add("压力");
        lists.add("血氧饱和度");
        lists.add("血糖");
        lists.add("血压");
        lists.add("生理周期");
        return lists;
    }

    /**
     * No view id is checked, so a click on any child view of a row removes it. remove takes the
     * title value, not the position.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        mTitle = (String) adapter.getItem(position);
        mCardListAdapter.remove(mTitle);
        // Index 0 puts each new footer above any footers already added.
        mCardListAdapter.addFooterView(renderFooter(), 0);
    }

    private View renderFooter() {
        // Inflating with the list as parent but not attaching gives the footer proper layout
        // params; the drag handle is then hidden because footers are not draggable.
        ViewGroup footerView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.device_item_draggable_view, mRecyclerView, false);
        View view = footerView.findViewById(R.id.iv_draggable);
        view.setVisibility(View.GONE);
        TextView tvTitle = footerView.findViewById(R.id.tv_title);
        ImageView ivClose = footerView.findViewById(R.id.iv_close);
        ivClose.setImageResource(R.mipmap.ic_add);
        LogUtils.d(mCardListAdapter.getData().size());
        tvTitle.setText(mTitle);
        // The click reads the footer's own text instead of mTitle, because mTitle is overwritten
        // by the next removal; the title is appended at the end of the data.
        ivClose.setOnClickListener(v -> {
            mCardListAdapter.removeFooterView(footerView);
            mCardListAdapter.addData(tvTitle.getText().toString().trim());
        });
        return footerView;
    }
}
