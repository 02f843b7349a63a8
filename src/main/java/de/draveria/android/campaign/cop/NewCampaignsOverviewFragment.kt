/*
 * Shows a grid of campaign and content sections fed by CurrentCampaignsViewModel, whose observed
 * view state is pushed into ClubDynamicContentAdapter. Row callbacks either navigate through
 * RouterViewModel or dispatch tracking and dismissal actions back to the campaign view model. The
 * lifecycle order matters: onCreateView builds the binding, the adapter and the grid;
 * onViewCreated creates both view models; onStart then subscribes to the header bar banner view
 * and reloads, so it relies on both view models already existing. While started, the fragment is
 * registered on the event bus, and a ConnectivityEvent that reports a connection triggers a
 * reload.
 */
package de.draveria.android.campaign.cop

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import de.draveria.android.Constants
import de.draveria.android.campaign.CampaignParcel
import de.draveria.android.campaign.HeaderBarBannerParcel
import de.draveria.android.campaign.cdp.CampaignDetailsActivity
import de.draveria.android.databinding.FragmentCampaignsOverviewBinding
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.di.Injectable
import de.draveria.android.eventbus.EventBusWrapper
import de.draveria.android.presentation.fragments.MainFragment
import de.draveria.android.presentation.utils.MessageUtils
import de.draveria.android.transport.ConnectivityEvent
import de.draveria.domain.campaign.cop.CurrentCampaignsViewState
import de.draveria.domain.campaign.cop.DismissHeaderBarBanner
import de.draveria.domain.campaign.cop.HeaderBarBannerSeen
import de.draveria.domain.campaign.cop.PromoSliderElementClicked
import de.draveria.domain.campaign.cop.PromoSliderSeen
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.CampaignSection
import de.draveria.domain.entities.campaign.RecentlyViewedProductsSliderSection
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.domain.recentlyviewed.RvpCopSliderProduct
import de.draveria.domain.recentlyviewed.RvpCopSliderSeeAll
import de.draveria.domain.recentlyviewed.RvpCopSliderSeeAllTile
import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.view.HeaderBarBannerView
import javax.inject.Inject
import org.jetbrains.anko.intentFor

class NewCampaignsOverviewFragment : MainFragment(), Injectable, CopRowInterface,
    HeaderBarBannerRowInterface {

    @Inject
    override lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var campaignViewModel: CurrentCampaignsViewModel
    private lateinit var routerViewModel: RouterViewModel

    lateinit var binding: FragmentCampaignsOverviewBinding

    /**
     * When non-null, this banner is attached to the campaign details intent; it is cleared when
     * the banner view's close button is clicked.
     */
    private var headerBarBanner: HeaderBarBanner? = null

    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    private val headerBarBannerView: HeaderBarBannerView by lazy {
        HeaderBarBannerView(requireActivity())
    }

    private val campaignPadding: Int by lazy {
        resources.getDimensionPixelSize(de.draveria.android.R.dimen.divider_height)

    }
    private val maxColumns: Int by lazy {
        resources.getInteger(de.draveria.android.R.integer.cop_columns_count)
    }
    /**
     * Screen width minus padding on both sides, split evenly across the columns with integer
     * division, e.g. (1080 - 2*16) / 3 = 349 px.
     */
    private val campaignWidth: Int by lazy {
        val padding = resources.getDimensionPixelSize(de.draveria.android.R.dimen.main_screen_padding)
        val availableWidth = requireActivity().getScreenWidth() - 2 * padding

        availableWidth / maxColumns
    }

    /**
     * First read in onCreateView, which forces campaignWidth and therefore needs an attached
     * activity.
     */
    private val campaignsAdapter by lazy {
        ClubDynamicContentAdapter(campaignWidth, maxColumns, this)
    }

    //region LifecycleMethods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCampaignsOverviewBinding.inflate(inflater)

        // Hands the layout's views to the inherited fields; onStop and renderViewState read
        // swipeContainer.
        swipeContainer = binding.refreshLayout
        loaderView = binding.loader

        val recyclerView = binding.copRecycler

        // The adapter decides per position how many of the maxColumns a row spans.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, maxColumns).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    campaignsAdapter.getSpanSize(position)
            }
        }
        recyclerView.addItemDecoration(
            NewCopListItemDecoration(
                campaignPadding, maxColumns
            )
        )
        recyclerView.adapter = campaignsAdapter

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Lets onEvent receive ConnectivityEvent until the matching unregister in onStop.
        EventBusWrapper.get().register(this)

        // These subscriptions are created again on every onStart and handed to addDisposable.
        addDisposable(headerBarBannerView.clicks.subscribe { (url, name) ->
            routerViewModel.openUrl(
                Uri.parse(url).toString(),
                false,
                false
            )
            analytics.trackHeaderBarBannerClicked(name)
        })

        // Closing clears the local banner, so later detail screens no longer get it, removes the
        // view from the list and reports the dismissal.
        addDisposable(headerBarBannerView.closeClicks.subscribe { (id, name) ->
            headerBarBanner = null

            campaignsAdapter.removeHeaderBarBanner(headerBarBannerView)

            campaignViewModel.dispatch(DismissHeaderBarBanner(id, name))
        })

        addDisposable(headerBarBannerView.seenEvents.subscribe { bannerName ->
            analytics.trackHeaderBarBannerSeen(bannerName)
        })

        // Campaigns reload on every start, including returns from other screens.
        reloadCampaigns()
    }

    override fun onStop() {
        super.onStop()
        EventBusWrapper.get().unregister(this)

        // Stops a running refresh spinner so it is not left spinning when the fragment comes back.
        if (swipeContainer?.isRefreshing == true) {
            swipeContainer?.isRefreshing = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before onStart, whose subscriptions call routerViewModel and campaignViewModel.
        initViewModels()
        setupSwipeRefresh()
    }
    //endregion

    fun initViewModels() {
        // Activity scope shares this view model with other fragments of the same activity; the
        // router view model is scoped to the application, which is cast to ViewModelStoreOwner.
        campaignViewModel = viewModelBuilder
            .getActivityViewModel(viewModelFactory, requireActivity(), CurrentCampaignsViewModel::class.java)
        routerViewModel = viewModelBuilder
            .getViewModel(
                viewModelFactory,
                requireActivity().application as ViewModelStoreOwner,
                RouterViewModel::class.java
            )
        campaignViewModel.autoDispose()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        campaignViewModel.viewState.observe(
            viewLifecycleOwner,
            Observer {
                renderViewState(it)
            }
        )
    }

    /**
     * Renders the current [CurrentCampaignsViewState] object.
     */
    fun renderViewState(viewState: CurrentCampaignsViewState) {
        if (viewState.isLoading) showLoader() else hideLoader()
        binding.copRecycler.visibility = if (viewState.isLoading) View.GONE else View.VISIBLE

        // campaignSections is set at once, while the list itself is only submitted in the posted
        // block.
        campaignsAdapter.campaignSections = viewState.campaigns

        // Posting defers the submission to the recycler's message queue; recently viewed sliders
        // without products are dropped, so [campaign, empty slider, promo] becomes [campaign,
        // promo].
        binding.copRecycler.post {
            campaignsAdapter.submitList(viewState.contentSections.filter {
                if (it is RecentlyViewedProductsSliderSection) {
                    it.products.isNotEmpty()
                } else {
                    true
                }
            })

        }

        val errorMessage = viewState.errorMessage
        // A null error shows nothing; otherwise the message appears on the swipe container if it
        // exists.
        if (errorMessage != null) {
            val mainView = swipeContainer

            mainView?.let {
                MessageUtils.showMessage(it, errorMessage)
            }
        }
    }

    /**
     * Opens the clicked recently viewed product.
     */
    override fun onRecentlyViewedProductClicked(product: RecentlyViewedProduct) {
        routerViewModel.openRecentlyViewedProduct(
            product.sku,
            product.campaignSlug,
            RvpCopSliderProduct
        )
    }

    override fun onSeeAllClicked() {
        routerViewModel.navigateToRecentlyViewedProducts(RvpCopSliderSeeAll)
    }

    override fun onSeeAllTileClicked() {
        routerViewModel.navigateToRecentlyViewedProducts(RvpCopSliderSeeAllTile)
    }

    override fun onCampaignClicked(campaign: Campaign) {
        val urlKey = campaign.urlKey
        val campaignId = campaign.id

        // Only campaign sections currently in the adapter become parcels, in list order, so the
        // index is within campaigns only: for items [promo, A, B], clicking B gives index 1, and a
        // missing id gives -1.
        val parcels = campaignsAdapter.items
            .filterIsInstance<CampaignSection>()
            .map { CampaignParcel.from(it.campaign) }
        val campaignIndex = parcels.indexOfFirst { campaignParcel ->
            campaignParcel.id == campaignId
        }

        val intent = activity?.intentFor<CampaignDetailsActivity>(
                Constants.EXTRA_URL_KEY to urlKey,
                Constants.EXTRA_CAMPAIGN_ID to campaignId,
                "campaigns_index" to campaignIndex,
                Constants.EXTRA_CAMPAIGNS to parcels
        )?.apply {
            // The details screen only receives a banner when one is still held here.
            headerBarBanner?.let {
                putExtra(Constants.EXTRA_HEADER_BAR_BANNER, HeaderBarBannerParcel.from(it))
            }
        }

        startActivity(intent)
    }

    override fun onCampaignPositionClicked(campaignPositionPair: Pair<Campaign, Int>) {
        routerViewModel.openCampaignFromCop(
            campaignPositionPair.second
        )
    }

    /**
     * Every URL click from a row is tracked as a header bar banner click.
     */
    override fun onUrlClicked(url: String, name: String) {
        routerViewModel.openUrl(
            url,
            false
        )
        analytics.trackHeaderBarBannerClicked(
            name
        )
    }

    override fun onPromoSliderElementClicked(
        url: String,
        trackingName: String,
        index: Int
    ) {
        // Tracking is dispatched before the URL is opened.
        campaignViewModel.dispatch(
            PromoSliderElementClicked(
                trackingName,
                index
            )
        )
        routerViewModel.openUrl(url, false)
    }

    override fun onPromoSliderSeen() {
        campaignViewModel.dispatch(PromoSliderSeen)
    }

    /**
     * Unlike the close-click path in onStart, this path leaves the headerBarBanner field
     * unchanged.
     */
    override fun onBannerDismissed(name: String, id: String) {
        campaignViewModel.dispatch(
            DismissHeaderBarBanner(id, name)
        )
        campaignsAdapter.dismissHeaderBarBanner()
    }

    override fun onBannerSeen(name: String) {
        campaignViewModel.dispatch(
            HeaderBarBannerSeen(name)
        )
    }

    /**
     * Called through the event bus only between onStart and onStop; disconnect events are ignored.
     */
    fun onEvent(event: ConnectivityEvent) {
        if (event.isConnected) {
            reloadCampaigns()
        }
    }

    /**
     * Results arrive asynchronously through the viewState observer, not as a return value.
     */
    override fun reloadCampaigns() {
        campaignViewModel.loadAll()
    }
}
