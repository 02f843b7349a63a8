package de.draveria.bea.components.attributes

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

/**
 * Each constant pairs a vertical position (top, center or bottom) with a horizontal side. The three
 * properties below must stay in step when one is added.
 */
enum class TextAlignment {
    TOP_START,
    TOP_CENTER,
    TOP_END,
    CENTER_START,
    BOTTOM_START,
    CENTER,
    BOTTOM_CENTER,
    CENTER_END,
    BOTTOM_END,
    ;

    val alignment: Alignment
        get() = when (this) {
            TOP_START -> Alignment.TopStart
            TOP_CENTER -> Alignment.TopCenter
            TOP_END -> Alignment.TopEnd
            CENTER_START -> Alignment.CenterStart
            BOTTOM_START -> Alignment.BottomStart
            CENTER -> Alignment.Center
            BOTTOM_CENTER -> Alignment.BottomCenter
            CENTER_END -> Alignment.CenterEnd
            BOTTOM_END -> Alignment.BottomEnd
        }

    /**
     * TOP_, CENTER_ and BOTTOM_ variants of a side share this value and textAlign. Only alignment tells
     * them apart.
     */
    val horizontalAlignment: Alignment.Horizontal
        get() = when (this) {
            TOP_START -> Alignment.Start
            TOP_CENTER -> Alignment.CenterHorizontally
            TOP_END -> Alignment.End
            CENTER_START -> Alignment.Start
            BOTTOM_START -> Alignment.Start
            CENTER -> Alignment.CenterHorizontally
            BOTTOM_CENTER -> Alignment.CenterHorizontally
            CENTER_END -> Alignment.End
            BOTTOM_END -> Alignment.End
        }

    val textAlign: TextAlign
        get() = when (this) {
            TOP_START -> TextAlign.Start
            TOP_CENTER -> TextAlign.Center
            TOP_END -> TextAlign.End
            CENTER_START -> TextAlign.Start
            BOTTOM_START -> TextAlign.Start
            CENTER -> TextAlign.Center
            BOTTOM_CENTER -> TextAlign.Center
            CENTER_END -> TextAlign.End
            BOTTOM_END -> TextAlign.End
        }

    companion object
}
