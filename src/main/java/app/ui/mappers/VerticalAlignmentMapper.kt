/*
 * Maps the domain vertical alignment to a Compose vertical alignment, with MIDDLE becoming
 * CenterVertically.
 */
package app.ui.mappers

import androidx.compose.ui.Alignment
import de.draveria.android.dragonfly.domain.entities.common.VerticalAlignment

fun Alignment.Companion.toVerticalAnchor(verticalAlignment: VerticalAlignment): Alignment.Vertical =
    when (verticalAlignment) {
        VerticalAlignment.TOP -> Top
        VerticalAlignment.MIDDLE -> CenterVertically
        VerticalAlignment.BOTTOM -> Bottom
    }
