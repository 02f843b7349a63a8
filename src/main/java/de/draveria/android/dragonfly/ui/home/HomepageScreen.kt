/*
 * Renders the homepage from a view state that the store publishes as LiveData, and sends
 * everything the user does back to the store as HomepageAction values. A pull-to-refresh gesture
 * sends Refresh, and the indicator is closed again once the state stops loading. The body shows
 * either a loading indicator or a LazyColumn that picks a component for each displayed item by its
 * runtime type. While the list scrolls, the screen reports which items are visible and whether the
 * hero banner has moved behind the app header. Taps on banners, categories, products and wishlist
 * buttons become actions, and the store alone decides what happens next.
 */
package de.draveria.android.dragonfly.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.domain.entities.common.TextStyle
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.android.dragonfly.ui.utils.visibleItemsWithThreshold
import de.draveria.bea.components.appheader.homepageAppHeaderGlobalHeight
import de.draveria.bea.components.attributes.TextAlignment
import de.draveria.bea.components.banner.ColorSplitBanner
import de.draveria.bea.components.banner.HeroBanner
import de.draveria.bea.components.banner.SplitBannerItem
import de.draveria.bea.components.banner.TextBanner
import de.draveria.bea.components.cell.OmnibusDirective
import de.draveria.bea.components.cell.ProductCell
import de.draveria.bea.components.infusion.ImagePlusProductsInfusion
import de.draveria.bea.components.loading.LoadingIndicator
import de.draveria.bea.components.slider.CategorySlider
import de.draveria.bea.components.slider.cells.CategoryCell
import de.draveria.bea.uimodels.UISplitBannerItem
import app.display2.DisplayedCategorySlider
import app.display2.DisplayedColorSplitBanner
import app.display2.DisplayedHeroBanner
import app.display2.DisplayedOmnibusDirective
import app.display2.DisplayedProductPromotion
import app.display2.DisplayedSplitBanner
import app.display2.DisplayedTextBanner
import kotlin.math.floor
import app.ui.mappers.toVerticalAnchor
import app.ui.mappers.toAnnotatedString
import app.ui.mappers.toComposeTextStyle
import app.ui.mappers.toHorizontalOffset
import app.ui.mappers.toTextAlignment
import resources.R
import app.ui2.ViewStateStore
import app.theme.CurrentAppTheme
/**
 * The store defaults to the HomepageViewModel from viewModel(), so callers only pass it to supply
 * another ViewStateStore. isTablet picks image variants through getImage and sets the column and
 * cell counts used below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomepageScreen(
    store: ViewStateStore<HomepageViewState, HomepageAction> = viewModel<HomepageViewModel>(),
    isTablet: Boolean
) {
    // observeAsState without an initial value yields null until the LiveData first emits, so
    // nothing is composed until a view state exists.
    val viewState = store.viewState.observeAsState().value ?: return
    val pullRefreshState = rememberPullToRefreshState()

    // This effect is keyed on a constant, so it runs once each time the refreshing branch enters
    // composition. Refresh is therefore sent once per pull, not on every recomposition while the
    // indicator stays up.
    if (pullRefreshState.isRefreshing) {
        LaunchedEffect(true) {
            store.sendAction(HomepageAction.Refresh)
        }
    }

    // The effect runs each time isLoading turns false. It also runs on first composition if the
    // state is already loaded, which closes any pull indicator that is still showing.
    if (!viewState.isLoading) {
        LaunchedEffect(true) {
            pullRefreshState.endRefresh()
        }
    }

    // The same list state drives the LazyColumn and the visibility tracking, so the reported
    // indices match the rendered rows.
    val state = rememberLazyListState()

    // The holder is recreated whenever the items list changes by equality, so the visibility
    // effect and the item builder read the current list.
    val itemsState = remember(viewState.items) {
        mutableStateOf(viewState.items)
    }

    // The indices this helper returns are used as positions in itemsState below; the 0.5 threshold
    // is handed to it unchanged.
    val visibleItems = state.visibleItemsWithThreshold(threshold = 0.5f)

    // The effect restarts whenever the visible index set changes, and each run sends
    // HomepageItemViewed for every index in the set. An item that stays on screen while another
    // appears is therefore reported again.
    LaunchedEffect(visibleItems) {
        visibleItems.forEach { index ->
            if (itemsState.value.isNotEmpty()) {
                // getOrNull skips indices that no longer exist, for example after the list shrank
                // between layout and this effect.
                itemsState.value.getOrNull(index)?.also {
                    store.sendAction(HomepageAction.HomepageItemViewed(it))
                }
            }
        }
    }

    // Center alignment places the LoadingIndicator in the middle of the screen, while the refresh
    // indicator is pinned to the top.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // zIndex 1 draws the pull indicator above the list rows instead of underneath them.
        PullToRefreshContainer(
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .zIndex(1f),
            containerColor = CurrentAppTheme.colors.background,
            contentColor = CurrentAppTheme.colors.foreground
        )
        // The full-screen indicator appears only when nothing has loaded yet. During a refresh
        // with items already present, the list stays visible and only the pull indicator shows.
        if (viewState.isLoading && viewState.items.isEmpty()) {
            LoadingIndicator()
        } else {
            // The nested scroll connection passes the list's overscroll at the top to the pull
            // state, and that is what starts a refresh.
            LazyColumn(
                modifier = Modifier
                    .nestedScroll(pullRefreshState.nestedScrollConnection)
                    .testTag("HomepageScreen.ComponentsList"),
                state = state
            ) {
                // Keys are list positions, not item identities, so remembered state inside a row
                // stays with its position when items are reordered.
                items(itemsState.value.size, key = { it }) { index ->
                    when (val item = itemsState.value[index]) {
                        is DisplayedHeroBanner -> {
                            val heroBannerHeightOffset = dimensionResource(R.dimen.hero_banner_height_offset)
                            // The banner is capped at 90% of the screen height minus a resource
                            // offset; with an 800dp screen and a 40dp offset the cap is 680dp.
                            val maxHeroBannerHeight =
                                LocalConfiguration.current.screenHeightDp.dp * 0.9f - heroBannerHeightOffset
                            // These hold the latest values from the HeroBanner callbacks and the
                            // measured height in pixels. Writing them recomposes this row so
                            // isBehindAppHeader is recomputed as the banner scrolls.
                            val toplinePosition = remember { mutableFloatStateOf(0f) }
                            val bannerPosition = remember { mutableFloatStateOf(0f) }
                            val bannerHeight = remember { mutableIntStateOf(0) }
                            HeroBanner(
                                Modifier
                                    .heightIn(0.dp, maxHeroBannerHeight)
                                    .onGloballyPositioned { bannerHeight.intValue = it.size.height },
                                { toplinePosition.floatValue = it },
                                { bannerPosition.floatValue = it },
                                item.item.image.getImage(isTablet).url,
                                item.item.topline,
                                item.item.headline,
                                item.item.ctaText,
                                item.item.textColor,
                                TextAlignment.toTextAlignment(
                                    item.item.verticalTextAlignment,
                                    item.item.horizontalTextAlignment
                                ),
                                (item.item.headlineStyle ?: TextStyle.HEADLINE01).toComposeTextStyle(),
                                item.item.tint,
                                isTablet,
                                {
                                    // A tap sends an action only if the banner has at least one
                                    // onTap event. The action carries the whole item, not the
                                    // event.
                                    item.item.events.onTap.firstOrNull()?.let {
                                        store.sendAction(
                                            HomepageAction.ItemAction.Banner(item)
                                        )
                                    }
                                }
                            )
                            // Whether the hero banner has scrolled behind the app header
                            val isBehindAppHeader = if (item.item.topline != null) {
                                // With a topline, the banner counts as behind the header once the
                                // topline sits less than 100 above the header height; with a
                                // header height of 200, a topline at 250 gives true.
                                toplinePosition.floatValue < homepageAppHeaderGlobalHeight() + 100
                            } else {
                                // Without a topline, the test is whether the banner's vertical
                                // middle has passed the header: position 50, header 200 and height
                                // 200 give 50 - 200 + 100 = -50, so true.
                                bannerPosition.floatValue - homepageAppHeaderGlobalHeight() +
                                    bannerHeight.intValue / 2 < 0f
                            }
                            // Keyed on the boolean, so the store hears about the flag only when it
                            // flips, plus once when the banner row first composes.
                            LaunchedEffect(isBehindAppHeader) {
                                store.sendAction(HomepageAction.HeroBannerScrollPositionUpdated(isBehindAppHeader))
                            }
                        }
                        is DisplayedCategorySlider -> {
                            // A fractional count makes the last cell only partly visible. On a
                            // phone, floor(3.1) = 3 gives 3 * 4 + 20 = 32 spacing, and a 360dp
                            // screen gives (360 - 32) / 3.1 ≈ 105.8dp per cell.
                            val visibleCells = if (!isTablet) 3.1f else 7.3f
                            val cellsSpacing = floor(visibleCells).toInt() * 4 + 20
                            val cellWidth =
                                ((LocalConfiguration.current.screenWidthDp - cellsSpacing) / visibleCells).dp
                            CategorySlider(
                                Modifier.padding(vertical = 32.dp),
                                item.item.headline,
                                item.item.items.size
                            ) { cellIndex ->
                                val category = item.item.items[cellIndex]
                                // Every cell gets the same computed width and takes the slider's
                                // full height; the title is upper-cased before display.
                                CategoryCell(
                                    Modifier
                                        .width(cellWidth)
                                        .fillMaxHeight(),
                                    category.image.getImage(isTablet).url,
                                    category.title.uppercase(),
                                    {
                                        store.sendAction(
                                            HomepageAction.ItemAction.Category(category)
                                        )
                                    }
                                )
                            }
                        }
                        is DisplayedSplitBanner -> SplitBannerItem(
                            Modifier.fillMaxWidth(),
                            UISplitBannerItem(
                                bannerImageUrl = item.item.image.getImage(
                                    isTablet
                                ).url,
                                copyColor = item.item.textColor,
                                headlineText = item.item.headline,
                                headlineTextStyle = (item.item.headlineStyle ?: TextStyle.HEADLINE02)
                                    .toComposeTextStyle(),
                                ctaText = item.item.ctaText,
                                showDarkOverlay = item.item.tint,
                                onClick = {
                                    item.item.events.onTap.firstOrNull()?.let {
                                        // As with the hero banner, the tap is dropped when onTap
                                        // is empty, and the item itself is sent.
                                        store.sendAction(
                                            HomepageAction.ItemAction.Banner(item)
                                        )
                                    }
                                }
                            )
                        )
                        is DisplayedProductPromotion -> {
                            // Spacing is 12 per gap between columns plus 40. On a phone, (360 -
                            // 52) / 2 = 154dp; the integer division happens before the conversion
                            // to dp, so an odd remainder is dropped.
                            val columns = if (isTablet) 4 else 2
                            val productsSpacing = (columns - 1) * 12 + 40
                            val productWidth =
                                ((LocalConfiguration.current.screenWidthDp - productsSpacing) / columns).dp
                            // Unlike the other banners, this item's fields are read directly from
                            // the displayed item rather than from an inner item or banner.
                            ImagePlusProductsInfusion(
                                Modifier.padding(horizontal = 20.dp, vertical = 32.dp),
                                item.topline,
                                item.headline,
                                item.headlineLogo?.url,
                                item.ctaText,
                                item.image.getImage(isTablet).url,
                                columns,
                                isTablet,
                                {
                                    item.events.onTap.firstOrNull()?.let {
                                        store.sendAction(
                                            HomepageAction.ItemAction.Banner(item)
                                        )
                                    }
                                }
                            ) { productIndex ->
                                item.products.getOrNull(productIndex)?.let { product ->
                                    ProductCell(
                                        modifier = Modifier.width(productWidth),
                                        imageUrl = product.info.image.getImage(isTablet).url,
                                        title = product.info.title,
                                        titleMaxLines = 1,
                                        brand = product.info.brand,
                                        price = product.info.price.toAnnotatedString(),
                                        originalPrice = product.info.originalPrice?.toAnnotatedString(true),
                                        priceLabel = stringResource(R.string.product_price_label),
                                        isWishlisted = product.isAddedToWishlist,
                                        onClick = {
                                            store.sendAction(
                                                HomepageAction.ItemAction.Product(product.info)
                                            )
                                        },
                                        onWishlistClick = {
                                            store.sendAction(
                                                HomepageAction.ItemAction.ToggleAddedToWishlist(
                                                    product.info.sku,
                                                    product.info.variantId,
                                                    productIndex
                                                )
                                            )
                                        }
                                    )
                                }
                            }
                        }
                        is DisplayedColorSplitBanner -> {
                            // Missing styles fall back to HEADLINE01 for the headline and
                            // HEADLINE03 for the subline before conversion to Compose text styles.
                            ColorSplitBanner(
                                Modifier.fillMaxWidth(),
                                item.banner.headline,
                                (item.banner.headlineStyle ?: TextStyle.HEADLINE01).toComposeTextStyle(),
                                item.banner.subline,
                                (item.banner.sublineStyle ?: TextStyle.HEADLINE03).toComposeTextStyle(),
                                item.banner.ctaText,
                                item.banner.textColor,
                                Alignment.toVerticalAnchor(item.banner.imageAlignment),
                                item.banner.backgroundColor,
                                item.banner.image.getImage(isTablet).url,
                                {
                                    item.banner.events.onTap.firstOrNull()?.let {
                                        store.sendAction(
                                            HomepageAction.ItemAction.Banner(item)
                                        )
                                    }
                                }
                            )
                        }
                        is DisplayedTextBanner -> {
                            // The banner's horizontal alignment is mapped to an offset through
                            // TextAlign.toHorizontalOffset before it is passed on.
                            TextBanner(
                                Modifier.fillMaxWidth(),
                                item.banner.topline,
                                item.banner.headline,
                                item.banner.ctaText,
                                item.banner.textColor,
                                TextAlign.toHorizontalOffset(item.banner.horizontalTextAlignment),
                                item.banner.backgroundColor,
                                isTablet,
                                {
                                    item.banner.events.onTap.firstOrNull()?.let {
                                        store.sendAction(
                                            HomepageAction.ItemAction.Banner(item)
                                        )
                                    }
                                }
                            )
                        }
                        is DisplayedOmnibusDirective -> {
                            // The directive is drawn only when it has content; otherwise the row
                            // stays empty but still takes up its keyed slot.
                            item.item.content?.let {
                                OmnibusDirective(Modifier.padding(20.dp), it)
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    // The screen passes the resume signal to the store as an action and does nothing else itself,
    // so any reload on resume is up to the store.
    OnResume {
        store.sendAction(HomepageAction.OnResume)
    }
}
