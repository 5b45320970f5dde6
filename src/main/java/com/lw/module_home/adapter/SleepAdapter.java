/*
 * Paints one bar per sleep record in a list: the bar's background color comes from the record's
 * type, and its width is the record's share of a fixed width worked out from the screen width.
 */
package com.lw.module_home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.SleepModel;
import com.lw.module_home.R;

/**
 * The row layout home_item_sleep must contain a view_sleep view whose parent is a LinearLayout,
 * because convert casts its layout params to that type.
 */
public class SleepAdapter extends BaseQuickAdapter<SleepModel, BaseViewHolder> {
    public SleepAdapter() {
        super(R.layout.home_item_sleep);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SleepModel sleepStateEntity) {
        View mSleepView = baseViewHolder.getView(R.id.view_sleep);
        // Type codes 1 to 5 each get their own color. Any other code gets a transparent bar, so
        // the row still takes up space but shows nothing.
        switch (sleepStateEntity.getType()){
            case 1://[code-功能描述:深度睡眠]
                mSleepView.setBackgroundResource(R.color.public_deep_sleep);
                break;
            case 2://[code-功能描述:浅睡]
                mSleepView.setBackgroundResource(R.color.public_light_sleep);
                break;
            case 3://[code-功能描述:苏醒]
                mSleepView.setBackgroundResource(R.color.public_yellow);
                break;
            case 4://[code-功能描述:眼动]
                mSleepView.setBackgroundResource(R.color.public_eye_movement);
                break;
            case 5://[code-功能描述:小睡]
                mSleepView.setBackgroundResource(R.color.public_nap);
                break;
            default:
                mSleepView.setBackgroundResource(R.color.public_color_transparent);
                break;
        }
        //[code-功能描述:更新下方条目布局宽度]
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mSleepView.getLayoutParams();
        // For example, a 1080 px screen at density 3 gives 18dp = 54 px and 40dp = 120 px, so
        // (1080 - 54) / 2 - 120 = 393 px.
        int width = (ScreenUtils.getScreenWidth()- SizeUtils.dp2px(18))/2-
                SizeUtils.dp2px(40);
        // The int cast truncates. With a percentage of 0.25 the bar is (int) 98.25 = 98 px wide. A
        // percentage of 0 gives a zero-width bar.
        lp.width = (int) (width * sleepStateEntity.getPercentage());
        LogUtils.d("-------------睡眠数据百分比条数2:" + sleepStateEntity.getPercentage() + "lp.width：" + lp.width + "总width：" + width);
        mSleepView.setLayoutParams(lp);
    }
}
