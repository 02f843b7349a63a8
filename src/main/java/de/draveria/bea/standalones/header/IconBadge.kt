/*
 * Draws a 16 dp turquoise circle with a short text label centred in it, sized at 10 sp with the
 * user's font scale cancelled, so the text cannot outgrow the fixed circle.
 */
package de.draveria.bea.standalones.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.draveria.bea.components.StyledText
import app.theme.CurrentAppTheme
@Composable
fun IconBadge(
    modifier: Modifier = Modifier,
    text: String,
) {
    val bgColor = CurrentAppTheme.colors.turquoiseMedium
    // The clip comes before the background so the fill is painted only inside the circle; swapping
    // them would paint a square.
    Box(
        modifier = modifier
            .size(16.dp)
            .clip(CircleShape)
            .background(bgColor),
        contentAlignment = Alignment.Center,
    ) {
        StyledText(
            text = text,
            style = CurrentAppTheme.typography.caption02Bold,
            fontSize = 10.nonScaledSp,
        )
    }
}

// Font size in sp that ignores the user's font scale setting.
private val Int.nonScaledSp: TextUnit
    /**
     * Divides by fontScale because sp is multiplied by it when rendered: at scale 1.5, 10 becomes
     * about 6.67 sp, which renders like 10 sp at scale 1.0.
     */
    @Composable get() = (this / LocalDensity.current.fontScale).sp
