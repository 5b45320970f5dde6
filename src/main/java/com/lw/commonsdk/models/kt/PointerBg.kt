/*
 * Value object pairing a pointer setting name with its integer type.
 */
package com.lw.commonsdk.models.kt

data class PointerBg(val PointerSet_Name:String,val PointerSet_Type:Int)
