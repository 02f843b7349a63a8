/*
 * Converts the domain's separate vertical and horizontal alignment enums into UI alignment values:
 * a combined nine-way TextAlignment, and a horizontal-only Compose TextAlign.
 */
package app.ui.mappers

import androidx.compose.ui.text.style.TextAlign
import de.draveria.android.dragonfly.domain.entities.common.HorizontalAlignment
import de.draveria.android.dragonfly.domain.entities.common.VerticalAlignment
import de.draveria.bea.components.attributes.TextAlignment

/**
 * Nested exhaustive whens cover all nine pairs, e.g. BOTTOM with RIGHT gives BOTTOM_END; MIDDLE
 * with CENTER yields plain CENTER, and the other MIDDLE cases use the CENTER_ prefix.
 */
fun TextAlignment.Companion.toTextAlignment(
    verticalAlignment: VerticalAlignment,
    horizontalAlignment: HorizontalAlignment,
): TextAlignment =
    when (verticalAlignment) {
        VerticalAlignment.MIDDLE -> {
            when (horizontalAlignment) {
                HorizontalAlignment.CENTER -> TextAlignment.CENTER
                HorizontalAlignment.RIGHT -> TextAlignment.CENTER_END
                HorizontalAlignment.LEFT -> TextAlignment.CENTER_START
            }
        }

        VerticalAlignment.BOTTOM -> {
            when (horizontalAlignment) {
                HorizontalAlignment.LEFT -> TextAlignment.BOTTOM_START
                HorizontalAlignment.CENTER -> TextAlignment.BOTTOM_CENTER
                HorizontalAlignment.RIGHT -> TextAlignment.BOTTOM_END
            }
        }

        VerticalAlignment.TOP -> {
            when (horizontalAlignment) {
                HorizontalAlignment.LEFT -> TextAlignment.TOP_START
                HorizontalAlignment.CENTER -> TextAlignment.TOP_CENTER
                HorizontalAlignment.RIGHT -> TextAlignment.TOP_END
            }
        }
    }

/**
 * The result uses logical sides, so LEFT and RIGHT become Start and End, which follow layout
 * direction and swap places in right-to-left layouts.
 */
fun TextAlign.Companion.toHorizontalOffset(horizontalAlignment: HorizontalAlignment): TextAlign =
    when (horizontalAlignment) {
        HorizontalAlignment.LEFT -> Start
        HorizontalAlignment.CENTER -> Center
        HorizontalAlignment.RIGHT -> End
    }
