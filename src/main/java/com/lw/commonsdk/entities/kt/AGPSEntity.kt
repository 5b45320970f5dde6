/*
 * Holds the data file URL, file name and sync time for AGPS, all read-only.
 */
package com.lw.commonsdk.entities.kt

data class AGPSEntity(val dataFileUrl: String, val filename: String, val syncTime: String)
