/*
 * Pairs a battery style name with its integer type code; both are immutable.
 */
package com.lw.commonsdk.models.kt

data class BatteryStyle(val BatteryStyle_Name: String, val BatteryStyle_Type: Int) {
}
