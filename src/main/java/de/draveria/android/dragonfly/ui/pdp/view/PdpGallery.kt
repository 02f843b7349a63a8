/*
 * Shows a product's gallery items in a horizontal pager that loops by giving it a very large
 * virtual page count and mapping each virtual page back to an item index. Image pages report their
 * item index through onZoomRequested on a tap or on a two-finger spread; video pages autoplay only
 * on the current page. A dot indicator overlays the bottom and uses a fixed five-dot layout when
 * there are more than five items. The pager state is rebuilt whenever sku or the computed start
 * page changes.
 */
package de.draveria.android.dragonfly.ui.pdp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import de.draveria.android.dragonfly.domain.entities.common.MultiResolutionImage
import de.draveria.android.dragonfly.domain.entities.common.Video
import de.draveria.android.dragonfly.domain.entities.product.PdpGalleryItem
import de.draveria.bea.components.AsyncAppImage
import de.draveria.bea.components.util.safeClickable
import app.theme.CurrentAppTheme
import com.smarttoolfactory.gesture.PointerRequisite
import com.smarttoolfactory.gesture.detectTransformGestures

/**
 * Small dots are 6dp and Selected or Unselected dots are 8dp. Only Selected uses the raven100
 * colour, and every dot gets a thin white outline.
 */
@Composable
private fun Dot(type: DotType) {
    val small = 6.dp
    val big = 8.dp
    val size = if (type == DotType.Small) small else big
    val color =
        if (type == DotType.Selected) CurrentAppTheme.colors.raven100 else CurrentAppTheme.colors.raven50
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(color)
            .border(0.3.dp, Color.White, CircleShape)
            .size(size)
    )
}

@Composable
fun PdpGallery(
    modifier: Modifier = Modifier,
    items: List<PdpGalleryItem>,
    sku: String,
    isZoomed: Boolean,
    onZoomRequested: (Int) -> Unit
) {
    // A huge virtual page count makes the pager loop; start near the middle on a multiple of the item count
    val pageCount = items.size
    // The start page is rounded down to a multiple of the item count so that it maps to item 0.
    // For example, with 4 items, 1073741823 % 4 = 3, giving a start page of 1073741820.
    val initialPage =
        if (pageCount > 1) Int.MAX_VALUE / 2 - ((Int.MAX_VALUE / 2) % pageCount) else 0
    // With zero or one item the pager gets exactly that many pages and does not loop.
    val effectivePageCount = if (pageCount > 1) Int.MAX_VALUE else pageCount
    // Keying on sku discards the old scroll position when the product changes. Keying on
    // initialPage resets the pager when the item count changes the start page.
    val pagerState = key(sku, initialPage) {
        rememberPagerState(initialPage) { effectivePageCount }
    }
    // Zooming shrinks both the image box and the indicator to 70% of the width.
    val productImageHeightFraction = if (isZoomed) 0.7f else 1f
    Box(
        modifier = modifier
    ) {
        // One extra page on each side stays composed, so neighbours are ready while swiping.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 1
        ) { page ->
            Box(
                modifier = Modifier
                    .background(
                        color = CurrentAppTheme.colors.background
                    )
                    .fillMaxWidth()
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(productImageHeightFraction)
                        .aspectRatio(3f / 4f)
                        .align(Alignment.Center)
                ) {
                    // mod keeps the index non-negative when swiping back past the start. For
                    // example, with 4 items, page 1073741819 gives -1 mod 4 = 3, which is the last
                    // item.
                    val index = if (pageCount > 1) {
                        (page - initialPage).mod(pageCount)
                    } else {
                        page
                    }
                    when (val item = items[index]) {
                        is MultiResolutionImage -> {
                            // This flag makes one pinch fire onZoomRequested only once, and
                            // onGestureEnd clears it for the next pinch.
                            var zoomRequested: Boolean by remember { mutableStateOf(false) }
                            AsyncAppImage(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .pointerInput(Unit) {
                                        // The gesture is handled only when exactly two pointers
                                        // are down. A zoom factor above 1, meaning the fingers
                                        // spread apart, triggers the request, while pan and
                                        // rotation are ignored.
                                        detectTransformGestures(
                                            numberOfPointers = 2,
                                            requisite = PointerRequisite.EqualTo,
                                            onGesture = { centroid, pan, gestureZoom, gestureRotate, _, _ ->
                                                when {
                                                    !zoomRequested && gestureZoom > 1 -> {
                                                        zoomRequested = true
                                                        onZoomRequested.invoke(index)
                                                    }
                                                }
                                            },
                                            onGestureEnd = {
                                                zoomRequested = false
                                            }
                                        )
                                    }
                                    .safeClickable(
                                        onClick = {
                                            onZoomRequested.invoke(index)
                                        }
                                    ),
                                url = item.big.url,
                                contentDescription = item.big.alt ?: "Product image - $item",
                                placeholder = ColorPainter(color = CurrentAppTheme.colors.background),
                                contentScale = ContentScale.Crop,
                            )
                        }
                        is Video -> {
                            // Neighbouring pages that are composed off-screen get autoPlay false,
                            // so only the page the pager treats as current plays.
                            PdpVideoPlayer(video = item, autoPlay = pagerState.currentPage == page)
                        }
                    }
                }
            }
        }

        if (pageCount > 1) {
            // A plain % matches the item index only because initialPage is a multiple of
            // pageCount. Otherwise the selected dot would be offset from the shown item.
            val currentPage = pagerState.currentPage % pageCount
            PdpImageGalleryIndicator(
                selected = currentPage,
                pageCount = pageCount,
                modifier = Modifier
                    .wrapContentSize()
                    .fillMaxWidth(productImageHeightFraction)
                    .align(Alignment.BottomCenter)
                    .padding(top = 0.dp, bottom = 32.dp, start = 20.dp, end = 20.dp)
            )
        }
    }
}

/**
 * With up to five pages there is one dot per page. With more pages, five dots are drawn: the first
 * and last are small unless the selection is at an end, the second and third stand for pages 1 and
 * 2, and the fourth stands for every page in between.
 */
@Composable
fun PdpImageGalleryIndicator(selected: Int, pageCount: Int, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (pageCount <= 5) {
            repeat(pageCount) { Dot(type = if (selected == it) DotType.Selected else DotType.Unselected) }
        } else {
            repeat(5) { index ->
                when (index) {
                    0 -> {
                        val type = if (selected == 0) DotType.Selected else DotType.Small
                        Dot(type = type)
                    }
                    4 -> {
                        val type = if (selected == pageCount - 1) DotType.Selected else DotType.Small
                        Dot(type = type)
                    }
                    in 1..2 -> {
                        val type = if (index == selected) DotType.Selected else DotType.Unselected
                        Dot(type = type)
                    }
                    else -> {
                        // For example, with 8 pages, a selection of 3 through 6 lights this fourth
                        // dot, while selection 7 lights the last dot.
                        val type = if (selected in 3 until pageCount - 1) DotType.Selected else DotType.Unselected
                        Dot(type = type)
                    }
                }
            }
        }
    }
}
