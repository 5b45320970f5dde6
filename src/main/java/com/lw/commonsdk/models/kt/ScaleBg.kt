/*
 * Immutable pair of a graduation name string and integer type code.
 */
package com.lw.commonsdk.models.kt

data class ScaleBg(val Graduation_Name:String,val Graduation_Type:Int)
