/*
 * Shows current campaigns in a grid with optional header views (a dismissible header bar banner
 * and a theme day image), a recently viewed products row and a footer slider of upcoming
 * campaigns. Each refresh, run at least from onStart and on reconnect, starts two independent
 * loads. The campaigns use case, sometimes followed by the recently viewed products use case, ends
 * in showCampaigns, and a Retrofit call ends in handleUpcomingResponse. The adapter is built once
 * in onCreate and outlives views. recyclerView, the slider and the view models are set in
 * onCreateView and onViewCreated, before onStart subscribes to the click streams.
 */
package de.draveria.android.presentation.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import de.draveria.android.Constants;
import de.draveria.android.R;
import de.draveria.android.banner.BannerViewModel;
import de.draveria.android.campaign.CampaignParcel;
import de.draveria.android.campaign.HeaderBarBannerParcel;
import de.draveria.android.campaign.cdp.CampaignDetailsActivity;
import de.draveria.android.campaign.slider.CampaignSlider;
import de.draveria.android.data.entity.dto.campaign.CampaignDto;
import de.draveria.android.data.entity.dto.campaign.WelmeLinDto;
import de.draveria.android.data.entity.response.ApiResponse;
import de.draveria.android.data.retrofit.ApiClient;
import de.draveria.android.deeplink.RouterViewModel;
import de.draveria.android.di.Injectable;
import de.draveria.android.eventbus.EventBusWrapper;
import de.draveria.android.logger.Log;
import de.draveria.android.presentation.adapters.CampaignsAdapter;
import de.draveria.android.presentation.adapters.CampaignsListItemDecoration;
import de.draveria.android.presentation.adapters.CopRvpSliderRowInterface;
import de.draveria.android.presentation.adapters.RvpSliderItem;
import de.draveria.android.presentation.utils.MessageUtils;
import de.draveria.android.transport.ConnectivityEvent;
import de.draveria.domain.braze.BrazeLogger;
import de.draveria.domain.campaign.GetNewAndCurrentCampaignsUseCase;
import de.draveria.domain.entities.ThemeDay;
import de.draveria.domain.entities.campaign.Campaign;
import de.draveria.domain.entities.campaign.CurrentCampaigns;
import de.draveria.domain.entities.product.RecentlyViewedProduct;
import de.draveria.domain.entities.product.RecentlyViewedProductsData;
import de.draveria.domain.recentlyviewed.GetRecentlyViewedProductsUseCase;
import de.draveria.domain.recentlyviewed.RvpCopSliderProduct;
import de.draveria.domain.recentlyviewed.RvpCopSliderSeeAll;
import de.draveria.domain.recentlyviewed.RvpCopSliderSeeAllTile;
import de.draveria.domain.toggle.ClubAbTestingManager;
import de.draveria.domain.toggle.RvpFeatureEnabled;
import de.draveria.shared.ContextExtensionsKt;
import de.draveria.shared.SharedExtensionsKt;
import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner;
import de.draveria.shared.view.HeaderBarBannerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Pair;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The campaigns overview fragment holding all current campaigns.
 */
public class CampaignsOverviewFragment extends MainFragment implements Injectable, CopRvpSliderRowInterface {

    /**
     * Log tag for the IllegalStateExceptions caught when header views are added.
     */
    private static final String TAG = CampaignsOverviewFragment.class.getSimpleName();

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ApiClient apiClient;
    @Inject
    BrazeLogger brazeLogger;
    @Inject
    Provider<Boolean> booleanProvider;
    @Inject
    GetRecentlyViewedProductsUseCase getRecentlyViewedProductsUseCase;
    @Inject
    GetNewAndCurrentCampaignsUseCase getNewAndCurrentCampaignsUseCase;

    /**
     * Both view models are set in initViewModels from onViewCreated; the click handlers subscribed
     * in onStart use them, so they must exist by then.
     */
    private BannerViewModel bannerViewModel;
    private RouterViewModel routerViewModel;
    @Inject
    ClubAbTestingManager clubAbTestingManager;

    /**
     * Current campaigns from the latest successful load, updated in place. Its emptiness decides
     * whether a refresh shows the spinner, and the whole list goes to the details screen as
     * parcels.
     */
    private ArrayList<Campaign> campaigns = new ArrayList<>();
    /**
     * Upcoming campaigns from the latest response that carried an upcoming list; the slider shows
     * them only when there are at least four.
     */
    private List<Campaign> welmeLin = new ArrayList<>();
    /**
     * Both defaults are replaced from resources in onCreate before any view is built.
     */
    private int columnsCount = 1;
    private int dividerHeight = 0;
    /**
     * The pending request for upcoming campaigns; each refresh replaces it with a new call, and
     * onStop cancels it.
     */
    private Call<ApiResponse<WelmeLinDto>> upcomingCall;

    private RecyclerView recyclerView;
    private CampaignsAdapter campaignsAdapter;
    private GridLayoutManager layoutManager;
    private CampaignSlider campaignSlider;

    private HeaderBarBanner headerBarBanner;
    private HeaderBarBannerView headerBarBannerView;
    /**
     * Theme day header view, inflated once and kept until a theme day without a banner removes it.
     */
    private View themeDayView;
    /**
     * Becomes true once the user dismisses the header bar banner and is never reset in this class,
     * which stops later refreshes from adding or removing the banner view.
     */
    private Boolean headerBannerHandled = false;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    /**
     * Init view models.
     */
    public void initViewModels() {
        bannerViewModel = obtainViewModel(BannerViewModel.class);
        // RouterViewModel is stored in the Application's store rather than this fragment's, so it
        // outlives the fragment; the cast needs the Application to implement ViewModelStoreOwner,
        // or it throws ClassCastException.
        routerViewModel = viewModelCreator.create(viewModelFactory, (ViewModelStoreOwner) getActivity().getApplication(), RouterViewModel.class);
    }

    /**
     * The two see-all entries open the same screen and differ only in the object passed along with
     * the request.
     */
    @Override
    public void onSeeAllTileClick() {
        routerViewModel.openRecentlyViewedProducts(RvpCopSliderSeeAllTile.INSTANCE);
    }

    @Override
    public void onSeeAllClick() {
        routerViewModel.openRecentlyViewedProducts(RvpCopSliderSeeAll.INSTANCE);
    }

    /**************************
     * Fragment Lifecycle
     **************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cop_columns_count must not be zero, because the screen width is divided by it below.
        columnsCount = getContext().getResources().getInteger(R.integer.cop_columns_count);
        dividerHeight = getContext().getResources().getDimensionPixelSize(R.dimen.divider_height);
        headerBarBannerView = new HeaderBarBannerView(getContext());
        boolean isLargeDisplay = ContextExtensionsKt.isTablet(getContext());
        // Each column's item width is the screen width minus padding on both sides, split evenly.
        // For example, 1080 px with 24 px padding and 2 columns gives (1080 - 48) / 2 = 516 px,
        // and integer division drops any remainder.
        int campaignItemWidth = (ContextExtensionsKt.getScreenWidth(getContext()) - 2 * getContext().getResources().getDimensionPixelSize(R.dimen.main_screen_padding)) / columnsCount;
        campaignsAdapter = new CampaignsAdapter(campaignItemWidth, columnsCount, isLargeDisplay, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_campaigns_overview, container, false);
        setProgressBar((ProgressBar) v.findViewById(R.id.progressBar));
        setSwipeRefreshLayout((SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout));
        recyclerView = v.findViewById(R.id.recycler_view);
        // The grid gets columnsCount spans; each position's width in spans comes from the lookup
        // set in onViewCreated.
        layoutManager = new GridLayoutManager(getContext(), columnsCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new CampaignsListItemDecoration(dividerHeight, columnsCount));

        // The adapter outlives the view, so an earlier view's slider is taken out of its footers first.
        if (campaignSlider != null) {
            campaignsAdapter.removeFooterView(campaignSlider);
        }
        // A new slider is built for each view; it is attached as a footer in onViewCreated and its
        // selections are subscribed in onStart.
        campaignSlider = new CampaignSlider(getActivity());
        // Logged each time the view is created, not once per fragment.
        brazeLogger.logCampaignsOverviewShown();

        return v;
    }

    /**
     * Reconnecting triggers a refresh, and a disconnect event is ignored; the handler is
     * registered with the event bus only between onStart and onStop.
     */
    public void onEvent(ConnectivityEvent event) {
        if (event.isConnected) {
            refreshCampaigns();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // refreshCampaigns assigns upcomingCall, which onStop then cancels, so onStop depends on
        // this call having run.
        refreshCampaigns();
        EventBusWrapper.getInstance().register(this);

        // Each onStart adds new subscriptions to the adapter, slider and banner streams through
        // addDisposable. Their handlers call routerViewModel and bannerViewModel, which exist by
        // now because onViewCreated runs before onStart.
        addDisposable(campaignsAdapter.getCampaignClicks().w(p -> openCampaignDetails(p.getCampaignView(), p.getCampaignImage(), p.getCampaign(), p.getPosition())));
        addDisposable(campaignsAdapter.getBannerClicks().w(p -> openCampaignUrl(p.c(), p.d())));
        addDisposable(campaignSlider.getCampaignSelections().w(p -> onCampaignSelected(p)));
        // headerBarBannerView is null once a refresh arrived without a banner, and it is only
        // created in onCreate, so the banner subscriptions are skipped for the rest of this
        // fragment's life.
        if (headerBarBannerView != null) {
            addDisposable(headerBarBannerView.getLinkClicks().w(p -> openBannerLink(p.c(), p.d())));
            addDisposable(headerBarBannerView.getDismissClicks().w(p -> dismissHeaderBanner(p.c(), p.d())));
            addDisposable(headerBarBannerView.getTrackingEvents().w(p -> trackBannerClick(p)));
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        upcomingCall.cancel();
        if (getSwipeRefreshLayout().p()) {
            getSwipeRefreshLayout().setRefreshing(false);
        }
        // Unregistering pairs with the registration in onStart, so connectivity refreshes only
        // happen while the fragment is started.
        EventBusWrapper.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tracker.trackScreenView("CampaignsOverviewFragment_", "index");

        initViewModels();

        // Span sizes come from the adapter for each position, so an item can take one column or
        // several; without this lookup the grid gives every item one span.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return campaignsAdapter.getSpanSizeAt(position);
            }
        });
        recyclerView.setAdapter(campaignsAdapter);
        // The footer is added after the adapter is attached; the next onCreateView removes it
        // before building a replacement slider.
        campaignsAdapter.addFooterView(campaignSlider);
        onViewsInitialized();
    }

    /**************************
     * Click handling
     **************************/

    @Override
    public void onRecentlyViewedClick(@NonNull RecentlyViewedProduct product) {
        // Opens the product by SKU and campaign slug, passing RvpCopSliderProduct.INSTANCE along
        // with them.
        routerViewModel.openProduct(product.getSku(), product.getCampaignSlug(), RvpCopSliderProduct.INSTANCE);
    }

    private void onCampaignSelected(@NonNull Pair<Campaign, Integer> selectedCampaign) {
        // Only the pair's d() value is passed on to open the upcoming campaign.
        routerViewModel.openUpcomingCampaign(selectedCampaign.d());
    }

    private void startCampaignTransition(View campaignItem, ImageView campaignImage, Intent campaignIntent,
                                         Campaign selectedCampaign, boolean editorialBannerExists) {

        boolean hasRichContent = !selectedCampaign.getRichContent().isEmpty();
        startActivity(campaignIntent);
    }

    /**
     * Keeps the order of the campaigns, so the list sent to the details screen matches the current
     * list one to one; an empty list gives an empty result.
     */
    private ArrayList<CampaignParcel> toCampaignParcels(ArrayList<Campaign> campaigns) {
        ArrayList<CampaignParcel> parcels = new ArrayList<>();
        for (Campaign campaign : campaigns) {
            parcels.add(CampaignParcel.from(campaign));
        }
        return parcels;
    }

    private void openCampaignUrl(String bannerLink, String bannerClickTrackingLabel) {
        // Tracks the banner label before navigating; openBannerLink does the same two steps in the
        // opposite order.
        tracker.trackCopBannerClick(bannerClickTrackingLabel);
        openUri(Uri.parse(bannerLink));
    }

    private void openCampaignDetails(View campaignItem, ImageView campaignImage, Campaign selectedCampaign, int position) {
        // Set to true only when the campaign has images and those images include an editorial
        // banner; a null images object counts as no banner.
        boolean editorialBannerExist = false;
        if( selectedCampaign.getImages() != null && selectedCampaign.getImages().getEditorialBanner() != null) {
            editorialBannerExist =  true;
        }
        Intent campaignIntent = new Intent(getActivity(), CampaignDetailsActivity.class);

        campaignIntent.putExtra(Constants.EXTRA_CAMPAIGN_URL_KEY, selectedCampaign.getUrlKey());
        campaignIntent.putExtra(Constants.EXTRA_CAMPAIGN_ID, selectedCampaign.getId());
        campaignIntent.putExtra("campaigns_index", position);
        // The whole current list is sent together with the clicked position, not just the selected
        // campaign.
        campaignIntent.putParcelableArrayListExtra(Constants.EXTRA_CAMPAIGNS, toCampaignParcels(campaigns));
        // While headerBarBanner is null, for example right after a dismissal or when the last load
        // had no banner, no banner extra is sent.
        if(headerBarBanner != null) {
            campaignIntent.putExtra(Constants.EXTRA_HEADER_BAR_BANNER, HeaderBarBannerParcel.Companion.from(headerBarBanner));
        }
        startCampaignTransition(campaignItem, campaignImage, campaignIntent, selectedCampaign, editorialBannerExist);
    }

    private void openBannerLink(String url, String bannerClickTrackingLabel) {
        openUri(Uri.parse(url));
        tracker.trackHeaderBarBannerClick(bannerClickTrackingLabel);
    }

    private void dismissHeaderBanner(String bannerLink, String bannerDismissTrackingLabel) {
        // Clearing the field keeps the banner out of details intents until the next refresh sets
        // it again.
        headerBarBanner = null;
        if (headerBarBannerView != null) {
            campaignsAdapter.removeHeaderView(headerBarBannerView);
        }
        bannerViewModel.dismissBanner(bannerLink, bannerDismissTrackingLabel);
        // Set last; it blocks updateHeaderBanner from adding or removing the banner view on later
        // refreshes.
        headerBannerHandled = true;
    }

    private void openUri(@NonNull Uri uri) {
        routerViewModel.openUrl(uri.toString(), false, false);
    }

    private void trackBannerClick(String trackingName) {
        tracker.trackBannerEvent(trackingName);
    }

    /**************************
     * Handler
     **************************/

    private void showCampaigns(@NonNull CurrentCampaigns currentCampaigns, RecentlyViewedProductsData data) {
        // Hides the spinner and shows the list again, which refreshCampaigns hides when no
        // campaigns exist yet.
        hideProgress();
        recyclerView.setVisibility(View.VISIBLE);
        // The campaigns field keeps pointing at the same list object, and replaceAll updates its
        // contents.
        SharedExtensionsKt.replaceAll(this.campaigns, currentCampaigns.getCurrent());
        // Missing contentful banners count as no header bar banner, which lets updateHeaderBanner
        // remove the banner view.
        updateHeaderBanner(currentCampaigns.getContentfulBanners() != null ? currentCampaigns.getContentfulBanners().getHeaderbar() : null, currentCampaigns.getThemeday());

        campaignsAdapter.setServerTime(currentCampaigns.getServerTime());
        // The recently viewed data is an empty RecentlyViewedProductsData when the feature is off
        // or its load failed.
        campaignsAdapter.updateCampaigns(currentCampaigns, new RvpSliderItem(data.getProducts()));
    }

    private void handleUpcomingResponse(ApiResponse<WelmeLinDto> response) {
        // A null body, an unsuccessful response, missing metadata or a missing upcoming list each
        // leave welmeLin and the slider as they were.
        if (response != null && response.getSuccess()) {
            WelmeLinDto data = response.getMetadata();
            if (data != null && data.upcoming != null) {
                SharedExtensionsKt.replaceAll(welmeLin, mapCampaigns(data.upcoming));
                updateUpcomingSection();
            }
        }
    }

    private void updateHeaderBanner(HeaderBarBanner contentfulHeaderBarBanner, ThemeDay themeDay) {
        // The field is overwritten on each call, even after a dismissal, so later details intents
        // carry the newest banner.
        headerBarBanner = contentfulHeaderBarBanner;
        boolean themeDayURI;
        // The banner view is added only while it reports GONE and no banner has been dismissed. An
        // IllegalStateException from addHeaderView is logged, and the list carries on without the
        // banner.
        if (contentfulHeaderBarBanner != null && headerBarBannerView != null && headerBarBannerView.getVisibility() == View.GONE && !headerBannerHandled) {
            headerBarBannerView.bind(headerBarBanner, 0, 0);
            try {
                campaignsAdapter.addHeaderView(headerBarBannerView);
            } catch (IllegalStateException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        // With no banner, the view is removed and dropped for good, because it is only created in
        // onCreate. For example, a refresh without a banner followed by one with a banner shows no
        // banner.
        if (contentfulHeaderBarBanner == null && headerBarBannerView != null && !headerBannerHandled) {
            campaignsAdapter.removeHeaderView(headerBarBannerView);
            headerBarBannerView = null;
        }

        // themeDayURI is true when there is no theme day or its COP banner is empty, so its
        // negation below means a banner image exists.
        themeDayURI = themeDay == null || TextUtils.isEmpty(themeDay.getCopBanner());

        // The theme day view is built only once; while it exists, a changed banner URL is not
        // reloaded.
        if (!themeDayURI && themeDayView == null) {

            String themeDayUri = themeDay.getCopBanner();
            themeDayView = View.inflate(getActivity(), R.layout.view_cop_themeday, null);
            ImageView themeDayViewImage = themeDayView.findViewById(R.id.cop_themeday_image);
            try {
                // Glide loads the image into the view in the background while the view is added as
                // a header at once; a failing addHeaderView is only logged.
                Glide.with(getContext()).load(themeDayUri).into(themeDayViewImage);
                campaignsAdapter.addHeaderView(themeDayView);
            } catch (IllegalStateException e) {
                Log.e(TAG, e.getMessage());
            }

            // When both a theme day image and a header bar banner are present, the banner view
            // gets the divider height.
            if (contentfulHeaderBarBanner != null && headerBarBannerView != null) {
                headerBarBannerView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.divider_height));
            }
        }

        // When the theme day banner goes away, the view is removed and cleared so that a later
        // theme day inflates a fresh one.
        if (themeDayURI && themeDayView != null) {
            campaignsAdapter.removeHeaderView(themeDayView);
            themeDayView = null;
        }
    }

    private void updateUpcomingSection() {
        // At least four upcoming campaigns show the titled slider; for example, three hide it, and
        // four or more fill it.
        if (welmeLin.size() >= 4) {
            campaignSlider.setVisibility(View.VISIBLE);
            campaignSlider.setCampaigns(getString(R.string.upcoming_sales), welmeLin);
        } else {
            campaignSlider.setVisibility(View.GONE);
        }
    }

    private List<Campaign> mapCampaigns(List<CampaignDto> campaigns) {
        List<Campaign> mappedCampaigns = new ArrayList<>();
        for (CampaignDto campaign : campaigns) {
            // DTOs whose map() returns null are dropped. For example, five DTOs with one
            // unmappable give four campaigns, which is still enough for the slider.
            Campaign mappedCampaign = campaign.map();
            if (mappedCampaign != null) {
                mappedCampaigns.add(mappedCampaign);
            }
        }
        return mappedCampaigns;
    }

    @Override
    protected void refreshCampaigns() {
        // only show the spinner when no campaigns exist at all
        if (campaigns.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            showProgress();
        }
        // The campaigns load and the upcoming request below run independently, so either can
        // finish first. An IllegalArgumentException shows its own message over the swipe layout,
        // or the generic error text when it has none; any other error goes to handleError.
        addDisposable(getNewAndCurrentCampaignsUseCase.execute().subscribe(currentCampaigns -> bindWithRecentlyViewed(currentCampaigns),
                e -> {
                    if (e instanceof IllegalArgumentException) {
                        String msg = !TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : getString(R.string.message_error);
                        MessageUtils.showMessage(getSwipeRefreshLayout(), msg);
                    } else {
                        handleError(e);
                    }
                })
        );
        // A previous call is cancelled only when its l() returns false. A Retrofit Call can run
        // only once, so each refresh creates a new one.
        if (this.upcomingCall != null && !this.upcomingCall.l()) {
            this.upcomingCall.cancel();
        }
        upcomingCall = apiClient.getApi().getWelmeLin();

        this.upcomingCall.enqueue(new retrofit2.Callback<ApiResponse<WelmeLinDto>>() {
            @Override
            public void onFailure(@NonNull Call<ApiResponse<WelmeLinDto>> call, @NonNull Throwable t) {
                // Both callbacks act only when l() on the call they were given returns false.
                if (!call.l()) {
                    handleError(t);
                }
            }

            @Override
            public void onResponse(@NonNull Call<ApiResponse<WelmeLinDto>> call, @NonNull Response<ApiResponse<WelmeLinDto>> response) {
                if (!call.l()) {
                    handleUpcomingResponse(response.body());
                }
            }
        });
    }

    private void bindWithRecentlyViewed(CurrentCampaigns currentCampaigns) {
        // Any RvpFeature value other than the RvpFeatureEnabled singleton, compared by identity,
        // skips the product load and shows campaigns with empty data.
        if (clubAbTestingManager.getRvpFeature() != RvpFeatureEnabled.INSTANCE) {
            showCampaigns(currentCampaigns, new RecentlyViewedProductsData());
            return;
        }

        // A failed load is logged at debug level and still shows the campaigns with empty data, so
        // a products error never blocks the campaign list.
        addDisposable(getRecentlyViewedProductsUseCase.execute(0).subscribe(
                data -> showCampaigns(currentCampaigns, data),
                e -> {
                    Timber.d(e, e.getLocalizedMessage());
                    showCampaigns(currentCampaigns, new RecentlyViewedProductsData());
                }
        ));
    }
}
