package de.draveria.bea.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.theme.CurrentAppTheme

/**
 * Text in the primary text colour (the colour on the page background) unless given another;
 * centered puts it in the middle of its width.
 */
@Composable
fun PrimaryText(
    text: String,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = CurrentAppTheme.colors.foreground,
    centered: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
) {
    StyledText(
        text = text,
        style = textStyle,
        modifier = modifier,
        color = color,
        textAlign = if (centered) TextAlign.Center else null,
        maxLines = maxLines,
    )
}
