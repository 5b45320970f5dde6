/*
 * Pairs a BLE_BT_COLOR string with an integer bt_Type; both fields are read-only.
 */
package com.lw.commonsdk.models.kt

data class BLEBTCOLOR(val BLE_BT_COLOR: String, val bt_Type: Int) {
}
