/*
 * Holds an icon name string and its integer type, compared by value.
 */
package com.lw.commonsdk.models.kt

data class HeartrateIcon(val Heartrate_Name:String,val Heartrate_Type:Int)
