/*
 * Renders a dropdown-style field that shows a value and reports taps but holds no open state and
 * draws no menu, so the caller opens any menu in onClick and passes the chosen value back in. A
 * tappable row shows the value or placeholder beside an arrow, with an underline at its bottom and
 * an optional helper line beneath.
 */
package de.draveria.bea.components.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextOverflow
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable
import icons.R
import app.theme.CurrentAppTheme

@Composable
fun MinimalistDropDown(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String? = null,
    helperText: String? = null,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    maxLines: Int = 1,
    onClick: () -> Unit = {},
) {
    // Highlighting changes only the row's background; the text and icon colors stay the same.
    val currentItemColor = if (highlighted) CurrentAppTheme.colors.raven10 else CurrentAppTheme.colors.shadesWhite
    // When disabled, the whole column fades to 35% opacity, helper text included, and the box
    // below stops taking clicks.
    Column(
        modifier = modifier.alpha(if (enabled) 1f else 0.35f),
    ) {
        // IntrinsicSize.Min sizes the box to its row's height, so the divider aligned to
        // BottomCenter sits directly under the row.
        Box(
            modifier = Modifier
                .background(currentItemColor)
                .height(IntrinsicSize.Min)
                .safeClickable(enabled = enabled, onClick = onClick),
        ) {
            Row(
                modifier = Modifier.heightIn(min = 48.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Falls back to the placeholder while no value is set
                val text = if (value.isBlank()) placeholder ?: "" else value
                // A blank value, including one of only spaces, gets the lighter placeholder color
                // even when placeholder is null and the text is empty.
                val textColor = if (value.isBlank()) CurrentAppTheme.colors.raven50 else CurrentAppTheme.colors.raven100
                // The text fills all the width the icon leaves, and the 12dp end padding keeps
                // clipped text off the arrow.
                StyledText(
                    text = text,
                    style = CurrentAppTheme.typography.paragraph02Light,
                    modifier = Modifier.weight(1f).padding(end = 12.dp),
                    color = textColor,
                    overflow = TextOverflow.Clip,
                    maxLines = maxLines,
                )
                Icon(
                    painter = painterResource(R.drawable.ic_dropdown_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = CurrentAppTheme.colors.raven100,
                )
            }
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                color = CurrentAppTheme.colors.raven25,
            )
        }
        // The helper line lies outside the clickable box, so tapping it does not call onClick.
        if (helperText != null) {
            StyledText(
                text = helperText,
                style = CurrentAppTheme.typography.paragraph02Light,
                color = CurrentAppTheme.colors.raven75,
            )
        }
    }
}
