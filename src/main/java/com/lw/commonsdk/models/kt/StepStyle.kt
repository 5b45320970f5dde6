/*
 * Holds a step style name and its integer type, compared structurally.
 */
package com.lw.commonsdk.models.kt

data class StepStyle(val StepStyle_Name:String,val StepStyle_Type:Int)
