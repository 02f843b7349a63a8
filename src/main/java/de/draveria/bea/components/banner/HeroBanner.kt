/*
 * Renders a tappable banner: a full-width, cropped image loaded asynchronously with a placeholder,
 * an optional shadow overlay in compact mode, and a column of up to three text lines on top. Each
 * text line appears only when its string is non-null. All lines share one colour parsed from
 * copyColor, and copyTextAlignment supplies the column's position, its horizontal alignment and
 * the text alignment. The image and the first text line report their root positions through the
 * two callbacks on every positioning pass.
 */
package de.draveria.bea.components.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import de.draveria.bea.components.AsyncAppImage
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.attributes.TextAlignment
import de.draveria.bea.components.util.safeClickable
import androidx.compose.ui.res.painterResource
import resources.Drawables
import app.theme.AppColors2
import app.theme.CurrentAppTheme

/**
 * Only modifier, image URL, nullable texts, colour string, alignment, style and onClick must be
 * passed; the callbacks and both layout flags have defaults.
 */
@Composable
internal fun HeroBanner(
    modifier: Modifier,
    onHeightChanged: (Float) -> Unit = {},
    onWidthChanged: (Float) -> Unit = {},
    bannerImageUrl: String,
    headline: String? = null,
    copy: String?,
    subline: String?,
    copyColor: String,
    copyTextAlignment: TextAlignment,
    headlineTextStyle: TextStyle,
    isCompact: Boolean = false,
    isWide: Boolean = false,
    onClick: () -> Unit,
) {
    // Children are stacked in declaration order: the image first, then the overlay, then the text
    // column on top. A tap anywhere in the box, text included, goes to onClick.
    BoxWithConstraints(
        modifier = modifier.safeClickable { onClick() }.testTag("HeroBanner"),
    ) {
        // The subline string becomes the underlined call-to-action line at the bottom of the
        // column.
        val cta = subline
        // The callbacks receive the vertical position of the element in the root layout.
        AsyncAppImage(
            Modifier
                .fillMaxWidth()
                .onGloballyPositioned { onWidthChanged(it.positionInRoot().y) },
            bannerImageUrl,
            "Hero Banner Image",
            painterResource(Drawables.bannerPlaceholder),
            contentScale = ContentScale.Crop,
        )
        // matchParentSize takes the box size set by the other children, so the overlay covers the
        // image without enlarging the banner.
        if (isCompact) {
            Box(
                modifier = Modifier.matchParentSize().background(AppColors2.shadow),
            )
        }

        // Horizontal padding is 40dp when isWide and 20dp otherwise; vertical padding is always
        // 40dp.
        Column(
            modifier = Modifier
                .align(copyTextAlignment.alignment)
                .padding(
                    horizontal = if (isWide) { 40.dp } else { 20.dp },
                    vertical = 40.dp,
                ),
            horizontalAlignment = copyTextAlignment.horizontalAlignment,
        ) {
            // parseColor throws IllegalArgumentException for an unknown colour string, so
            // copyColor must be parseable, for example "#FFFFFF".
            val color = Color(android.graphics.Color.parseColor(copyColor))
            val textAlign = copyTextAlignment.textAlign
            // onHeightChanged is fired by this line's positioning, so it never runs when headline
            // is null.
            if (headline != null) {
                StyledText(
                    modifier = Modifier
                        .onGloballyPositioned { onHeightChanged(it.positionInRoot().y) }
                        .padding(bottom = 8.dp)
                        .testTag("HeroBanner.Topline"),
                    text = headline,
                    style = CurrentAppTheme.typography.captionTopLine01,
                    color = color,
                    textAlign = textAlign,
                    maxLines = 1,
                )
            }

            // The caller-supplied style is used here, and the text is capped at two lines.
            if (copy != null) {
                StyledText(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .testTag("HeroBanner.Headline"),
                    text = copy,
                    style = headlineTextStyle,
                    color = color,
                    textAlign = textAlign,
                    maxLines = 2
                )
            }

            // As the last line, the call-to-action gets no bottom padding and no line limit.
            if (cta != null) {
                StyledText(
                    modifier = Modifier.testTag("HeroBanner.CTA"),
                    text = cta,
                    style = CurrentAppTheme.typography.paragraph01Light.copy(
                        textDecoration = TextDecoration.Underline,
                    ),
                    color = color,
                    textAlign = textAlign,
                )
            }
        }
    }
}
