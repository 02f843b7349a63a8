/*
 * Draws a tappable block of solid background colour holding up to three stacked texts: a one-line
 * topline, a headline and an underlined call to action, each shown only when its argument is
 * non-null. Colours arrive as hex strings and are parsed here, and the given alignment applies to
 * every line. isBold chooses between two theme headline styles.
 */
package de.draveria.bea.components.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable
import app.theme.CurrentAppTheme

@Composable
fun TextBanner(
    modifier: Modifier,
    topline: String?,
    headline: String?,
    cta: String?,
    textColorHex: String?,
    textAlign: TextAlign,
    backgroundColor: String,
    isBold: Boolean,
    onClick: () -> Unit
) {

    // Modifier order matters here. background comes before padding, so the colour also fills the
    // 40dp vertical and 20dp horizontal inset. safeClickable also comes before padding, so the
    // padded edges respond to taps as well. backgroundColor is non-null and goes straight to
    // parseColor, which throws for a string it cannot read.
    Column(
        modifier = modifier.testTag("TextBanner").background(
            color = Color(android.graphics.Color.parseColor(backgroundColor))
        ).safeClickable(onClick = { onClick() }).padding(
            vertical = 40.dp,
            horizontal = 20.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A missing text colour defaults to black, whereas the split banner defaults to white.
        val textColor =
            textColorHex?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.Black

        Column(modifier = Modifier) {
            topline?.let {
                StyledText(
                    modifier = Modifier.testTag("TextBanner.Topline")
                        .fillMaxWidth(),
                    style = CurrentAppTheme.typography.captionTopLine01,
                    textAlign = textAlign,
                    text = topline,
                    color = textColor,
                    maxLines = 1,
                )
            }

            headline?.let {
                // Spacers appear only between shown items. For example, with topline null and both
                // headline and cta set, no gap comes before the headline and one 8dp gap comes
                // before the call to action.
                if (topline != null) Spacer(modifier = Modifier.size(8.dp))
                StyledText(
                    modifier = Modifier.testTag("TextBanner.Headline")
                        .fillMaxWidth(),
                    style = if (isBold) {
                        CurrentAppTheme.typography
                            .headline03Mobile
                    } else {
                        CurrentAppTheme.typography
                            .display02Mobile
                    },
                    textAlign = textAlign,
                    text = headline,
                    color = textColor,
                    maxLines = 3,
                )
            }

            cta?.let {
                // Both earlier items are checked, so the call to action gets exactly one gap when
                // anything is shown above it and no gap when it stands alone.
                if (headline != null || topline != null) Spacer(modifier = Modifier.size(8.dp))
                StyledText(
                    modifier = Modifier.testTag("TextBanner.CTA")
                        .fillMaxWidth(),
                    textAlign = textAlign,
                    text = cta,
                    color = textColor,
                    style = CurrentAppTheme.typography.paragraph01Light.copy(
                        textDecoration = TextDecoration.Underline
                    ),
                )
            }
        }
    }
}
