/*
 * Pairs a blood oxygen style name with its integer type code; both are immutable.
 */
package com.lw.commonsdk.models.kt

data class BloodOxygenStyle(val BloodOxygenStyle_Name: String, val BloodOxygenStyle_Type: Int) {
}
