/*
 * Draws one clickable banner tile: a remote image cropped to full width, an optional darkening
 * layer over it, and a centred column of optional headline and call-to-action text on top of both.
 * Every visual choice is read from the UISplitBannerItem passed in, and a tap anywhere on the tile
 * calls its onClick.
 */
package de.draveria.bea.components.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import de.draveria.bea.components.AsyncAppImage
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable
import de.draveria.bea.uimodels.UISplitBannerItem
import app.theme.AppColors2
import app.theme.CurrentAppTheme

@Composable
fun SplitBannerItem(modifier: Modifier, uiSplitBannerItem: UISplitBannerItem) {
    // The box takes its height from its tallest child, normally the image, because of
    // wrapContentHeight. Children are drawn in order, so the image is at the bottom, the overlay
    // is above it and the text is on top.
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth().wrapContentHeight()
            .safeClickable(onClick = { uiSplitBannerItem.onClick() }).testTag("SplitBanner.Item")
    ) {

        AsyncAppImage(
            modifier = Modifier.fillMaxWidth(),
            url = uiSplitBannerItem.bannerImageUrl,
            contentDescription = "Split Banner Image",
            placeholder = painterResource(R.drawable.img_pratfall_sleep_3182333_1920),
            contentScale = ContentScale.Crop
        )

        // matchParentSize makes the overlay exactly as large as the box without adding to its
        // measured size. It covers the image and stays beneath the text column, which is drawn
        // after it.
        if (uiSplitBannerItem.showDarkOverlay) {
            Box(
                modifier = Modifier.testTag("SplitBanner.Item.DarkOverlay")
                    .matchParentSize()
                    .background(AppColors2.shadow)
            )
        }

        Column(
            modifier = Modifier.align(Alignment.Center).padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // copyColor goes through Android's parseColor, so values such as "#FFFFFF" or
            // "#80000000" work, while an unrecognised string throws IllegalArgumentException
            // during composition. A null copyColor falls back to white.
            val textColor =
                uiSplitBannerItem.copyColor?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.White

            // The headline is emitted only when headlineText is non-null and is capped at two
            // lines. The 8dp bottom padding separates it from the call to action below.
            uiSplitBannerItem.headlineText?.let {
                StyledText(
                    modifier = Modifier.testTag("SplitBanner.Item.Headline")
                        .padding(bottom = 8.dp),
                    textAlign = TextAlign.Center,
                    text = uiSplitBannerItem.headlineText,
                    color = textColor,
                    style = uiSplitBannerItem.headlineTextStyle,
                    maxLines = 2
                )
            }

            // The call to action uses the theme paragraph style with an underline added through
            // copy, which returns a new TextStyle and leaves the shared theme style unchanged.
            uiSplitBannerItem.ctaText?.let {
                StyledText(
                    modifier = Modifier.testTag("SplitBanner.Item.CTA"),
                    textAlign = TextAlign.Center,
                    text = uiSplitBannerItem.ctaText,
                    color = textColor,
                    style = CurrentAppTheme.typography.paragraph01Light
                        .copy(textDecoration = TextDecoration.Underline)
                )
            }
        }
    }
}
