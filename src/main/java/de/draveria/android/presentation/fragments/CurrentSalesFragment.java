/*
 * Shows the current sales screen: a grid of current campaigns with an optional theme-day header,
 * plus footers for a remote-configured image link and a slider of upcoming sales. loadData fires
 * two independent Retrofit requests. The current-campaign result builds the grid adapter and the
 * banner, and the upcoming result feeds the slider, which is shown only with at least four
 * entries. Tapping a cell either resolves a banner's deep link or opens the product list with the
 * campaign list and the tapped campaign's index. Data loads on start only while mDataSet is null
 * and again whenever connectivity returns. onStop cancels both requests and leaves the event bus.
 */
package de.draveria.android.presentation.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;
import de.draveria.android.Constants;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.appboy.BrazeCustomEventsLogger;
import de.draveria.android.data.entities.Campaign;
import de.draveria.android.data.entities.ControlledBanner;
import de.draveria.android.data.entities.CurrentCampaigns;
import de.draveria.android.data.entities.CurrentCampaignsEntity;
import de.draveria.android.data.entities.ThemeDay;
import de.draveria.android.data.entities.WelmeLin;
import de.draveria.android.data.entities.WelmeLinEntity;
import de.draveria.android.domain.DeviceManager;
import de.draveria.android.domain.deeplinking.DeepLinkHandler;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;
import de.draveria.android.logger.Log;
import de.draveria.android.presentation.activities.ProductListActivity;
import de.draveria.android.presentation.adapters.CampaignSliderItemWrapper;
import de.draveria.android.presentation.adapters.CurrentSalesAdapter;
import de.draveria.android.presentation.utils.MessageUtils;
import de.draveria.android.presentation.views.HeaderFooterGridView;
import de.draveria.android.presentation.views.SliderFragment;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.ConnectivityEvent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * {@link CurrentSalesFragment} shows current sales page
 */
public class CurrentSalesFragment extends MainFragment implements AdapterView.OnItemClickListener {

    private static final String TAG = "CurrentSalesFragment";
    /**
     * Upcoming lists shorter than this hide the slider footer instead of displaying it.
     */
    private static final int MIN_UPCOMING_SALES = 4;

    @Nullable
    private HeaderFooterGridView mHeaderFooterGridView = null;

    /**
     * Rebuilt on each successful load; onItemClick asks it whether a controlled banner comes
     * before a position.
     */
    private CurrentSalesAdapter mAdapter;
    /**
     * Screen width minus the grid's left and right padding, set in onCreateView; a 1080 px screen
     * with 16 px padding on each side gives 1048. It sizes the banner and is passed to the
     * adapter.
     */
    private int mScreenWidth = 0;
    /**
     * Current campaigns from the last successful response; null means nothing has loaded yet,
     * which onStart uses to decide whether to load.
     */
    @Nullable
    private ArrayList<Campaign> mDataSet = null;
    /**
     * Upcoming campaigns from the last successful upcoming response, shown in the slider.
     */
    @Nullable
    private List<Campaign> mSliderList = null;

    /**
     * Footer that holds the slider; its visibility follows the size of mSliderList.
     */
    @Nullable
    private View mFooterView = null;

    /**
     * The theme-day header attached to the grid, reused on later loads and hidden when no banner
     * applies.
     */
    @Nullable
    private View mThemeBannerView = null;

    /**
     * Kept so a new load or onStop can cancel the request still in flight.
     */
    private Call<CurrentCampaignsEntity> currentCampaignsEntityCall;
    private Call<WelmeLinEntity> welmeLinEntityCall;

    /**
     * Adds or refreshes the theme-day header; without a theme or a banner URL it hides any
     * existing header instead.
     */
    private void addThemeDayBanner(@Nullable ThemeDay theme) {
        if (null == theme) {
            Log.i(TAG, "Theme Day does not exist.");
            hideThemeDayBanner();
            return;
        }

        String backgroundImageUrl = theme.banner_homepage;
        if (TextUtils.isEmpty(backgroundImageUrl)) {
            Log.i(TAG, "Theme Day banner does not exist.");
            hideThemeDayBanner();
            return;
        }

        int screenWidth = mScreenWidth;
        // Height is the width divided by a fixed ratio: a 1080 px wide phone gives (int)(1080 /
        // 3.682927) = 293 px, and a tablet gives (int)(1080 / 10.2) = 105 px.
        float aspectRatio = DeviceManager.isTablet(getContext()) ? 10.2f : 3.682927f;
        int screenHeight = (int) (screenWidth / aspectRatio);

        View headerView = mThemeBannerView;
        // A new header is inflated when none is stored or the grid has no header, so a stored view
        // is reused only while it is still attached.
        if (null == headerView || null == mHeaderFooterGridView || mHeaderFooterGridView.getHeaderViewCount() == 0) {
            headerView = View.inflate(getActivity(), R.layout.theme_banner_day_layout, null);
        }
        ImageView imageView = (ImageView) headerView.findViewById(R.id.theme_banner_day_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenHeight);
        headerView.setLayoutParams(params);
        headerView.setVisibility(View.VISIBLE);

        // An IllegalStateException from attaching the header or starting the image load is logged,
        // leaving the screen without the banner image instead of crashing.
        try {
            if (null != mHeaderFooterGridView) {
                int headerViewCount = mHeaderFooterGridView.getHeaderViewCount();
                // A header is added only when the grid has none, so repeated loads don't stack
                // theme-day banners. Otherwise the attached banner is reused.
                if (headerViewCount == 0) {
                    mHeaderFooterGridView.addHeaderView(headerView);
                    mThemeBannerView = headerView;
                }
            }

            Glide.with(getContext()).load(backgroundImageUrl).into(imageView);
        } catch (IllegalStateException ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    /**
     * The header is hidden rather than removed, so the grid's header count stays above zero and a
     * later banner reuses the same view.
     */
    private void hideThemeDayBanner() {
        if (null != mHeaderFooterGridView && mHeaderFooterGridView.getHeaderViewCount() > 0
                && null != mThemeBannerView) {
            mThemeBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * An unsuccessful response or missing metadata leaves the previous slider untouched.
     */
    public void onReceiveWelmeLin(@NonNull WelmeLinEntity response) {
        if (null != response && response.success) {
            WelmeLin metadata = response.metadata;
            if (null != metadata) {
                mSliderList = metadata.upcoming;
                setSliderAdapter();
            }
        }
    }

    /**
     * Hides the slider footer when there are fewer than MIN_UPCOMING_SALES entries. Otherwise it
     * shows the footer and hands the list to the slider fragment from the child fragment manager,
     * if that fragment exists.
     */
    private void setSliderAdapter() {
        if (mSliderList == null || mSliderList.size() < MIN_UPCOMING_SALES) {
            if (null != mFooterView) mFooterView.setVisibility(View.GONE);
            return;
        }

        if (null != mFooterView) mFooterView.setVisibility(View.VISIBLE);

        SliderFragment sliderFragment = (SliderFragment) getChildFragmentManager().findFragmentById(R.id.slider);
        if (sliderFragment != null) {
            sliderFragment.display(new CampaignSliderItemWrapper(), mSliderList);
        }
    }

    /**
     * Any request still in flight is canceled before a new one starts, and each callback ignores
     * canceled calls, so a stale response cannot overwrite a newer one.
     */
    @Override
    protected void loadData() {
        showProgressIndicator();

        if (currentCampaignsEntityCall != null && !currentCampaignsEntityCall.isCanceled())
            currentCampaignsEntityCall.cancel();

        currentCampaignsEntityCall = RetrofitClient.getInterface(getContext()).newAndCurrent();
        currentCampaignsEntityCall.enqueue(new Callback<CurrentCampaignsEntity>() {
            @Override
            public void onResponse(Call<CurrentCampaignsEntity> call, Response<CurrentCampaignsEntity> response) {
                if (!call.isCanceled()) {
                    onReceiveCurrentCampaign(response.body());
                }
            }

            @Override
            public void onFailure(Call<CurrentCampaignsEntity> call, Throwable t) {
                if (!call.isCanceled()) {
                    onErrorResponse(t);
                }
            }
        });

        // The upcoming request runs independently of the campaign request, and a failure of either
        // one goes to onErrorResponse.
        if (welmeLinEntityCall != null && !welmeLinEntityCall.isCanceled())
            welmeLinEntityCall.cancel();

        welmeLinEntityCall = RetrofitClient.getInterface(getContext()).upcoming();
        welmeLinEntityCall.enqueue(new Callback<WelmeLinEntity>() {
            @Override
            public void onResponse(Call<WelmeLinEntity> call, Response<WelmeLinEntity> response) {
                if (!call.isCanceled()) {
                    onReceiveWelmeLin(response.body());
                }
            }

            @Override
            public void onFailure(Call<WelmeLinEntity> call, Throwable t) {
                if (!call.isCanceled()) {
                    onErrorResponse(t);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_current_sales, container, false);

        mProgressBar = (ProgressBar) mainView.findViewById(R.id.progressBar);
        mHeaderFooterGridView = (HeaderFooterGridView) mainView.findViewById(R.id.view_grid);
        mSwipeRefreshLayout = (SwipeRefreshLayout) mainView.findViewById(R.id.swipe_current);
        mHeaderFooterGridView.setOnItemClickListener(this);

        // The remote-configured image footer is added only when the URL is non-empty, and a tap
        // opens that URL with ACTION_VIEW. It is added before the slider footer, so it appears
        // above it.
        RemoteConfigurationPersistence remoteConfigurationPersistence = new RemoteConfigurationPersistence(getActivity());
        String copUrl = remoteConfigurationPersistence.getWWNowCOPBannerUrl();
        if (!TextUtils.isEmpty(copUrl)) {
            ImageView footerView = new ImageView(getContext());
            footerView.setImageResource(R.drawable.text_span_2);

            footerView.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(copUrl));
                startActivity(intent);
            });

            mHeaderFooterGridView.addFooterView(footerView);
        }

        // Inflated without attaching, because adding it as a grid footer needs a view with no
        // parent.
        mFooterView = inflater.inflate(R.layout.item_container_footer, mHeaderFooterGridView, false);
        if (mFooterView.getParent() != null)
            ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
        mHeaderFooterGridView.addFooterView(mFooterView);

        setupRefreshLayout();
        mScreenWidth = Utils.getScreenWidth(getActivity()) - mHeaderFooterGridView.getPaddingLeft() - mHeaderFooterGridView.getPaddingRight();

        BrazeCustomEventsLogger.logCOPView(getContext());

        return mainView;
    }

    /**
     * The checks run in order: null body, unsuccessful flag, missing metadata, then an empty
     * campaign list. Each failed check shows an error and returns, keeping whatever adapter the
     * grid already has.
     */
    public void onReceiveCurrentCampaign(@NonNull CurrentCampaignsEntity response) {
        hideProgressIndicator();
        if (response == null) {
            Log.e(TAG, "Current campaign response is null.");
            MessageUtils.showSnackBar(mSwipeRefreshLayout, getString(R.string.message_error));
            return;
        }

        if (!response.success) {
            Log.e(TAG, "RESPONSE is not success " + response);
            MessageUtils.showErrorMessage(getActivity(), mSwipeRefreshLayout, response.errors);
            return;
        }

        CurrentCampaigns result = response.metadata;
        if (result == null) {
            Log.e(TAG, "Response metadata do not exist.");
            MessageUtils.showSnackBar(mSwipeRefreshLayout, getString(R.string.message_error));
            return;
        }

        // mDataSet is assigned before the emptiness check, so an empty list still counts as loaded
        // for onStart.
        mDataSet = result.current;
        if (null == mDataSet || mDataSet.isEmpty()) {
            Log.e(TAG, "Campaigns do not exist.");
            MessageUtils.showSnackBar(mSwipeRefreshLayout, getString(R.string.message_error));
            return;
        }

        addThemeDayBanner(result.themeday);

        // The adapter gets the whole response and its server time, not only mDataSet.
        mAdapter = new CurrentSalesAdapter(getActivity(), response, mScreenWidth, response.serverTime);
        mHeaderFooterGridView.setAdapter(mAdapter);
    }

    /**
     * A banner cell resolves its image link as a deep link. A campaign cell opens the product list
     * with the full campaign list and the tapped campaign's index within it.
     */
    @Override
    public void onItemClick(@NonNull AdapterView<?> parent, @NonNull View view, int position, long id) {
        Object controlledBanner = parent.getAdapter().getItem(position);
        if (controlledBanner instanceof ControlledBanner) {
            ControlledBanner banner = ((ControlledBanner) controlledBanner);
            new DeepLinkHandler(getContext())
                    .resolve(Uri.parse(banner.imageLink));
            return;
        }

        ImageView campImage = (ImageView) view.findViewById(R.id.img_campaign);

        Campaign selectedCamp = (Campaign) parent.getAdapter().getItem(position);
        if (null != selectedCamp) {

            Intent intent = new Intent(getActivity(), ProductListActivity.class);
            intent.putExtra(Constants.INTENT_EXTRA_SALE_ID, selectedCamp.url_key);

            //  Get an appropriate camp index
            int headerViewCount = mHeaderFooterGridView.getHeaderViewCount();
            // Each header fills a full row, so the header count is scaled by the column count.
            // With one header in a 2-column grid, position 5 gives index 5 - 2 = 3, or 2 when a
            // controlled banner sits before it.
            if (headerViewCount > 0)
                headerViewCount *= mHeaderFooterGridView.getNumColumns();
            int campIndex = position - headerViewCount;

            //  Also, has any control banner been shown before?
            if (mAdapter.hasControlledBanner() &&
                    mAdapter.afterBannerPosition(position)) {

                --campIndex;
            }

            intent.putExtra("campaigns_index", campIndex);
            intent.putExtra(Constants.INTENT_EXTRA_CAMPAIGN_LIST, mDataSet);
            navigateToCDP(view, campImage, intent, selectedCamp);
        }
    }

    /**
     * Uses a shared-element transition only in portrait on Lollipop or later; otherwise the
     * activity starts plainly.
     */
    public void navigateToCDP(@NonNull View view, ImageView imgCamp, Intent intent, Campaign camp) {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_LANDSCAPE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //  set up transitions shared element names
            View statusBar = null;
            View navBar = null;
            Window window = getActivity().getWindow();
            View decorView = window.getDecorView();
            statusBar = decorView.findViewById(android.R.id.statusBarBackground);
            navBar = decorView.findViewById(android.R.id.navigationBarBackground);

            List<Pair<View, String>> pairs = new ArrayList<>();
            pairs.add(Pair.create((View) imgCamp, getString(R.string.campaign_image)));
            pairs.add(Pair.create(view.findViewById(R.id.campaign_title), getString(R.string.campaign_title)));
            pairs.add(Pair.create(view.findViewById(R.id.campaign_subtitle), getString(R.string.campaign_subtitle)));
            pairs.add(Pair.create(view.findViewById(R.id.end_date), getString(R.string.campaign_end_date)));
            // The message line joins the transition only when the campaign has one.
            if (camp.messageLine != null) {
                pairs.add(Pair.create(view.findViewById(R.id.message_line), getString(R.string.campaign_message_line)));
            }

            // The system bar backgrounds join the transition under their own transition names when
            // the window has them.
            if (navBar != null) {
                Pair<View, String> pairNav = Pair.create(navBar, navBar.getTransitionName());
                pairs.add(pairNav);
            }
            if (statusBar != null) {
                Pair<View, String> pairStatus = Pair.create(statusBar, statusBar.getTransitionName());
                pairs.add(pairStatus);
            }

            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pairs.toArray((Pair<View, String>[]) new Pair[pairs.size()]));
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loads only when no campaigns are held, so coming back to the screen keeps the data
        // already shown.
        if (null == mDataSet) loadData();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Both requests are canceled, so their callbacks do nothing once the fragment has stopped.
        currentCampaignsEntityCall.cancel();
        welmeLinEntityCall.cancel();

        // A refresh indicator that is still running is turned off.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);

        EventBus.getDefault().unregister(this);
    }

    /**
     * Regaining a connection reloads both requests, even when data is already shown.
     */
    public void onEvent(ConnectivityEvent event) {
        if (event.isConnected)
            loadData();
    }
}
