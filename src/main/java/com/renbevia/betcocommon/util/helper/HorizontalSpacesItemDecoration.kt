/*
 * Adds a fixed gap to the left of every item except the first, so spacing falls only between
 * items.
 */
package com.renbevia.betcocommon.util.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no offset, and neither does a view with no adapter position, which
        // reports -1.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = space
    }
}
