/*
 * Immutable pairing of a style name string with an integer type code.
 */
package com.lw.commonsdk.models.kt

data class HeartRateStyle(val HeartRateStyle_Name:String,val HeartRateStyle_Type:Int)
