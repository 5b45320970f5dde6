package com.lw.commonsdk.entities

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * A country or region from country_config/default_config.json, cached under "country_info".
 * itemType 0 is an A-Z letter header in the picker list, 1 a country row. requestProxy picks
 * the server region (see RemoteDataStore). lang is the country code matched against the
 * phone's locale; check marks the current country in the picker.
 */
class CountryEntity(
    override var itemType: Int,
    val countryId: Int,
    val nameCn: String,
    val namePingyin: String,
    val nameEn: String,
    val areaCode: String,
    val lang: String,
    /**
     * Kept as sent; no screen reads it.
     */
    val remarks: String,
    val requestProxy: Int,
    var check: Boolean
) : MultiItemEntity, Serializable
