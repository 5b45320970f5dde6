package com.lw.module_user.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.models.FeedbackRecordModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.R;

/**
 * 历史反馈: the user's feedback beside their avatar, and below it the reply beside the app icon
 * once there is one. The time is when the record was last updated.
 */
public class FeedbackRecordAdapter extends BaseQuickAdapter<FeedbackRecordModel, BaseViewHolder> {

    public FeedbackRecordAdapter() {
        super(R.layout.user_feedback_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordModel item) {
        GlideApp.with(getContext())
                .load(SharedPreferencesUtil.getInstance().getUserAvatars())
                .avatar()
                .into((ImageView) helper.getView(R.id.iv_avatars));
        boolean hasReply = !StringUtils.isEmpty(item.getReply());
        helper.setText(R.id.tv_user_feedback, item.getContent())
                .setText(R.id.tv_time, DateUtil.format(item.getUpdatedAt() * 1000L, 1))
                .setImageResource(R.id.iv_reply_avatars, R.mipmap.ic_launcher)
                .setText(R.id.tv_reply, item.getReply())
                .setGone(R.id.iv_reply_avatars, !hasReply)
                .setGone(R.id.tv_reply, !hasReply);
    }
}
