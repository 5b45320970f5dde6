/*
 * Sport entry for a multi-type adapter list that can also stand in as an add button; it is a leaf
 * node with no children.
 */
package com.lw.commonsdk.entities

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode

data class Sport(
    val binUrl: String,
    val appIconUrl: String,
    val sportId: Int,
    val sportName: String,
    val sportType: Int
) : BaseNode(), MultiItemEntity {

    var isSelect = false
    var isAddButton = false

    override val itemType: Int get() {

        // An add button reports item type 2, and an ordinary sport reports type 1.
        return if (isAddButton) {
            2
        } else {
            1
        }
    }

    override val childNode: MutableList<BaseNode>? get() = null
}
