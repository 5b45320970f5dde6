/*
 * Pairs a distance style name with its integer type code; both are immutable.
 */
package com.lw.commonsdk.models.kt

data class DistanceStyle(val DistanceStyle_Name: String, val DistanceStyle_Type: Int) {
}
