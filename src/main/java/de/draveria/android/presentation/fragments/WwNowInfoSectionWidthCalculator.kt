/*
 * Stateless helpers for sizing an info section in pixels: the widest component capped at the
 * screen width minus both side margins, and a width widened by one icon size.
 */
package de.draveria.android.presentation.fragments

import android.content.Context
import de.draveria.android.R
import de.draveria.shared.screenWidth

object WwNowInfoSectionWidthCalculator {
    fun calculateSectionWidth(context: Context, componentsWidths: List<Int>) =
        with(context.resources) {
            val sectionSideMargin =
                getDimensionPixelOffset(R.dimen.callaria_button_side_margin) * 2
            val maxSectionWidth = context.screenWidth() - sectionSideMargin
            // Example: screen 1080, margin 16 gives a cap of 1048; widths [300, 1200] give 1048,
            // [300, 500] give 500, an empty list gives 0.
            val realSectionWidth = componentsWidths.maxOrNull()
                ?.let { if (it < maxSectionWidth) it else maxSectionWidth }
                ?: 0
            realSectionWidth
        }

    fun addIconWidth(context: Context, width: Int) = context.resources.run {
        width + getDimensionPixelOffset(R.dimen.callaria_icon_done_size)
    }
}
