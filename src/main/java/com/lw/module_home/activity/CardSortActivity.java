package com.lw.module_home.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.CardSortContract;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.commonsdk.utils.ViewRoundUtil;
import com.lw.module_home.R;
import com.lw.module_home.R2;
import com.lw.module_home.adapter.CardSortAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user reorder the main cards. The presenter's getSortMainCard loads the cards, and
 * renderCardList puts them into a drag-enabled list. Rows are dragged up or down after a long
 * press. Cards with a negative id cannot be picked up or used as the moving source. The bottom
 * button sends the adapter's current order to updateSortMainCard and closes the screen. While a
 * row is being dragged, its background fades between white and light grey.
 */
public class CardSortActivity extends BaseRequestActivity<CardSortContract.Presenter> implements CardSortContract.View {
    @BindView(R2.id.iv_back)
    ImageView mIvBack;

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R2.id.rv_main_card)
    RecyclerView mRecyclerView;

    /**
     * Whatever the id says, this button's click saves the current order and finishes the activity.
     */
    @BindView(R2.id.btn_cancel)
    Button mBtnSure;

    private CardSortAdapter mCardSortAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.home_layout_card_sort;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        StatusBarUtil.setStatusColor(this, ColorUtils.getColor(R.color.public_light_grey));
        rlTop.setBackgroundColor(ColorUtils.getColor(R.color.public_light_gray));
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(StringUtils.getString(R.string.public_card_sort));
        // init must run before getSortMainCard, because renderCardList writes into the adapter
        // that init creates.
        init();

        mBtnSure.setOnClickListener(v -> {
            // The adapter's data is the list in its current dragged order, so it is sent exactly
            // as shown.
            List<MainCardEntity> list = mCardSortAdapter.getData();
            mRequestPresenter.updateSortMainCard(list);
            // finish runs straight after the update call, without waiting for any reply.
            finish();
        });
        mRequestPresenter.getSortMainCard();
    }

    private void init() {
        ViewRoundUtil.setRoundRect(mRecyclerView, SizeUtils.dp2px(16));
        // Starts empty; renderCardList later replaces this list with the loaded cards.
        mCardSortAdapter = new CardSortAdapter(new ArrayList<>());
        OnItemDragListener  listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;

                //开始时，item背景色变化，demo这里使用了一个动画渐变，使得自然
                ValueAnimator v = ValueAnimator.ofArgb(Color.WHITE, Color.rgb(245, 245, 245));
                v.addUpdateListener(animation -> holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue()));
                v.setDuration(300);
                v.start();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;

                //结束时，item背景色变化，demo这里使用了一个动画渐变，使得自然
                ValueAnimator v = ValueAnimator.ofArgb(Color.rgb(245, 245, 245), Color.WHITE);
                v.addUpdateListener(animation -> holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue()));
                v.setDuration(300);
                v.start();
            }
        };
        // The custom callback keeps negative-id cards in place; all other rows fall back to the
        // library's default handling.
        DragAndSwipeCallback dragAndSwipeCallback = new DragAndSwipeCallback(mCardSortAdapter.getDraggableModule()) {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                MainCardEntity entity = (MainCardEntity) mCardSortAdapter.getData().get(viewHolder.getAdapterPosition());
                // Returning empty movement flags means the helper never starts a drag or swipe on
                // that row.
                if (entity.getId() < 0) {
                    return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
                } else {
                    return super.getMovementFlags(recyclerView, viewHolder);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                MainCardEntity entity = (MainCardEntity) mCardSortAdapter.getData().get(source.getAdapterPosition());
                // Refusing a move whose source is a negative-id card keeps such a card from being
                // reordered even if a drag reaches onMove.
                if (entity.getId() < 0) {
                    return false;
                }
                return super.onMove(recyclerView, source, target);

            }
        };
        // The helper runs the custom callback; giving it to the draggable module lets the module
        // start long-press drags through it.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        mCardSortAdapter.getDraggableModule().setItemTouchHelper(itemTouchHelper);
        mCardSortAdapter.getDraggableModule().setDragEnabled(true);
        // Swipe is turned off, so the only gesture left is vertical drag after a long press.
        mCardSortAdapter.getDraggableModule().setSwipeEnabled(false);
        mCardSortAdapter.getDraggableModule().setDragOnLongPressEnabled(true);
        // Only up and down are allowed, which matches a single-column list.
        mCardSortAdapter.getDraggableModule().getItemTouchHelperCallback().setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        mCardSortAdapter.getDraggableModule().setOnItemDragListener(listener);

        mRecyclerView.setAdapter(mCardSortAdapter);
    }



    @Override
    public void renderCardList(List<MainCardEntity> list) {
        // setNewInstance swaps in the given list as the adapter's data and redraws the whole list.
        mCardSortAdapter.setNewInstance(list);
    }
}
