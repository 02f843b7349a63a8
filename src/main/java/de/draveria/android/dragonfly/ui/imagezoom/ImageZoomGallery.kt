/*
 * Shows a full-screen, swipeable gallery of zoomable images that wraps around endlessly when there
 * is more than one item. ImageZoomGallery maps a very large virtual page range onto the items list
 * by modulo, gives each page its own zoom state, and places ImageZoomGalleryIndicator at the
 * bottom. The indicator only shows a position label and two arrow buttons. Its callbacks do the
 * paging by scrolling the shared PagerState one page in a coroutine.
 */
package de.draveria.android.dragonfly.ui.imagezoom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.draveria.android.dragonfly.domain.entities.common.MultiResolutionImage
import de.draveria.bea.components.AsyncAppImage
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable
import app.theme.CurrentAppTheme
import resources.R
import kotlinx.coroutines.launch
import net.engawapg.lib.zoomable.ScrollGesturePropagation
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.toggleScale
import net.engawapg.lib.zoomable.zoomable

/**
 * initialPage is an index into items, so with one item it must be 0. An empty list yields a
 * pageCount of 0, so no page is composed and items is never indexed.
 */
@Composable
fun ImageZoomGallery(
    modifier: Modifier = Modifier,
    items: List<MultiResolutionImage>,
    initialPage: Int,
    onClose: () -> Unit,
) {
    val itemCount = items.size
    /**
     * Pagination to enable support for an infinite pager
     */
    val startIndex = if (itemCount > 1) {
        // Starts near the middle of the Int range, rounded down to a multiple of itemCount so that
        // the start page maps to item 0. With 4 items, 1073741823 % 4 = 3 gives 1073741820, which
        // leaves about a billion pages of swiping in each direction.
        val middle = Int.MAX_VALUE / 2
        middle - middle % itemCount
    } else {
        0
    }
    // One or zero items get a plain, finite pager with no wrap-around.
    val pageCount = if (itemCount > 1) Int.MAX_VALUE else itemCount

    // Keying on startIndex recreates the pager state when a new item count shifts the start
    // offset, so an old page number is not reused against a different modulo.
    val pagerState: PagerState = key(startIndex) {
        rememberPagerState(
            initialPage = startIndex + initialPage,
            pageCount = { pageCount }
        )
    }

    val scope = rememberCoroutineScope()

    Box(modifier = modifier.fillMaxSize()) {
        // One page on each side stays composed, so neighbouring images load ahead and keep their
        // zoom state during a swipe.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 1,
        ) { page ->
            Box(
                modifier = Modifier
                    .background(CurrentAppTheme.colors.background)
                    .fillMaxSize()
                    .clipToBounds()
            ) {
                // maps any page index to the real index of the item
                val moduloPageIndex = if (itemCount > 1) {
                    (page - startIndex).mod(itemCount)
                } else {
                    page
                }

                val image = items[moduloPageIndex]
                // The zoom state is remembered per page composition, so a page that leaves the
                // composed range comes back unzoomed.
                val zoomState = rememberZoomState(maxScale = 3f)

                // Only pinch zoom is enabled. While the image is not zoomed, scroll gestures
                // propagate so the pager can swipe. A double tap at exactly 3x closes the gallery;
                // otherwise it toggles the scale with a 3x target around the tap point.
                AsyncAppImage(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .zoomable(
                            zoomState = zoomState,
                            enableOneFingerZoom = false,
                            scrollGesturePropagation = ScrollGesturePropagation.NotZoomed,
                            onDoubleTap = { position ->
                                if (zoomState.scale == 3f) {
                                    onClose()
                                } else {
                                    zoomState.toggleScale(3f, position)
                                }
                            }
                        ),
                    url = image.zoom.url,
                    contentDescription = image.zoom.alt ?: "Product image - $image",
                    contentScale = ContentScale.FillHeight,
                    placeholder = ColorPainter(
                        CurrentAppTheme.colors.background
                    )
                )
            }
        }

        // The indicator is hidden for a single image. Because startIndex is a multiple of
        // itemCount, currentPage % itemCount equals the page's item index, e.g. 1073741821 % 4 =
        // 1.
        if (itemCount > 1) {
            ImageZoomGalleryIndicator(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                pageIndex = pagerState.currentPage % itemCount,
                pageCount = itemCount,
                onNextClick = {
                    scope.launch {
                        // Stepping past the last item continues into the next virtual cycle, so
                        // "next" from item 4 of 4 shows item 1.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                },
                onPreviousClick = {
                    scope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
                },
            )
        }
    }
}

/**
 * Stateless: it shows the given position and forwards clicks, leaving paging to the caller.
 */
@Composable
fun ImageZoomGalleryIndicator(
    modifier: Modifier,
    pageIndex: Int,
    pageCount: Int,
    onNextClick: () -> Unit,
    onPreviousClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both arrows are 48 dp images whose clicks go through safeClickable with a 200 ms
        // debounceInterval.
        Image(
            modifier = Modifier
                .size(48.dp)
                .safeClickable(debounceInterval = 200L, onClick = onPreviousClick),
            painter = painterResource(id = R.drawable.ic_previous_image),
            contentDescription = "previous image"
        )

        // Adds one to the zero-based index, so index 1 with 4 images reads as 2, then the image_of
        // string, then 4.
        StyledText(
            text = "${pageIndex + 1} ${stringResource(R.string.image_of)} $pageCount",
            style = CurrentAppTheme.typography.display03
        )

        Image(
            modifier = Modifier
                .size(48.dp)
                .safeClickable(debounceInterval = 200L, onClick = onNextClick),
            painter = painterResource(id = R.drawable.ic_next_image),
            contentDescription = "next image"
        )
    }
}
