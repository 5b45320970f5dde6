package com.lw.commonsdk.quick_reply;

import java.io.Serializable;
import java.util.List;

/**
 * The quick-reply texts and whether quick reply is on; cached as a whole (see
 * QuickReplyRepository).
 */
public class QuickReplyData implements Serializable {
    private List<QuickReplyModel> list;
    private boolean quickReplySwitch;

    public List<QuickReplyModel> getList() {
        return list;
    }

    public void setList(List<QuickReplyModel> list) {
        this.list = list;
    }

    public boolean isQuickReplySwitch() {
        return quickReplySwitch;
    }

    public void setQuickReplySwitch(boolean quickReplySwitch) {
        this.quickReplySwitch = quickReplySwitch;
    }
}
