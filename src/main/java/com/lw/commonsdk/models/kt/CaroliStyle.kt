/*
 * Pairs a CaroliStyle name with its integer type code; both fields are immutable.
 */
package com.lw.commonsdk.models.kt

data class CaroliStyle(
    val CaroliStyle_Name: String,
    val CaroliStyle_Type: Int
) {
}
