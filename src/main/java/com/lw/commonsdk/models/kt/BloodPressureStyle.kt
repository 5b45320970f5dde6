/*
 * Pairs a blood pressure style name with its integer type code; both are immutable.
 */
package com.lw.commonsdk.models.kt

data class BloodPressureStyle(val BloodPressureStyle_Name: String, val BloodPressureStyle_Type: Int) {
}
