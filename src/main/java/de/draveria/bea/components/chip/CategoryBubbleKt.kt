/*
 * Renders a selectable category chip as an outlined button. Its border, fill, text weight and text
 * colour switch between a dark selected look and a light unselected look, and a check icon appears
 * only when it is selected. The caller holds the selection state, so the look changes only if
 * onClick leads to a new value for selected. Clicks pass through safeClickable before reaching
 * onClick.
 */
package de.draveria.bea.components.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import asset.R
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable
import app.theme.CurrentAppTheme

@Composable
fun CategoryBubble(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // With the 1dp minimum, the chip's size comes from its content plus 12dp horizontal and 4dp
    // vertical padding.
    OutlinedButton(
        modifier = Modifier
            .testTag("CategoryBubble")
            // Lowers the button's default minimum size
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        contentPadding = PaddingValues(
            horizontal = 12.dp,
            vertical = 4.dp
        ),
        shape = RoundedCornerShape(4.dp),
        onClick = safeClickable { onClick() },
        border = BorderStroke(
            width = 1.dp,
            if (selected) {
                // When selected, the border is raven100, the same as the fill, so no separate
                // outline shows. When unselected, an ivory border frames the raven10 fill.
                CurrentAppTheme.colors.raven100
            } else {
                CurrentAppTheme.colors.shadesIvory
            }
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (selected) {
                CurrentAppTheme.colors.raven100
            } else {
                CurrentAppTheme.colors.raven10
            }
        )
    ) {
        // The icon comes before the text in the button's content, with 8dp of space after it. Its
        // raven10 tint matches the selected text colour, and it has no content description, so the
        // label text carries the meaning.
        if (selected) {
            Icon(
                modifier = Modifier.padding(end = 8.dp),
                painter = painterResource(R.drawable.ic_check),
                tint = CurrentAppTheme.colors.raven10,
                contentDescription = null
            )
        }

        // The text colour is the inverse of the fill: raven10 on raven100 when selected and
        // raven100 on raven10 when not. A 16sp font size is passed alongside either typography
        // style.
        StyledText(
            text,
            style = if (selected) {
                CurrentAppTheme.typography.paragraph01Bold
            } else {
                CurrentAppTheme.typography.paragraph01Light
            },
            color = if (selected) {
                CurrentAppTheme.colors.raven10
            } else {
                CurrentAppTheme.colors.raven100
            },
            fontSize = 16.sp
        )
    }
}
