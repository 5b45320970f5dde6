/*
 * Reads and writes the quick reply settings kept in the double cache under the quick reply key.
 * Reading falls back to built-in defaults when nothing is cached, and writing stores the whole
 * object and pushes only the reply texts to the SDK.
 */
package com.lw.commonsdk.quick_reply;

import android.content.Context;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.lw.commonsdk.R;
import com.lw.commonsdk.sdk.FissionSdk;

import java.util.ArrayList;
import java.util.List;

public class QuickReplyRepository {

    /**
     * 获取快速回复数据，缓存为空时返回默认内容
     */
    public static QuickReplyData getQuickReplyData(Context context){
        QuickReplyData quickReplyData = (QuickReplyData) CacheDoubleUtils.getInstance().getSerializable(CacheDoubleKey.CD_KEY_QUICK_REPLY);
        // On a cache miss the defaults are built fresh on each call and are not written back, so
        // the cache stays empty until a set call.
        if(quickReplyData==null){
            quickReplyData = new QuickReplyData();
            List<QuickReplyModel> list = new ArrayList<>();
            list.add(new QuickReplyModel(1, context.getString(R.string.public_sms_quick_reply_content1)));
            list.add(new QuickReplyModel(2, context.getString(R.string.public_sms_quick_reply_content2)));
            list.add(new QuickReplyModel(3, context.getString(R.string.public_sms_quick_reply_content3)));
            list.add(new QuickReplyModel(4, context.getString(R.string.public_sms_quick_reply_content4)));
            list.add(new QuickReplyModel(5, context.getString(R.string.public_sms_quick_reply_content5)));
            quickReplyData.setList(list);
            // The default entries come with the quick reply switch turned off.
            quickReplyData.setQuickReplySwitch(false);
        }
        return quickReplyData;
    }

    /**
     * 设置快速回复数据，包含开关状态
     */
    public static void setQuickReplyData(QuickReplyData quickReplyData){
        if(quickReplyData!=null){
            CacheDoubleUtils.getInstance().put(CacheDoubleKey.CD_KEY_QUICK_REPLY, quickReplyData);
            List<String> list = new ArrayList<>();
            // Only each model's text is pushed, in list order; the ids and the on/off switch stay
            // in the cache only.
            for(QuickReplyModel quickReplyModel : quickReplyData.getList()){
                list.add(quickReplyModel.getData());
            }
            FissionSdk.getInstance().setQuickReplyData(list);

        }

    }
}
