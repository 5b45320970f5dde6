/*
 * Shows the home cards as rows of a draggable list (through DraggableModule) so they can be
 * reordered. Each row maps the entity id to a title string and an icon. Ids 2 to 9 produce a
 * normal content row. Any other id leaves the icon at 0, which hides the content row and shows a
 * header row with the hidden-cards title and a watch-support tip.
 */
package com.lw.module_home.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.module_home.R;

import java.util.List;

public class CardSortAdapter extends BaseQuickAdapter<MainCardEntity, BaseViewHolder> implements DraggableModule {

    /**
     * The caller passes in the list, and BaseQuickAdapter keeps and reorders it when rows are
     * dragged.
     */
    public CardSortAdapter(List<MainCardEntity> data) {
        super(R.layout.home_item_drag_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainCardEntity item) {
        String content = "";
        int res = 0;
        // The id must not be null, because unboxing it with intValue would throw. These ids match
        // the item types registered in CardAdapter.
        switch (item.getId().intValue()) {
            case 2: //心率
                content = StringUtils.getString(R.string.public_pulse);
                res = R.mipmap.ic_home_bpm;
                break;
            case 4: //体重
                content = StringUtils.getString(R.string.public_weight);
                res = R.mipmap.ic_home_weight;
                break;
            case 5: //血氧
                content = StringUtils.getString(R.string.public_spo);
                res = R.mipmap.ic_home_spo;
                break;
            case 7: //月经周期
                content = StringUtils.getString(R.string.public_women_health);
                res = R.mipmap.ic_home_health;
                break;
            case 3: //睡眠
                content = StringUtils.getString(R.string.public_sleep);
                res = R.mipmap.ic_home_sleep;
                break;
            case 6: //血压
                content = StringUtils.getString(R.string.public_blood_pressure);
                res = R.mipmap.ic_home_pressure;
                break;
            case 8: //体温
                content = StringUtils.getString(R.string.public_temp);
                res = R.mipmap.ic_home_temperature;
                break;
            case 9: //压力
                content = StringUtils.getString(R.string.public_pressure);
                res = R.mipmap.ic_home_stress;
                break;
        }
        // res acts as the row-kind flag. A value of 0 swaps the content row for the title row, and
        // passing 0 as the image resource leaves the hidden icon without an image.
        helper
                .setGone(R.id.ll_content, res == 0)
                .setGone(R.id.ll_title, res != 0)
                .setImageResource(R.id.iv_left, res)
                .setText(R.id.tv_content, content)
                .setText(R.id.tv_title, StringUtils.getString(R.string.public_hidden_card))
                .setText(R.id.tv_title_tip, StringUtils.getString(R.string.public_some_functions_require_watch_support))
        ;
    }
}
