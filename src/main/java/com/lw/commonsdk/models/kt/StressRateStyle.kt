/*
 * Value object pairing a stress style name with its integer type.
 */
package com.lw.commonsdk.models.kt

data class StressRateStyle(val StressStyle_Name:String,val StressStyle_Type:Int)
