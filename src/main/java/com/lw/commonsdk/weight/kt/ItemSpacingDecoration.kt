package com.lw.commonsdk.weight.kt

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [spacingDp] dp free to the right of and below every item, so wrapped rows of items keep
 * the same gap in both directions.
 */
class ItemSpacingDecoration(private val spacingDp: Float) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, spacingDp, view.resources.displayMetrics
        ).toInt()
        outRect.set(0, 0, spacing, spacing)
    }
}
