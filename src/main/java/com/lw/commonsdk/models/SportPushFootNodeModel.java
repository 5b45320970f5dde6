package com.lw.commonsdk.models;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Footer node closing a group in a node list; it has no children.
 */
public class SportPushFootNodeModel extends BaseNode {

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
