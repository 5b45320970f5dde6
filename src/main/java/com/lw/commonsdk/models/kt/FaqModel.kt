package com.lw.commonsdk.models.kt

import java.io.Serializable

/**
 * A FAQ topic: its title and the questions under it. Serializable because the whole topic is
 * handed to the FAQ screen as an intent extra.
 */
data class FaqModel(
    val title: String,
    val contents: MutableList<FaqContentModel>
) : Serializable
