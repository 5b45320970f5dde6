package com.lw.commonsdk.models.kt

import android.graphics.Typeface

/**
 * Item of the poster editor lists. type 1 layout style and 2 background (imagePath = thumbnail,
 * originalImage = full picture; a drawable resource or a URL), 3 font (typeface with a sample
 * text in content), 4 font still to download (fontFilePath, saved as fontFileName), 5 colour
 * (a colour resource). isSelect marks the chosen item.
 */
class PosterSharingModel(val type: Int) {
    var imagePath: Any? = null
    var originalImage: Any? = null
    var typeface: Typeface? = null
    var content: String? = null
    var fontFilePath: String? = null
    var fontFileName: String? = null
    var color: Int = 0
    var isSelect: Boolean = false

    constructor(type: Int, imagePath: Any, originalImage: Any, isSelect: Boolean) : this(type) {
        this.imagePath = imagePath
        this.originalImage = originalImage
        this.isSelect = isSelect
    }

    constructor(type: Int, typeface: Typeface, content: String, isSelect: Boolean) : this(type) {
        this.typeface = typeface
        this.content = content
        this.isSelect = isSelect
    }

    constructor(type: Int, fontFilePath: String, fontFileName: String) : this(type) {
        this.fontFilePath = fontFilePath
        this.fontFileName = fontFileName
    }

    constructor(type: Int, color: Int, isSelect: Boolean) : this(type) {
        this.color = color
        this.isSelect = isSelect
    }
}
