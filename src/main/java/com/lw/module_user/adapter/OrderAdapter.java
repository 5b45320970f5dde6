/*
 * Binds order rows to countdown-capable view holders in two modes fixed at construction: a normal
 * list and a select mode. For each order, convert toggles which fields are visible and starts a
 * countdown for status 1 orders that are still valid. It shows the first good as a dial image with
 * its ID or price, picks a date field by status and colors the status text. Countdown timers are
 * stopped when a holder is recycled, and cancelAllTimers stops them on every holder currently laid
 * out.
 */
package com.lw.module_user.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.models.DialGoodsModel;
import com.lw.commonsdk.models.OrderEntity;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.module_user.R;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderEntity, CountDownViewHolder> {

    /**
     * Set only by the constructor, so a given adapter renders every row in the same mode.
     */
    boolean isSelectMode;

    public OrderAdapter(boolean isMode) {
        super(R.layout.user_item_order);
        isSelectMode = isMode;
    }

    @Override
    protected void convert(CountDownViewHolder helper, OrderEntity item) {

        // setGone(id, true) hides a view. In select mode the arrow and order number are shown and
        // the price is hidden; otherwise the reverse.
        helper.setGone(R.id.iv_arrow_right, !isSelectMode)
                .setGone(R.id.tv_order_no, !isSelectMode)
                .setGone(R.id.tv_price, isSelectMode)
                .setText(R.id.tv_order_no, item.getOrderNo());

        int color = isSelectMode ? ColorUtils.getColor(R.color.public_text_black):ColorUtils.getColor(R.color.public_red_dot);
        helper.setTextColor(R.id.tv_order_state,
                color);
        // A countdown runs only for status 1 orders with a positive validity period outside select
        // mode. In every other case the countdown view is hidden, so a reused holder does not keep
        // an old countdown visible.
        if (item.getOrderStatus() == 1 && item.getOrderValidPerid()> 0 && !isSelectMode)
        {
            //订单倒计时
            int lastTime = item.getOrderValidPerid();
            // The value passed is the validity period plus 3; for example, a period of 60 becomes
            // display(63).
            helper.display(lastTime + 3);
        }else{
            helper.setGone(R.id.tv_order_countdown,true);
        }
        // Only the first good is used, and only when the list is non-null and non-empty and its
        // first element is non-null. The cast throws ClassCastException if that element is not a
        // DialGoodsModel.
        if (item.getGoods() != null && !item.getGoods().isEmpty() && item.getGoods().get(0) != null) {
            DialGoodsModel dialGoodsModel = (DialGoodsModel) item.getGoods().get(0);
            // Shape 1 loads a round dial image; every other shape loads a square one.
            if (dialGoodsModel.getShape() == 1) {
                GlideApp.with(helper.itemView)
                        .load(dialGoodsModel.getGoodsUrl())
                        .roundDial()
                        .into((ImageView) helper.getView(R.id.dial_image));
            } else {
                GlideApp.with(helper.itemView)
                        .load(dialGoodsModel.getGoodsUrl())
                        .squareDial(25)
                        .into((ImageView) helper.getView(R.id.dial_image));
            }
            // The two text fields swap roles by mode. Select mode shows "ID: <id>" plus the order
            // number. Normal mode shows a price such as "¥9.9" for currency type 1 (any other type
            // gets "US$") plus the ID.
            helper.setText(R.id.tv_dial_name,  isSelectMode? ("ID: "+dialGoodsModel.getGoodsId()) :  ((item.getCurrencyType() == 1 ? "¥" : "US$" ) +item.getRealPrice()))
                    .setText(R.id.tv_price,isSelectMode? item.getOrderNo() : "ID: "+dialGoodsModel.getGoodsId());
            // The shown date depends on status: 1 and 4 use the take time, 2 the cancel time and 3
            // the pay time. Each is multiplied by 1000L to turn seconds into milliseconds in long
            // arithmetic; other statuses leave the date text unchanged.
            switch (item.getOrderStatus()) {
                case 1:
                case 4:
                    helper
                            .setText(R.id.tv_create_date, DateUtil.format(item.getTakeTime() * 1000L, 1));
                    break;
                case 2:
                    helper
                            .setText(R.id.tv_create_date, DateUtil.format(item.getCancelTime() * 1000L, 1));
                    break;
                case 3:
                    helper
                            .setText(R.id.tv_create_date, DateUtil.format(item.getPayTime() * 1000L, 1));
                    break;
                default:
                    break;
            }
        }
        // The final status color is black in select mode or for any status other than 1 and 4;
        // those two statuses are red outside select mode.
        helper
                .setText(R.id.tv_order_state, item.getOrderStatusValue())
                .setTextColor(R.id.tv_order_state, (isSelectMode || (item.getOrderStatus() != 1 && item.getOrderStatus() != 4)) ? ColorUtils.getColor(R.color.public_text_black) : ColorUtils.getColor(R.color.public_red_dot));

    }
    @Override
    public void onViewRecycled(CountDownViewHolder holder) {
        // The holder's timer is stopped before the base class recycles it, so a countdown cannot
        // keep updating a row that now shows a different order.
        holder.onRecycled();
        super.onViewRecycled(holder);
    }

    /**
     * Stops the countdown on each currently laid-out CountDownViewHolder by calling the same
     * onRecycled used during recycling.
     */
    public void cancelAllTimers() {
        for (BaseViewHolder holder : getAllViewHolder()) {
            if (holder instanceof CountDownViewHolder) {
                CountDownViewHolder vh = (CountDownViewHolder) holder;
                vh.onRecycled();
            }
        }
    }

    /**
     * 获取当前显示的所有ViewHolder
     */
    private List<BaseViewHolder> getAllViewHolder() {
        List<BaseViewHolder> holders = new ArrayList<>();
        // Every adapter position is checked, but findViewHolderForAdapterPosition returns null for
        // positions that are not laid out. Only bound, visible holders are collected.
        for (int i = 0; i < getItemCount(); i++) {
            RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(i);
            if (holder instanceof BaseViewHolder) {
                holders.add((BaseViewHolder) holder);
            }
        }
        return holders;
    }
}
