/*
 * Draws a promotional block: a tappable header column followed by a row of product cells that the
 * caller supplies. The header stacks an optional topline, then a headline or, when there is none,
 * an optional logo, then an optional underlined call to action and a large cropped image. Taps
 * anywhere in that header go to onClick. The row below it is outside the clickable area, and it
 * calls productCellsCIComposable once for each index from 0 up to productCount.
 */
package de.draveria.bea.components.infusion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.draveria.bea.components.AsyncAppImage
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable
import app.theme.CurrentAppTheme
import app.util.debugPlaceHolder
import resources.R

@Composable
fun ImagePlusProductsInfusion(
    modifier: Modifier,
    topline: String?,
    headline: String?,
    logoUrl: String?,
    cta: String?,
    imageUrl: String,
    productCount: Int,
    isInverted: Boolean,
    onClick: () -> Unit,
    productCellsCIComposable: @Composable RowScope.(Int) -> Unit
) {
    // A headline made only of whitespace counts as absent, so the logo branch can still take over
    // below.
    val hasHeadline = headline.isNullOrBlank().not()

    Column(
        modifier = modifier
            .testTag("ImagePlusProductsInfusion")
            .fillMaxWidth()
    ) {
        // Only this inner column is clickable, so taps on the product cells in the row below are
        // not routed to onClick.
        Column(Modifier.fillMaxWidth().safeClickable { onClick.invoke() }) {
            topline?.let {
                StyledText(
                    text = topline,
                    modifier = Modifier.testTag("ImagePlusProductsInfusion.Topline").fillMaxWidth(),
                    style = when {
                        // When a headline follows, the topline uses captionTopLine02 at 16sp. When
                        // there is no headline it uses captionTopLine01 at 24sp, whether or not
                        // isInverted is set.
                        hasHeadline -> CurrentAppTheme.typography.captionTopLine02
                        isInverted -> CurrentAppTheme.typography.captionTopLine01
                        else -> CurrentAppTheme.typography.captionTopLine01
                    },
                    color = CurrentAppTheme.colors.raven100,
                    fontSize = if (hasHeadline) 16.sp else 24.sp,
                    maxLines = 1
                )
            }

            when {
                // The `!!` cannot throw here, because hasHeadline is true only when headline is
                // non-null and not blank. isInverted swaps the headline style, while the font size
                // stays at 36sp.
                hasHeadline -> StyledText(
                    text = headline!!,
                    modifier = Modifier
                        .testTag("ImagePlusProductsInfusion.Headline")
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    style = if (isInverted.not()) CurrentAppTheme.typography.headline01Mobile else CurrentAppTheme.typography.display01Tablet,
                    color = CurrentAppTheme.colors.raven100,
                    fontSize = 36.sp,
                    maxLines = 1
                )
                // The logo is shown only when there is no usable headline and logoUrl is non-null.
                // If both are missing, this slot shows nothing. It takes 50% of the width when
                // inverted and 75% otherwise.
                logoUrl != null -> AsyncAppImage(
                    url = logoUrl,
                    modifier = Modifier
                        .testTag("ImagePlusProductsInfusion.LogoHeadline")
                        .fillMaxWidth(if (isInverted) 0.5f else 0.75f)
                        .padding(top = 12.dp),
                    contentDescription = "Image plus products logo",
                    contentScale = ContentScale.Fit,
                    placeholder = debugPlaceHolder(R.drawable.logo_placeholder)
                )
            }

            cta?.let {
                StyledText(
                    text = cta,
                    modifier = Modifier
                        .testTag("ImagePlusProductsInfusion.Cta")
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    style = CurrentAppTheme.typography.paragraph01Light.copy(textDecoration = TextDecoration.Underline),
                    color = CurrentAppTheme.colors.raven100
                )
            }

            // aspectRatio(0.75f) makes the height equal to width / 0.75, so a 300dp-wide image is
            // 400dp tall. The padding comes after it in the chain, so its 20dp sits inside that
            // box.
            AsyncAppImage(
                url = imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.75f)
                    .padding(top = 20.dp),
                contentDescription = "Product Cell Image",
                contentScale = ContentScale.Crop,
                placeholder = debugPlaceHolder(R.drawable.image_placeholder)
            )
        }

        // Cells are spaced 12dp apart. The range 0 until productCount is empty for 0 or any
        // negative count, so no cells are drawn then.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            (0 until productCount).forEach { index ->
                productCellsCIComposable(index)
            }
        }
    }
}
