/*
 * Pairs a background name with its integer type code; both fields are read-only.
 */
package com.lw.commonsdk.models.kt

data class DefaultBgImage(val Background_Name: String, val Background_Type: Int) {
}
