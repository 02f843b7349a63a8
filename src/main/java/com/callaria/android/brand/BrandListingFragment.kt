/*
 * Shows the brand index as a Compose list inside a fragment's view binding. The fragment creates
 * the BrandIndexViewModel and starts loading in initViews, then renders BrandList from the view
 * model's state observed as Compose state. A brand tap navigates with plpAction using that brand's
 * link, retry reloads the brands, and back navigates up. BrandList shows one of three things: the
 * loading indicator, the error card or the grouped list. Each group is drawn as a header followed
 * by its brand rows.
 */
package com.callaria.android.brand

import analytics.club.ShopScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.binding2.ComposeFrameBinding
import app.brands.Brand
import app.brands.SearchBrandListViewState
import app.nav.NavigationDirections
import app.nav.StyleIds
import app.ui.brands.BrandIndexViewModel
import app.ui.theme.TextStyles
import app.ui.theme.ThemeColors
import com.callaria.android.base.ShopDeeplinkFragment
import com.callaria.android.compose.DraveriaAppbar
import com.callaria.android.compose.ErrorCard
import com.callaria.android.compose.LoadingIndicator
import com.callaria.android.compose.ToolbarAction
import ui.appbar.Attributes
import ui.appbar.TitleImage

class BrandListingFragment : ShopDeeplinkFragment() {

    private var _binding: ComposeFrameBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: BrandIndexViewModel

    override fun initViews() {
        super.initViews()
        viewModel = viewModelBuilder.get(viewModelFactory, this, BrandIndexViewModel::class.java)
        // The first load goes through loadUrl, while the retry button in BrandList calls
        // loadBrands.
        viewModel.loadUrl()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ComposeFrameBinding.inflate(inflater, container, false)
        // The screen event is sent each time the view is created, so returning from the back stack
        // tracks it again.
        segmentAnalytics.track(
            ShopScreen.BrandListing
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackLooksPageView("Brand Listing Page", "brands")
        // Disposing with the view tree lifecycle ties the composition to the fragment's view,
        // which onDestroyView releases.
        binding.compose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.compose.setContent {
            // observeAsState turns the view model's LiveData into State, so BrandList recomposes
            // on each new view state; the value is null until the first one arrives.
            BrandList(
                viewState = viewModel.observeViewState().observeAsState(),
                onBrandClicked = {
                    findNavController().navigate(
                        NavigationDirections.plpAction(
                            plpUrl = it.link
                        )
                    )
                },
                onRetryButtonClicked = {
                    viewModel.loadBrands()
                },
                onBackButtonClicked = {
                    findNavController().navigateUp()
                }
            )
        }
    }
}

@Composable
fun BrandItemHeader(header: String) {
    // Header rows use a white background and more padding above than below, 30 dp against 16 dp,
    // which sets the groups apart.
    Text(
        text = header,
        modifier = Modifier
            .defaultMinSize(minHeight = 40.dp)
            .background(Color.White)
            .padding(start = 16.dp, top = 30.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth(),
        style = TextStyles.getTextStyle11(),
    )
}

@Composable
fun BrandItemRow(item: Brand, onClick: () -> Unit) {
    // Each row draws a divider above itself, so the first row under a header also gets one.
    Divider(
        color = Color(ThemeColors.getColor19().toULong())
    )
    val text = AnnotatedString(item.name)

    val interactionSource = remember { MutableInteractionSource() }

    Text(
        text = text,
        modifier = Modifier
            .defaultMinSize(minHeight = 40.dp)
            .fillMaxWidth()
            .clickable { onClick() }
            .indication(interactionSource, ripple(bounded = false))
            .padding(16.dp),
        style = TextStyles.getTextStyle11(),
    )
}

@Composable
fun BrandList(
    viewState: State<SearchBrandListViewState?>,
    onBrandClicked: (Brand) -> Unit,
    onRetryButtonClicked: () -> Unit,
    onBackButtonClicked: () -> Unit
) {
    // A null state counts as not loading and no error, so with no brands only the app bar is
    // drawn.
    val isLoading = viewState.value?.loading ?: false
    val error = viewState.value?.error
    val brands = viewState.value?.brands
    MaterialTheme {

        Column {
            // The title stands beside the back icon.
            val title = stringResource(StyleIds.brandListTitle)
            val backAction = ToolbarAction.Icon(
                iconType = TitleImage.DefaultTitleImage,
                title = title,
                onClickListener = { onBackButtonClicked() }
            )
            DraveriaAppbar(attributes = Attributes(mode = backAction))

            // Loading takes precedence over error: a state that is both loading and failed shows
            // only the indicator.
            if (isLoading) {
                LoadingIndicator()
            } else if (error != null) {
                ErrorCard(onButtonClick = { onRetryButtonClicked() })
            } else {
                brands?.let { brandsLetterMap ->
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                            .testTag("brandListTag")
                    ) {
                        // Each header and its brand list become one header item followed by one
                        // item per brand, in the order in which brandsLetterMap yields them.
                        brandsLetterMap.forEach { (header, itemList) ->
                            item { BrandItemHeader(header = header) }
                            items(itemList) { item ->
                                BrandItemRow(item) {
                                    onBrandClicked(item)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
