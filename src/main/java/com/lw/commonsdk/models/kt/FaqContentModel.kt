/*
 * Models an expandable FAQ entry that starts collapsed and, on each read of its children, flattens
 * the content lines into one detail node holding a single text block.
 */
package com.lw.commonsdk.models.kt

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

data class FaqContentModel(
    val subTitle: String,
    val subContents: MutableList<String>
) : BaseExpandNode(),
    Serializable {

    init {
        isExpanded = false
    }

    /**
     * Rebuilt on every access, so edits to subContents show on the next read.
     */
    override val childNode: MutableList<BaseNode>?
        get() {
            val childList: MutableList<BaseNode> = ArrayList()
            val content = StringBuffer("")
            val size = subContents.size
            // Non-empty lines are joined with spaces; an empty line starts a new paragraph
            for (i in 0 until size) {
                if (subContents[i].isNotEmpty()){
                    content.append(subContents[i])
                    content.append(" ")
                }else{
                    // For example, ["a", "b", "", "c"] yields "a b \n\nc " with a trailing space.
                    content.append("\n")
                    content.append("\n")
                }

            }
            val s = content.toString()
            childList.add(FaqContentDetailModel(s))
            return childList
        }

}
