/*
 * With every parameter defaulted, Kotlin also generates a no-argument constructor. A reader that
 * uses it keeps an empty list for any key the file lacks, rather than null. Each nested entry
 * defaults to an empty name and type 0 in the same way, and icon_color also defaults to 0. The odd
 * property names, such as bLEIconList and the underscored fields, are what a reader that matches
 * keys by name compares against. Renaming one would leave that list or value at its default.
 */
package com.lw.commonsdk.models.kt

/**
 * Contents of info_png.json in a downloaded custom-dial package: for each kind of dial part the
 * picture files it offers (file name inside the package and the part's type number; the BLE and
 * BT icons also carry their colour).
 */
data class CustomInfoModel(
    val defaultBgImageList: MutableList<Background> = mutableListOf(),
    val timeStyleList: MutableList<TimeStyleImage> = mutableListOf(),
    val pointerBgList: MutableList<PointerImage> = mutableListOf(),
    val scaleBgList: MutableList<ScaleImage> = mutableListOf(),
    val batteryStyleList: MutableList<BatteryImage> = mutableListOf(),
    val bLEIconList: MutableList<BleIcon> = mutableListOf(),
    val bTIconList: MutableList<BtIcon> = mutableListOf(),
    val stepcountIconList: MutableList<StepcountIcon> = mutableListOf(),
    val caroliIconList: MutableList<CaroliIcon> = mutableListOf(),
    val distanceIconList: MutableList<DistanceIcon> = mutableListOf(),
    val heartrateIconList: MutableList<HeartrateImage> = mutableListOf(),
    val bloodoxygenIconList: MutableList<BloodoxygenIcon> = mutableListOf(),
    val stressIconList: MutableList<StressIcon> = mutableListOf()
) {
    /**
     * Being data classes, two entries with the same name and type are equal, so contains or
     * indexOf on these lists matches by value, not identity.
     */
    data class Background(val background_Name: String = "", val background_Type: Int = 0)
    data class TimeStyleImage(val timeStyle_Name: String = "", val timeStyle_Type: Int = 0)
    data class PointerImage(val pointerSet_Name: String = "", val pointerSet_Type: Int = 0)
    data class ScaleImage(val graduation_Name: String = "", val graduation_Type: Int = 0)
    data class BatteryImage(val batteryStyle_Name: String = "", val batteryStyle_Type: Int = 0)
    /**
     * BleIcon and BtIcon share the icon_color name, so the same key carries the colour for both
     * icon kinds.
     */
    data class BleIcon(val ble_Name: String = "", val ble_Type: Int = 0, val icon_color: Int = 0)
    data class BtIcon(val bt_Name: String = "", val bt_Type: Int = 0, val icon_color: Int = 0)
    data class StepcountIcon(val stepcount_Name: String = "", val stepcount_Type: Int = 0)
    data class CaroliIcon(val caroli_Name: String = "", val caroli_Type: Int = 0)
    data class DistanceIcon(val distance_Name: String = "", val distance_Type: Int = 0)
    data class HeartrateImage(val heartrate_Name: String = "", val heartrate_Type: Int = 0)
    data class BloodoxygenIcon(val bloodoxygen_Name: String = "", val bloodoxygen_Type: Int = 0)
    data class StressIcon(val stress_Name: String = "", val stress_Type: Int = 0)
}
