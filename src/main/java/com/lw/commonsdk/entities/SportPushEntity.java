package com.lw.commonsdk.entities;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A sport category of the sport-push list; its sports are the node's children.
 */
public class SportPushEntity extends BaseExpandNode {
    private int sportClassifyType;
    private String sportClassifyName;
    private List<Sport> sportList;

    public int getSportClassifyType() {
        return sportClassifyType;
    }

    public String getSportClassifyName() {
        return sportClassifyName;
    }

    public List<Sport> getSportList() {
        return sportList;
    }

    /**
     * The sport list itself, so changes made through the node adapter reach sportList.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<BaseNode> getChildNode() {
        return (List<BaseNode>) (List<? extends BaseNode>) sportList;
    }
}
