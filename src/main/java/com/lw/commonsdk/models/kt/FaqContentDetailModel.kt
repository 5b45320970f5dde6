/*
 * Serializable leaf tree node holding a single sub-content string; its childNode always returns
 * null.
 */
package com.lw.commonsdk.models.kt

import com.chad.library.adapter.base.entity.node.BaseNode

import java.io.Serializable

data class FaqContentDetailModel(val subContents : String) : BaseNode(), Serializable {
 override val childNode: MutableList<BaseNode>? get() {
  return null
 }
}
