/*
 * Draws a clickable banner on a background colour parsed from a string. It stacks an image and a
 * text block of headline, subline and call-to-action, in an order chosen by imageAlignment.
 * ColorSplitBanner picks that order and the vertical spacing, and the two private composables draw
 * the image and the text. Colour strings go through android.graphics.Color.parseColor, which
 * throws on a string it cannot parse.
 */
package de.draveria.bea.components.banner

import androidx.compose.ui.text.TextStyle
import app.theme.AppColors2 as AppColors
import app.theme.CurrentAppTheme
import de.draveria.bea.components.AsyncAppImage
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.util.debugPlaceHolder
import resources.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun ColorSplitBanner(
    modifier: Modifier,
    headline: String?,
    headlineStyle: TextStyle,
    subline: String?,
    sublineStyle: TextStyle,
    cta: String?,
    textColor: String?,
    imageAlignment: Alignment.Vertical,
    backgroundColor: String,
    imageUrl: String,
    onClick: () -> Unit,
) {
    // The background and click handling come before the 20 dp padding, so both also cover the
    // padded edge around the content.
    Column(
        modifier = modifier
            .testTag("ColorSplitBanner")
            .background(
                Color(
                    android.graphics.Color.parseColor(backgroundColor),
                ),
            ).safeClickable(
                onClick = { onClick() },
            ).padding(
                20.dp,
            ),
    ) {
        // Image above the text for this alignment, below it otherwise
        if (imageAlignment == Alignment.Top) {
            ColorSplitBannerImage(
                modifier = Modifier.fillMaxWidth(),
                imageUrl = imageUrl,
            )

            // The text sits below the image here, so it gets 20 dp of space above and 52 dp below,
            // inside the outer 20 dp padding.
            ColorSplitBannerTextContent(
                modifier = Modifier.fillMaxWidth().padding(
                    top = 20.dp,
                    bottom = 52.dp,
                ),
                headline,
                headlineStyle,
                subline,
                sublineStyle,
                cta,
                textColor,
            )
        } else {
            // Any imageAlignment other than Alignment.Top lands here, for example Bottom or
            // CenterVertically. The text then gets 52 dp above and 24 dp below, and the image
            // follows it.
            ColorSplitBannerTextContent(
                modifier = Modifier.fillMaxWidth().padding(
                    top = 52.dp,
                    bottom = 24.dp,
                ),
                headline,
                headlineStyle,
                subline,
                sublineStyle,
                cta,
                textColor,
            )

            ColorSplitBannerImage(
                modifier = Modifier.fillMaxWidth(),
                imageUrl = imageUrl,
            )
        }
    }
}

@Composable
private fun ColorSplitBannerImage(
    modifier: Modifier,
    imageUrl: String,
) {
    // The image fills the width, and FillHeight scales it to the height of its bounds with its
    // aspect ratio kept, so its sides may overflow or leave gaps.
    AsyncAppImage(
        modifier = modifier
            .fillMaxWidth(),
        url = imageUrl,
        contentDescription = "ColorSplitBannerImage Banner Image",
        placeholder = debugPlaceHolder(
            debugPreview = R.drawable.placeholder,
        ),
        contentScale = ContentScale.FillHeight,
    )
}

@Composable
private fun ColorSplitBannerTextContent(
    modifier: Modifier,
    headline: String?,
    headlineStyle: TextStyle,
    subline: String?,
    sublineStyle: TextStyle,
    cta: String?,
    textColor: String?,
) {
    // A null textColor falls back to AppColors.blueGrey. Otherwise the one parsed colour is used
    // for all three texts, for example "#FFFFFF" gives white.
    val textColorValue = textColor?.let {
        Color(
            android.graphics.Color.parseColor(it),
        )
    } ?: AppColors.blueGrey

    Column(
        modifier = modifier,
    ) {
        // Each text part is skipped when null. The headline and subline use their own passed
        // styles and are cut to two lines.
        headline?.let {
            StyledText(
                text = it,
                style = headlineStyle,
                modifier = Modifier
                    .testTag("ColorSplitBanner.Text.Headline")
                    .fillMaxWidth(),
                color = textColorValue,
                maxLines = 2,
            )
        }
        // The 12 dp top padding stays even when the headline is null, so the subline then starts
        // 12 dp lower.
        subline?.let {
            StyledText(
                text = it,
                style = sublineStyle,
                modifier = Modifier
                    .testTag("ColorSplitBanner.Text.Subline")
                    .fillMaxWidth()
                    .padding(
                        top = 12.dp,
                    ),
                color = textColorValue,
                maxLines = 2,
            )
        }
        // The call-to-action ignores the passed styles and uses the theme's paragraph01Light,
        // underlined, with no line limit.
        cta?.let {
            StyledText(
                text = it,
                style = CurrentAppTheme.typography.paragraph01Light.copy(
                    textDecoration = TextDecoration.Underline,
                ),
                modifier = Modifier
                    .testTag("ColorSplitBanner.Text.Cta")
                    .fillMaxWidth()
                    .padding(
                        top = 12.dp,
                    ),
                color = textColorValue,
            )
        }
    }
}
