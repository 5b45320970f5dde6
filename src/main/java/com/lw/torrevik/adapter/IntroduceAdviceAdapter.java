/*
 * Shows each advice string from the list IntroduceAdapter hands over, one item_introduce_advice
 * row per string, as the text of a SpecialTextView.
 */
package com.lw.torrevik.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.weight.SpecialTextView;
import com.lw.torrevik.R;

public class IntroduceAdviceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public IntroduceAdviceAdapter(){
        super(R.layout.item_introduce_advice);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        SpecialTextView tvContent = baseViewHolder.getView(R.id.tv_content);
        tvContent.setText(s);
    }
}
