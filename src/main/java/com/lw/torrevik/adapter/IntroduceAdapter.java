/*
 * Binds each IntroduceEntity into an item_introduce row. The title and its line colour go to a
 * DeLineTextView, and optional parts are hidden when empty. A nested vertical list shows the
 * advice strings through IntroduceAdviceAdapter. Rows are recycled, so every call sets visibility
 * for all three optional views before filling any of them.
 */
package com.lw.torrevik.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.IntroduceEntity;
import com.lw.commonsdk.weight.DeLineTextView;
import com.lw.torrevik.R;

public class IntroduceAdapter extends BaseQuickAdapter<IntroduceEntity, BaseViewHolder> {

    public IntroduceAdapter(){
        super(R.layout.item_introduce);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IntroduceEntity introduceEntity) {
        DeLineTextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        tvTitle.setText(introduceEntity.getTitle());
        tvTitle.setBgLineColor(introduceEntity.getBgLineColor());
        // setGone(id, true) hides the view, so an empty advice list, a content icon of zero or
        // less, or an empty tip each collapse their view. getAdviceList() must not return null, or
        // size() throws.
        baseViewHolder.setGone(R.id.rcl_advice,introduceEntity.getAdviceList().size() <= 0)
                .setGone(R.id.iv_content,introduceEntity.getContentIcon() <= 0)
                .setGone(R.id.tv_tip, StringUtils.isEmpty(introduceEntity.getTip()))
                .setText(R.id.tv_tip,introduceEntity.getTip())
                .setText(R.id.tv_content,introduceEntity.getContent());

        // Only a positive value is handed to Glide as a resource to load; for zero or less the
        // view keeps what a recycled row last held but is already gone.
        if (introduceEntity.getContentIcon() > 0){
            ImageView ivContentIcon = baseViewHolder.getView(R.id.iv_content);
            Glide.with(getContext()).load(introduceEntity.getContentIcon()).into(ivContentIcon);
        }

        if (introduceEntity.getAdviceList().size() > 0){
            RecyclerView recyclerView = baseViewHolder.getView(R.id.rcl_advice);
            // A new layout manager and adapter are made on each bind, replacing whatever the
            // recycled row's nested list held.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
            IntroduceAdviceAdapter adviceAdapter = new IntroduceAdviceAdapter();
            adviceAdapter.setNewInstance(introduceEntity.getAdviceList());
            recyclerView.setAdapter(adviceAdapter);
        }
    }
}
