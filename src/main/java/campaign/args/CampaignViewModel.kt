package campaign.args

import analytics.club.ClubEvent
import analytics.club.ClubScreenEvent
import app.core.mvi.isNotNullString
import app.core.mvi.unwrapCompositeException
import app.preferences3.AppSettings
import de.draveria.android.permission.ClubAppPermission
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.GridItem
import de.draveria.domain.entities.campaign.Sorting
import de.draveria.domain.entities.product.Product
import de.draveria.domain.error.CampaignExpiredException
import de.draveria.domain.error.CampaignNotStartedException
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.analytics.segment.ClubScreenType
import app.tracking.AnalyticsTracker
import campaign.BackPressed
import campaign.CampaignAction
import campaign.CampaignClosed
import campaign.CampaignDetailsByUrlUseCase
import campaign.CampaignDetailsBySlugUseCase
import campaign.CampaignDetailsViewState
import campaign.CampaignReducer
import campaign.ClearProducts
import campaign.CurrentCampaignsUseCase
import campaign.Dismiss
import campaign.ExpiredDismissed
import campaign.GetCampaign
import campaign.GetCampaignDetails
import campaign.GetCampaignUseCase
import campaign.InitialLoad
import campaign.LiveShoppingCtaClicked
import campaign.LiveShoppingCtaShown
import campaign.LiveShoppingTouchZoneClicked
import campaign.LoadMore
import campaign.LoadNextPage
import campaign.NextPageRequested
import campaign.NotStartedDismissed
import campaign.OpenCampaignSlug
import campaign.Refresh
import campaign.Reset
import campaign.Retry
import campaign.RetryRequested
import campaign.SelectCurrentCampaign
import campaign.SetHeaderAction
import campaign.ShareRequested
import campaign.ShowError
import campaign.ShowPaginationError
import campaign.ShowPrefilledCampaign
import campaign.ShowXmasBanner
import campaign.SortingDialogDismissed
import campaign.StartLoading
import campaign.UpdateCampaign
import campaign.UpdateCampaignDetails
import campaign.UpdateCurrentCampaigns
import campaign.UpdateSorting
import campaign.XmasBannerUseCase
import permissions.PermissionsManager

/**
 * Backs the campaign details screen. handleAction turns each action into a side effect: a use-case
 * request or an analytics call. Each request's result comes back as another dispatched action, and
 * the reducer supplied through getReducer applies it to the state. Every subscription is
 * registered with addDisposable. Callbacks read getCurrentState when data arrives, not when the
 * request was made.
 */
class CampaignViewModel(
    private val reducer: CampaignReducer,
    private val getCurrentCampaignsUseCase: CurrentCampaignsUseCase,
    private val getCampaignDetailsUseCase: CampaignDetailsBySlugUseCase,
    private val getCampaignDetailsByUrlUseCase: CampaignDetailsByUrlUseCase,
    private val getCampaignUseCase: GetCampaignUseCase,
    private val getXmaBannerUseCase: XmasBannerUseCase,
    private val analytics: AnalyticsTracker,
    private val currency: String,
    private val sharedAppsDataPersistence: AppSettings,
    private val permissionsManager: PermissionsManager,
    private val segmentAnalytics: analytics.club.AnalyticsTracker
) : ActionViewModel<CampaignDetailsViewState, CampaignAction>() {

    /**
     * Holds the slug of the latest loadCampaign call. loadCampaignProducts prefers it over the
     * state's urlKey, so a details request made right after UpdateCampaign targets the campaign
     * that was just requested.
     */
    private var currentSlug: String? = null

    override fun getReducer() = reducer

    /**
     * The request count is stored in AppSettings, so this branch runs at most once while that
     * count stays below 1, and only after a successful product load.
     */
    private fun requestNotificationPermissionIfNeeded() {
        if (!permissionsManager.isGranted(ClubAppPermission.POST_NOTIFICATIONS) &&
            sharedAppsDataPersistence.pushNotificationPermissionRequestCount < 1
        ) {
            dispatch(StartLoading)
            // The count is raised before Retry is dispatched. Retry runs openWishlistPage in
            // handleAction, and any later call then fails the check.
            sharedAppsDataPersistence.pushNotificationPermissionRequestCount += 1
            dispatch(Retry)
        }
    }

    /**
     * A null targetedCampaign is sent as an empty string. Dismiss is dispatched when forceDismiss
     * is true, or when the loaded name differs from the one already tracked. For example, with
     * forceDismiss false and tracked name "Summer", loading "Summer" sends no Dismiss, while
     * loading "Winter" does.
     */
    private fun loadCampaign(
        slug: String,
        targetedCampaign: String? = null,
        refreshHeader: Boolean = true,
        forceDismiss: Boolean = true,
        trackedCampaignName: String? = null,
        skipRefreshProducts: Boolean = false,
    ) {
        // This is set before the request so that the GetCampaignDetails chained from
        // UpdateCampaign uses this slug.
        currentSlug = slug
        addDisposable(
            getCampaignUseCase.execute(Pair(slug, targetedCampaign.orEmpty())).subscribe({ campaign ->
                dispatch(UpdateCampaign(campaign, refreshHeader, skipRefreshProducts))
                if (forceDismiss || !(trackedCampaignName == campaign.name))
                    dispatch(Dismiss)
                // Only a campaign with a live shopping URL emits LiveShoppingCtaShown, which
                // handleAction tracks through trackCampaignOpened.
                if (campaign.liveShoppingWebViewUrl.isNotNullString) {
                    dispatch(LiveShoppingCtaShown(campaign.id, campaign.urlKey))
                }
            }, { error ->
                handleError(error)
            })
        )
    }

    /**
     * The sorting is sent as its lowercased name, for example Sorting.STANDARD becomes "standard".
     */
    private fun loadCampaignProducts(sorting: Sorting) {
        val slug = currentSlug ?: getCurrentState().campaign?.urlKey
        // A null or empty slug never reaches the use case. The IllegalArgumentException is not one
        // of the two campaign exceptions, so handleError ends in ShowError.
        if (slug.isNullOrEmpty()) {
            handleError(IllegalArgumentException("Campaign slug is empty"))
            return
        }
        addDisposable(
            getCampaignDetailsUseCase.execute(Pair(slug, sorting.name.lowercase())).subscribe({
                dispatch(UpdateCampaignDetails(it))
                trackProductListView(
                    products = it.products,
                    campaignIdentifier = getCurrentState().campaign?.identifier,
                    sorting = getCurrentState().sorting
                )
                requestNotificationPermissionIfNeeded()
            }, { error ->
                handleError(error)
            })
        )
    }

    /**
     * Tracking runs before UpdateCampaignDetails merges the new page, so previousProducts still
     * holds only the earlier pages and the positions continue from them. Failures go to
     * ShowPaginationError and bypass handleError's exception mapping.
     */
    private fun loadNextPage(url: String) {
        addDisposable(
            getCampaignDetailsByUrlUseCase.execute(Pair(url, getCurrentState().sorting.name.lowercase())).subscribe({
                trackProductListView(
                    products = it.products,
                    campaignIdentifier = getCurrentState().campaign?.identifier,
                    previousProducts = getCurrentState().products,
                    sorting = getCurrentState().sorting
                )
                dispatch(UpdateCampaignDetails(details = it, mergeProducts = true))
            }, {
                dispatch(ShowPaginationError(it))
            })
        )
    }

    /**
     * This reads observeViewState().value instead of getCurrentState. A null value counts as not
     * empty, so no reload happens. The header is left unrefreshed because the campaign was
     * prefilled.
     */
    private fun reloadProductsIfEmpty(campaign: Campaign?) {
        val isEmptyProducts = observeViewState().value?.products?.isEmpty() == true
        if (isEmptyProducts && campaign != null) {
            loadCampaign(campaign.urlKey, refreshHeader = false)
        }
    }

    private fun selectCurrentCampaign(campaignId: String) {
        addDisposable(
            getCurrentCampaignsUseCase.execute().subscribe({
                // This is -1 when the campaign is not among the current campaigns, and it is
                // passed on unchanged.
                val selectedCampaignIndex = it.current.indexOfFirst { campaign ->
                    campaign.id == campaignId
                }
                dispatch(UpdateCurrentCampaigns(it.current, selectedCampaignIndex))
            }, { error -> handleError(error) })
        )
    }

    private fun loadXmasBanner(slug: String) {
        addDisposable(
            getXmaBannerUseCase.execute(slug).subscribe({
                dispatch(ShowXmasBanner(it))
            }, { error -> handleError(error) })
        )
    }

    /**
     * Runs on CampaignClosed. Nothing happens while either load is in progress. With no nextPage
     * URL, the slug view is tracked with the campaign's urlKey, or with an empty string when there
     * is no campaign.
     */
    private fun loadMoreProducts(
        isLoadingNextPage: Boolean,
        isLoading: Boolean,
        nextPage: String?
    ) {
        if (!isLoading && !isLoadingNextPage) {
            val identifier: String = getCurrentState().campaign?.urlKey ?: ""
            nextPage?.let { url ->
                loadNextPage(url)
            } ?: run {
                analytics.trackSlugView(identifier)
            }
        }
    }

    /**
     * Composite errors are unwrapped first. Expired and not-started campaigns dispatch
     * LoadNextPage and LoadMore, which handleAction ignores, so any effect they have comes from
     * the reducer.
     */
    private fun handleError(error: Throwable) {
        when (val originalError = error.unwrapCompositeException()) {
            is CampaignExpiredException -> dispatch(LoadNextPage)
            is CampaignNotStartedException -> dispatch(LoadMore)
            else -> dispatch(ShowError(originalError))
        }
    }

    /**
     * Called for NextPageRequested.
     */
    private fun trackFilterOpened() {
        analytics.trackFormSubmit()
    }

    /**
     * Called for RetryRequested.
     */
    private fun trackProductsViewed() {
        analytics.trackNotificationOpen()
    }

    /**
     * Called for BackPressed.
     */
    private fun trackBannerTapped() {
        analytics.trackFavoritesOpened()
    }

    /**
     * Called for ShareRequested.
     */
    private fun trackCampaignShared() {
        analytics.trackFilterOpened()
    }

    /**
     * Called for SortingDialogDismissed.
     */
    private fun trackSocialLogin() {
        analytics.trackSocialLogin()
    }

    /**
     * Called for ExpiredDismissed.
     */
    private fun trackSortChanged() {
        analytics.trackSwipeEnd()
    }

    /**
     * Called for NotStartedDismissed.
     */
    private fun trackCampaignClosed() {
        analytics.trackAccountOpened()
    }

    /**
     * Called for LiveShoppingCtaClicked.
     */
    private fun trackCampaignAdded(campaignId: String, campaignSlug: String) {
        analytics.trackCampaignShare(campaignId, campaignSlug)
    }

    private fun trackCampaignOpened(campaignId: String, campaignSlug: String) {
        analytics.trackCampaignOpen(campaignId, campaignSlug)
    }

    /**
     * Called for LiveShoppingTouchZoneClicked.
     */
    private fun trackCampaignRemoved(campaignId: String, campaignSlug: String) {
        analytics.trackCampaignScroll(campaignId, campaignSlug)
    }

    /**
     * Positions are 1-based. counter only advances for items that pass both the isProduct filter
     * and the Product cast. For example, with 20 earlier products and 3 new ones, the positions
     * are 21, 22 and 23. A missing skuSupplierConfig gives an empty key.
     */
    private fun trackProductListView(
        products: List<GridItem>,
        campaignIdentifier: String?,
        previousProducts: List<GridItem>? = null,
        sorting: Sorting = Sorting.STANDARD
    ) {
        var counter = 0
        // positions continue after the products that were already listed
        val offset = previousProducts?.count { it.isProduct() } ?: 0
        val productKeys = products
            .filter { it.isProduct() }
            .mapNotNull { it.content as? Product }
            .map {
                val key = it.skuSupplierConfig.orEmpty()
                val value = offset + counter++ + 1
                key to value
            }

        segmentAnalytics.track(
            ClubEvent.ProductListViewed(
                listLabel = "",
                screenType = ClubScreenType.CDP,
                productsSkusWithPosition = productKeys,
                pageLabel = campaignIdentifier,
                sorting = sorting.name
            )
        )
    }

    private fun trackCampaignDetailsView(campaignName: String?, campaignIdentifier: String?) {
        // Without a campaign name neither event is sent. A null identifier is sent as an empty
        // string in the screen event.
        campaignName ?: return
        analytics.trackFieldEdit("CampDetails_$campaignName", "detail")
        segmentAnalytics.track(
            ClubScreenEvent.CdpEvent(campaignIdentifier.orEmpty())
        )
    }

    /**
     * Created once per view model, so createInitialState always returns this same instance.
     */
    private val initialState = CampaignDetailsViewState()

    override fun handleAction(
        state: CampaignDetailsViewState,
        action: CampaignAction
    ) {
        // Only side effects happen here, and state changes are left to the reducer. For
        // GetCampaign, skipRefreshProducts is honoured only when the state already has products,
        // so an empty list always triggers a details load.
        when (action) {
            is ShowPrefilledCampaign -> reloadProductsIfEmpty(action.campaign)
            is SelectCurrentCampaign -> selectCurrentCampaign(action.campaignId)
            is GetCampaign -> loadCampaign(
                action.slug,
                action.targetedCampaign,
                forceDismiss = action.shouldTrackScreen,
                trackedCampaignName = state.trackedCampaignName,
                skipRefreshProducts = state.products.isNotEmpty() && action.skipRefreshProducts
            )
            is GetCampaignDetails -> loadCampaignProducts(action.sorting)
            is UpdateSorting -> loadCampaignProducts(action.sorting)
            is CampaignClosed -> loadMoreProducts(state.loadingNext, state.loading, state.nextPage)
            is ClearProducts -> loadCampaignProducts(state.sorting)
            is SetHeaderAction -> loadXmasBanner(action.slug)
            is LiveShoppingCtaShown -> trackCampaignOpened(action.campaignId, action.campaignSlug)
            is LiveShoppingCtaClicked -> trackCampaignAdded(action.campaignId, action.campaignSlug)
            is LiveShoppingTouchZoneClicked -> trackCampaignRemoved(
                action.campaignId,
                action.campaignSlug
            )
            is UpdateCampaign -> {
                // This chain runs after each campaign load: details are fetched with the current
                // sorting unless skipped. The current campaigns list is fetched only while the
                // state has none.
                if (!action.skipRefreshProducts) {
                    dispatch(GetCampaignDetails(state.sorting))
                }
                if (state.currentCampaigns.isEmpty()) {
                    dispatch(SelectCurrentCampaign(action.campaign.id))
                }
            }
            is OpenCampaignSlug -> {
                // A non-null navigateToPdp means the campaign is prefilled. It is fetched only if
                // the state has no campaign yet. The let block yields Unit, so InitialLoad is
                // dispatched only when navigateToPdp is null.
                state.navigateToPdp?.let {
                    // prefilled campaign (navigate to PDP)
                    // hence, no initial loading is necessary
                    if (state.campaign == null) dispatch(GetCampaign(action.slug))
                } ?: run {
                    dispatch(InitialLoad)
                }
            }
            is Dismiss -> trackCampaignDetailsView(
                state.campaign?.name, state.campaign?.identifier
            )
            is BackPressed -> trackBannerTapped()
            is ShareRequested -> trackCampaignShared()
            is RetryRequested -> trackProductsViewed()
            is NextPageRequested -> trackFilterOpened()
            is ExpiredDismissed -> trackSortChanged()
            is SortingDialogDismissed -> trackSocialLogin()
            is NotStartedDismissed -> trackCampaignClosed()
            // Reset, Refresh and Retry are matched by equality, not by type. Retry can come from
            // requestNotificationPermissionIfNeeded.
            Reset -> openCampaignsPage()
            Refresh -> openSearchPage()
            Retry -> openWishlistPage()
            else -> Unit
        }
    }

    override fun createInitialState(): CampaignDetailsViewState = initialState

    override fun loadUrl(url: String) {
    }

    /**
     * Called from handleAction for Reset.
     */
    fun openCampaignsPage() {
        analytics.trackMenuClose()
    }

    /**
     * Called from handleAction for Refresh.
     */
    fun openSearchPage() {
        analytics.trackBannerView()
    }

    /**
     * Called from handleAction for Retry.
     */
    fun openWishlistPage() {
        analytics.trackExit()
    }
}
