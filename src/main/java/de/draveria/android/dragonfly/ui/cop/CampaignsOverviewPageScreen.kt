/*
 * Draws the campaigns overview page from the state a ViewStateStore publishes. While the observed
 * state is null nothing is drawn. While loading, a centered indicator fills the screen; otherwise
 * a scrollable column shows a title band and one cell per page item. Taps on cells and products
 * become actions sent back to the store. Every resume sends CopAction.OnResume, which the view
 * model answers by fetching the page again.
 */
package de.draveria.android.dragonfly.ui.cop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.CurrentAppTheme
import app.ui2.ViewStateStore
import de.draveria.android.dragonfly.domain.entities.campaign.CampaignCellInformation
import de.draveria.android.dragonfly.domain.entities.campaign.WelmeLinSlider
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.android.dragonfly.ui.cop.components.CampaignCellView
import de.draveria.android.dragonfly.ui.cop.components.UpcomingCampaignCellView
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.loading.LoadingIndicator

@Composable
fun CampaignsOverviewPageScreen(
    store: ViewStateStore<CampaignsOverviewPageViewState, CopAction> = viewModel<CampaignsOverviewPageViewModel>()
) {
    // Returning here also skips the OnResume registration at the end, so resume events are not
    // forwarded until a state exists.
    val viewState = store.viewState.observeAsState().value ?: return
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CurrentAppTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The loading branch replaces the whole list rather than overlaying it, so old items
            // disappear during a reload.
            if (viewState.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingIndicator()
                }
            } else {
                // verticalScroll comes before padding, so the 40dp bottom padding belongs to the
                // scrolled content and appears only after the last cell.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = 40.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val copData = viewState.page
                    // A null page still draws the title band, just with an empty string.
                    val title = copData?.title ?: ""
                    StyledText(
                        title,
                        CurrentAppTheme.typography.headline04,
                        Modifier
                            .fillMaxWidth()
                            .background(CurrentAppTheme.colors.raven10)
                            .padding(16.dp)
                    )

                    // A null page or null items list draws no cells. The spacer runs for every
                    // item, including types matched by neither branch.
                    copData?.items?.forEach {
                        // Campaign cells send CampaignTapped for a cell tap and ProductTapped with
                        // the campaign slug and product sku for a product tap. Slider cells send
                        // only CampaignTapped.
                        when (it) {
                            is CampaignCellInformation -> CampaignCellView(
                                information = it,
                                onSelect = { store.sendAction(CampaignTapped(it.slug)) },
                                onProductClick = { campaignInfo, productInfo -> store.sendAction(ProductTapped(campaignInfo.slug, productInfo.sku)) })
                            is WelmeLinSlider -> UpcomingCampaignCellView(
                                slider = it, onCellSelected = { store.sendAction(CampaignTapped(it.slug)) }
                            )
                            else -> {}
                        }
                        // The last item gets this 12dp gap too, which adds to the 40dp bottom
                        // padding.
                        Spacer(Modifier.height(12.dp))
                    }
                }
            }
        }
    }
    // Registered on every composition that reaches here, so each resume triggers a fresh fetch in
    // the view model.
    OnResume { store.sendAction(CopAction.OnResume) }
}
