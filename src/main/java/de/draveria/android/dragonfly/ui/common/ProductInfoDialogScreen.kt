/*
 * Renders the product info sheet as a fixed header above a scrollable body. The header shows the
 * title and forwards the close callback. The body stacks every image, then the optional Markdown
 * text. isTablet chooses which variant of each image is loaded. For energy efficiency labels it
 * also raises the images' minimum height. The nested scroll interop connection links the inner
 * scrolling to the enclosing View-based container.
 */
package de.draveria.android.dragonfly.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.dimens.Dimens
import app.theme.CurrentAppTheme
import app.util.debugPlaceHolder
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogData
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogSource
import de.draveria.android.dragonfly.ui.bottomsheetoverlay.BottomSheetDialogHeader
import de.draveria.bea.components.AsyncAppImage
import de.draveria.bea.components.util.conditional
import de.draveria.bea.standalones.markdown.MarkdownText
import resources.R

@Composable
fun ProductInfoDialogScreen(
    content: ProductInfoDialogData,
    isTablet: Boolean,
    onCloseClick: () -> Unit
) {
    // Passes scroll deltas to the View parent, so scrolling the inner column and the surrounding
    // sheet do not fight each other.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    // Limits the sheet to 95% of the available height, so a tall body scrolls instead of filling
    // the whole screen.
    Column(
        modifier = Modifier
            .fillMaxHeight(0.95f)
            .nestedScroll(nestedScrollConnection)
    ) {
        BottomSheetDialogHeader(
            title = content.title,
            onCloseClick = onCloseClick
        )

        // spacedBy adds space6 between each pair of neighbouring children, for example between two
        // images or between the last image and the text.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = dimensionResource(Dimens.space6))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.space6))
        ) {
            if (content.images.isNotEmpty()) {
                // Images are shown in list order, and each one loads the URL of the variant chosen
                // by getImage(isTablet).
                content.images.forEach { image ->
                    val imageUrl = image.getImage(isTablet).url
                    // Only for ENERGY_EFFICIENCY_LABEL is there a minimum height: 550dp on
                    // tablets, 440dp otherwise. Other sources size only by FillWidth scaling.
                    AsyncAppImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .conditional(
                                content.source == ProductInfoDialogSource.ENERGY_EFFICIENCY_LABEL,
                                ifTrue = {
                                    heightIn(min = (if (isTablet) 550 else 440).dp)
                                }
                            )
                            .padding(horizontal = dimensionResource(Dimens.space6)),
                        url = imageUrl,
                        contentDescription = "Split Banner Image",
                        placeholder = debugPlaceHolder(R.drawable.placeholder),
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
            // Copying to a local val lets the null check smart-cast it; null text renders no
            // Markdown block.
            val text = content.text
            if (text != null) {
                MarkdownText(
                    text = text,
                    textStyle = CurrentAppTheme.typography.display02Mobile,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(Dimens.space6))
                )
            }
        }
    }
}
