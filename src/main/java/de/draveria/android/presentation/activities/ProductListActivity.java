/*
 * Shows one campaign's product list: a header with campaign and theme-day details, a slider of
 * campaigns, and a grid of products that loads page by page. onCreate takes the campaign list from
 * the intent, or else requests the current campaigns, and onStart resolves the campaign from a
 * deep link or sale id extra and requests the first product page. Every Retrofit callback posts an
 * EventBus event, and the onEvent handlers update the shared state (currentCampaign, next,
 * mProducts, currentCampaignPosition) and the adapter. The flags isCampaignLoading, isLoading,
 * nextIsLoading and productsLoaded keep requests from repeating. Events are delivered only between
 * onStart's register and onStop's unregister.
 */
package de.draveria.android.presentation.activities;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import bolts.AppLinks;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.draveria.android.Constants;
import de.draveria.android.ExtensionsKtKt;
import de.draveria.android.FontUtils;
import de.draveria.android.NavigationHelper;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.analytics.DraveriaTracker;
import de.draveria.android.appboy.BrazeCustomEventsLogger;
import de.draveria.android.data.entities.ApiError;
import de.draveria.android.data.entities.BaseEntity;
import de.draveria.android.data.entities.Campaign;
import de.draveria.android.data.entities.CampaignDataEntity;
import de.draveria.android.data.entities.ContentInfusionEntity;
import de.draveria.android.data.entities.CurrentCampaigns;
import de.draveria.android.data.entities.CurrentCampaignsEntity;
import de.draveria.android.data.entities.GridItem;
import de.draveria.android.data.entities.Product;
import de.draveria.android.di.Injectable;
import de.draveria.android.domain.DeviceManager;
import de.draveria.android.domain.PushNotificationBarManager;
import de.draveria.android.domain.SharingManager;
import de.draveria.android.domain.SortingState;
import de.draveria.android.domain.deeplinking.DraveriaProtocolUriParser;
import de.draveria.android.logger.Log;
import de.draveria.android.presentation.adapters.CampaignHeaderBinder;
import de.draveria.android.presentation.adapters.HeaderEnabledOuterRecyclerAdapter;
import de.draveria.android.presentation.adapters.ThemeDayHeaderBinder;
import de.draveria.android.presentation.fragments.ChristmasDialogFragment;
import de.draveria.android.presentation.utils.MessageUtils;
import de.draveria.android.presentation.utils.PdpTransitionCache;
import de.draveria.android.presentation.views.SnackBar;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.toggle.FeatureToggle;
import de.draveria.android.transport.BindHeaderEvent;
import de.draveria.android.transport.CampaignResponseEvent;
import de.draveria.android.transport.ContentClickedEvent;
import de.draveria.android.transport.ContentInfusionResponseEvent;
import de.draveria.android.transport.CurrentCampaignResponseEvent;
import de.draveria.android.transport.DeepLinkErrorEvent;
import de.draveria.android.transport.DeepLinkResolvedEvent;
import de.draveria.android.transport.ForceResetVideoEvent;
import de.draveria.android.transport.LoadingPageEvent;
import de.draveria.android.transport.NetworkErrorEvent;
import de.draveria.android.transport.PauseVideoEvent;
import de.draveria.android.transport.ReloadVideoEvent;
import de.draveria.android.transport.ResetVideoEvent;
import de.draveria.android.transport.ResumeVideoEvent;
import de.draveria.android.transport.SliderAllClickedEvent;
import de.draveria.android.transport.SliderCampaignClickedEvent;
import de.draveria.android.transport.TrackProductListImpressionEvent;
import de.draveria.android.transport.UserConfigEvent;
import de.draveria.android.transport.XmasBannerDataEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListActivity extends TimerActivity
    implements SwipeRefreshLayout.OnRefreshListener, Injectable {

  /**
   * The scroll listener requests the next page once the last fully visible position is within this
   * many items of the end; with 40 items, that happens from position 36.
   */
  public static final int EDGE_COUNT = 4;

  /**
   * Page size sent with offset 0 for the first request, but only when the pagination toggle is on.
   */
  public static final int ITEMS_COUNT_PER_PAGE = 18;

  /**
   * Batch size for impression tracking: once 20 impressions are collected, they are sent and the
   * batch is emptied.
   */
  public static final int MAX_PRODUCT_PATCH_SIZE = 20;

  private static final String TAG = ProductListActivity.class.getSimpleName();

  /**
   * Made visible by notifyOfflineView when the device is offline, and hidden when it is online.
   */
  @NonNull
  @BindView(R.id.internet_offline_view)
  View offlineView;

  @NonNull
  @BindView(R.id.progressBar)
  ProgressBar progressBar;

  @NonNull
  @BindView(R.id.swipe_refresh)
  SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  @BindView(R.id.outer_recycler_view)
  RecyclerView recyclerView;

  @NonNull
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Passed to handleUserConfigsEvent when a user config event arrives.
   */
  @NonNull
  @BindView(R.id.coordinatorLayout)
  CoordinatorLayout mCoordinatorLayout;

  /**
   * Simple state object that holds PLP sorting preference
   */
  @NonNull
  private SortingState mSortingState = new SortingState();

  /**
   * Bound to headerView; refreshed whenever currentCampaign changes, paused in onStop and resumed
   * in onStart.
   */
  private CampaignHeaderBinder currentCampaignHeaderBinder;

  /**
   * Holds the header, the campaign slider and the grid items; cleared whenever the list restarts
   * from the first page.
   */
  private HeaderEnabledOuterRecyclerAdapter outerRecyclerAdapter;

  private LinearLayoutManager linearLayoutManager;

  @NonNull
  private ArrayList<Product> mProducts = new ArrayList<>();

  private ThemeDayHeaderBinder mThemeDayHeaderBinder;

  /**
   * Inflated once in onCreate and shared by the adapter and both header binders, which rebind to
   * it on BindHeaderEvent.
   */
  private View headerView;

  /**
   * Read from resources, and used both for the adapter layout and as a parameter of the first-page
   * request.
   */
  private int columnsCount;

  /**
   * Items of the latest content response only, not every page loaded so far.
   */
  private List<GridItem> gridItems;

  /**
   * Index into the campaign slider: it starts from the "campaigns_index" extra (default 0),
   * changes on slider clicks, and is matched again by navigation_url when current campaigns
   * arrive.
   */
  private int currentCampaignPosition;

  /**
   * Non-null only when the intent carried a campaign list; the home button uses this to choose
   * between navigating up and going back.
   */
  private ArrayList<Campaign> currentCampaignsList;

  /**
   * Each call reference is kept so that a new request can cancel the one before it, or so paging
   * can be stopped.
   */
  private Call<CampaignDataEntity> campaignDataEntityCall;

  private Call<ContentInfusionEntity> contentInfusionEntityCall;

  private Call<CurrentCampaignsEntity> currentCampaignsEntityCall;

  private Call<ContentInfusionEntity> nextPageCall;

  /**
   * Set while a campaign details request runs, so loadCampaign does not start a second one.
   */
  private boolean isCampaignLoading;

  /**
   * True while the first-page request runs; onStart and updateNetworkIndicator skip reloading
   * while it is set.
   */
  private boolean isLoading;

  /**
   * True while a next-page request runs; nextPageCall always holds that request while this is set.
   */
  private boolean nextIsLoading;

  /**
   * Set by any content response, even one without a body, and cleared when the sorting or the
   * campaign changes, so that onStart and a network recovery request products again.
   */
  private boolean productsLoaded;

  /**
   * Menu id of the active sort option; choosing the same option again is ignored.
   */
  private int currentId = R.id.standard;
  /**
   * Comes from the intent list, a campaign details response or a slider click; stays null until
   * one of these happens.
   */
  @Nullable
  private Campaign currentCampaign;

  /**
   * Next-page address from the latest content response; null means there is no further page, or
   * paging was reset.
   */
  private String next;

  /**
   * Cleared after the slider switches campaigns, so that back finishes with a fade instead of the
   * default return.
   */
  private boolean animateOnExit = true;

  /**
   * Holds the bitmap of the clicked product image, for the shared element transition to and from
   * the detail screen.
   */
  @Inject
  PdpTransitionCache pdpTransitionCache;

  @Inject
  PushNotificationBarManager pushNotificationBarManager;

  /**
   * Image view used as the shared element in the last product transition; on re-entry it receives
   * a copy of the cached bitmap.
   */
  private ImageView transitionView;

  /**
   * Impressions collected from TrackProductListImpressionEvent, sent in batches by
   * logProductPatch.
   */
  private List<Product> mProductsTrackingData = new ArrayList<>();

  /**
   * Binds the views, sets up the header, adapter and scroll handling, and picks the campaign from
   * the intent list or starts loading current campaigns.
   */
  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_product_list);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    setupCustomActionBar(toolbar);

    // Hide the title.
    toolbar.getChildAt(1).setAlpha(0);

    // The enter transition waits until the header is about to draw;
    // scheduleStartPostponedTransition resumes it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      postponeEnterTransition();
    }


    swipeRefreshLayout.setColorSchemeResources(R.color.turquoise, R.color.white_turquoise,
        R.color.dark_turquoise, R.color.light_turquoise);

    columnsCount = getResources().getInteger(R.integer.cloumns_num);

    // Inflated without a parent; the adapter shows it as the first row, and both binders fill the
    // same view.
    headerView = LayoutInflater.from(this)
        .inflate(R.layout.product_list_header_layout, null, false);
    scheduleStartPostponedTransition(headerView);

    outerRecyclerAdapter = new HeaderEnabledOuterRecyclerAdapter(columnsCount, headerView);
    currentCampaignHeaderBinder = new CampaignHeaderBinder(mContext);
    currentCampaignHeaderBinder.bindView(headerView);
    mThemeDayHeaderBinder = new ThemeDayHeaderBinder(this);
    mThemeDayHeaderBinder.bindView(headerView);

    linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setAutoMeasureEnabled(true);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(outerRecyclerAdapter);

    // When the header card scrolls off screen the toolbar title fades in, and when it comes back
    // the title fades out; rows with a WebView get video reload or reset events.
    recyclerView.addOnChildAttachStateChangeListener(
        new RecyclerView.OnChildAttachStateChangeListener() {
          @Override
          public void onChildViewAttachedToWindow(@NonNull View view) {
            if (view.getId() == R.id.header_card_view) {
              toolbar.getChildAt(1)
                  .animate()
                  .alpha(0)
                  .setDuration(
                      getResources().getInteger(R.integer.default_fade_duration));
            }

            // Reload video if attached view is the one which contains a WebView inside.
            WebView webView = (WebView) view.findViewById(R.id.webview);
            if (webView != null) {
              // The event carries the WebView's hashCode as the identifier of the view that was
              // attached.
              EventBus.getDefault().post(new ReloadVideoEvent(webView.hashCode()));
            }
          }

          @Override
          public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (view.getId() == R.id.header_card_view) {
              toolbar.getChildAt(1)
                  .animate()
                  .alpha(1)
                  .setDuration(
                      getResources().getInteger(R.integer.default_fade_duration));
            }

            // Reset video if detached view is the one which contains a WebView inside.
            WebView webView = (WebView) view.findViewById(R.id.webview);
            if (webView != null) {
              EventBus.getDefault().post(new ResetVideoEvent(webView.hashCode()));
            }
          }
        });
    swipeRefreshLayout.setOnRefreshListener(this);

    // With a campaign list, the campaign at this index is selected and refreshViews starts the
    // product request at once, so onStart finds isLoading set and does not request again; the
    // index must lie inside the list, or get throws. Without a list, the current campaigns are
    // fetched and the campaign itself is resolved later by loadData.
    currentCampaignPosition = getIntent().getIntExtra("campaigns_index", 0);
    currentCampaignsList =
        (ArrayList<Campaign>) getIntent().getSerializableExtra(Constants.INTENT_EXTRA_CAMPAIGN_LIST);
    if (currentCampaignsList != null && outerRecyclerAdapter != null) {
      outerRecyclerAdapter.setCampaigns(currentCampaignsList);
      currentCampaign = currentCampaignsList.get(currentCampaignPosition);
      currentCampaignHeaderBinder.refresh(currentCampaign);
      mThemeDayHeaderBinder.refresh(currentCampaign.themeDay);
      outerRecyclerAdapter.selectSliderItem(currentCampaignPosition);
      refreshViews();
    } else {
      loadCurrentCampaigns();
    }

    notifyOfflineView(Utils.isOnline(getApplication()));

    // In landscape, the entry uses the swipe-in animation instead of the default one.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      overridePendingTransition(R.anim.swipe_in, R.anim.dialog_hide);
    }

    // On every scroll it checks the push bar trigger, the next-page threshold, and whether the
    // bottom is reached for impression flushing.
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Checked only while scrolling down or not moving vertically; it fires when the adapter
        // reports at least 3 sold-out items for the last fully visible position, and
        // triggerPushBar still asks the manager before showing anything.
        if (pushNotificationBarManager.isUserCandidateForPushBar() && dy >= 0) {
          int position = linearLayoutManager.findLastCompletelyVisibleItemPosition();
          int soldOutItemsCount = outerRecyclerAdapter.getSoldOutItemsCount(position);
          int pushBarItemSoldOutCountThreshold = 3;
          if (soldOutItemsCount >= pushBarItemSoldOutCountThreshold) {
            Log.d("Push_bar", "trigger");
            triggerPushBar();
          }
        }

        // Scroll events repeat quickly, so loadProductsByPage returning early on a null next or a
        // running request is what prevents duplicate page requests.
        boolean scrollToEnd =
            linearLayoutManager.findLastCompletelyVisibleItemPosition()
                >= linearLayoutManager.getItemCount() - EDGE_COUNT &&
                Utils.isOnline(getApplication());
        if (scrollToEnd) {
          loadProductsByPage();
        }

        // canScrollVertically(1) is false at the bottom, so a partial batch of impressions is sent
        // without waiting for 20.
        if (!recyclerView.canScrollVertically(1) && !mProductsTrackingData.isEmpty()) {
          logProductPatch();
        }
      }
    });
  }

  /**
   * Snackbars and error messages in this activity are attached to the recycler view.
   */
  @Nullable
  @Override
  protected View getSnackBarParent() {
    return recyclerView;
  }

  /**
   * Opens the clicked content; products are opened with a shared element transition.
   *
   * @param event {@link ContentClickedEvent}
   */
  @SuppressWarnings("unused")
  public void onEvent(@NonNull final ContentClickedEvent event) {
    // For products, shared elements are added only if scene transitions are supported and a bitmap
    // could be taken from the clicked image.
    Intent intent = event.getIntent();
    if (event.isProduct) {
      List<Pair<View, String>> transitionParams = new ArrayList<>();
      // Cleared first, so a bitmap from an earlier click is never used when the current drawable
      // yields none.
      pdpTransitionCache.setBitmap(null);
      // We use drawable because imageView might not loaded yet
      pdpTransitionCache.setBitmapFrom(event.imageView.getDrawable());
      if (ExtensionsKtKt.supportsSceneTransitions(ProductListActivity.this)) {
        if (pdpTransitionCache.getBitmap() != null) {
          transitionView = event.imageView;
          transitionParams.add(new Pair<>(event.imageView, getString(R.string.product_image)));
          if (event.soldoutView != null) {
            transitionParams.add(new Pair<>(event.soldoutView, getString(R.string.product_sold_out)));
          }
          if (event.reservedView != null) {
            transitionParams.add(new Pair<>(event.reservedView, getString(R.string.product_reserved)));
          }
        } else {
          Log.d("Transition", "Missing bitmap!!!");
        }
        // The status bar and navigation bar backgrounds are added by their own transition names,
        // so they take part in the transition; either may be absent.
        Window window = getWindow();
        View decor = window.getDecorView();
        View statusBar = decor.findViewById(android.R.id.statusBarBackground);
        View navBar = decor.findViewById(android.R.id.navigationBarBackground);
        if (navBar != null) {
          transitionParams.add(new Pair<>(navBar, navBar.getTransitionName()));
        }
        if (statusBar != null) {
          transitionParams.add(new Pair<>(statusBar, statusBar.getTransitionName()));
        }
      }
      // Built even with no shared elements; on tablets the bundle is not used at all.
      ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
          ProductListActivity.this,
          transitionParams.toArray(new Pair[transitionParams.size()]));
      // The detail screen receives at most 30 neighbouring products chosen by getRandomProducts.
      ArrayList<Product> randomList = getRandomProducts(30);
      intent.putParcelableArrayListExtra(Constants.INTENT_EXTRA_PRODUCT_LIST, randomList);
      intent.putExtra("ProductDetailsActivity.CAMPAIGN_NAME_EXTRA", currentCampaign.name);
      intent.putExtra("ProductDetailsActivity.CAMPAIGN_END_DATE_EXTRA", currentCampaign.end_time);

      if (!DeviceManager.isTablet(getApplication())) {
        startActivity(intent, compat.toBundle());
      } else {
        startActivity(intent);
      }
    } else {
      // Non-product content is opened through transitionToActivity, without shared elements.
      transitionToActivity(intent);
    }
  }

  /**
   * Picks at most {@code size} consecutive products that end at a random index.
   *
   * @param size maximum size resulted list could have.
   * @return all products if there are fewer than {@code size}, otherwise the sub-list
   * {@code [rand - size, rand)}, or {@code [0, size)} if the random index is below {@code size}.
   */
  @NonNull
  private ArrayList<Product> getRandomProducts(int size) {
    ArrayList<Product> temp = new ArrayList<>();
    int listSize = mProducts.size();
    if (listSize < size) {
      temp.addAll(mProducts);
    } else {
      // Example with 50 products and size 30: rand 42 gives the range 12 to 42, while rand 10 is
      // below 30 and gives 0 to 30. Both hold exactly 30 items, because the end of subList is
      // exclusive.
      Random singleton = new Random();
      // Obtain the random index.
      int rand = singleton.nextInt(listSize);
      int lastIndex = rand;
      // If fewer than size items precede the index, just start from 0.
      if (lastIndex < size) {
        lastIndex = size;
        rand = 0;
      } else {
        rand = rand - size;
      }
      temp.addAll(mProducts.subList(rand, lastIndex));
    }
    return temp;
  }

  /**
   * Requests the first page for the current campaign with the current sorting, and does nothing
   * when no campaign is known yet.
   */
  private void loadProductList() {
    if (currentCampaign != null) {
      BrazeCustomEventsLogger.logCDPView(getApplication(), currentCampaign);
      Integer limit = null;
      Integer offset = null;
      // With the toggle off, limit and offset are sent as null.
      if (FeatureToggle.with(this).isCDPPaginationEnabled()) {
        limit = ITEMS_COUNT_PER_PAGE;
        offset = 0;
      }
      // An earlier first-page request is cancelled; its failure callback then sees isCanceled and
      // leaves isLoading to the new request.
      if (contentInfusionEntityCall != null && !contentInfusionEntityCall.isCanceled()) {
        contentInfusionEntityCall.cancel();
      }

      isLoading = true;
      contentInfusionEntityCall = RetrofitClient.getInterface(getApplication())
          .campaignDetailPage(columnsCount,
              mSortingState.getSortingType(),
              Build.VERSION.SDK_INT,
              currentCampaign.url_key,
              limit, offset);
      // The response is posted even when the body is null, which Retrofit returns for unsuccessful
      // responses; the event handler ignores a null body.
      contentInfusionEntityCall.enqueue(new Callback<ContentInfusionEntity>() {
        @Override
        public void onResponse(@NonNull Call<ContentInfusionEntity> call,
            @NonNull Response<ContentInfusionEntity> response) {
          EventBus.getDefault()
              .post(new ContentInfusionResponseEvent(response.body(), currentCampaign.url_key));
          isLoading = false;
        }

        @Override
        public void onFailure(@NonNull Call<ContentInfusionEntity> call,
            @NonNull Throwable throwable) {
          if (!call.isCanceled()) {
            EventBus.getDefault().post(new NetworkErrorEvent(throwable));
            isLoading = false;
          }
        }
      });
    }
  }

  /**
   * Fetches the page at the next address, and returns when there is none or a page is already
   * loading.
   */
  private void loadProductsByPage() {
    if (null == next || nextIsLoading) {
      return;
    }

    Call<ContentInfusionEntity> call = RetrofitClient.getInterface(getApplication())
        .campaignDetailPage(next, mSortingState.getSortingType(), Build.VERSION.SDK_INT);
    // Stored so that startFromFirstPage can cancel it.
    nextPageCall = call;
    nextIsLoading = true;
    // LoadingPageEvent is posted with true before the request and with false after it ends, except
    // when the request was cancelled; in that case startFromFirstPage posts false itself.
    EventBus.getDefault().post(new LoadingPageEvent(nextIsLoading));
    call.enqueue(new Callback<ContentInfusionEntity>() {
      @Override
      public void onResponse(Call<ContentInfusionEntity> call,
          Response<ContentInfusionEntity> response) {
        nextIsLoading = false;
        EventBus.getDefault()
            .post(new ContentInfusionResponseEvent(response.body(), currentCampaign.url_key));
        EventBus.getDefault().post(new LoadingPageEvent(nextIsLoading));
      }

      @Override
      public void onFailure(Call<ContentInfusionEntity> call, Throwable throwable) {
        if (!call.isCanceled()) {
          nextIsLoading = false;
          EventBus.getDefault().post(new NetworkErrorEvent(throwable));
          EventBus.getDefault().post(new LoadingPageEvent(nextIsLoading));
        }
      }
    });
  }

  /**
   * Shows the progress bar; the swipe spinner is only kept on if the user already started it,
   * never switched on here.
   */
  @Override
  protected void startLoadingIndicators() {
    progressBar.setVisibility(View.VISIBLE);
    if (swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(true);
    }
  }

  @Override
  protected void stopLoadingIndicators() {
    swipeRefreshLayout.setRefreshing(false);
    progressBar.setVisibility(View.INVISIBLE);
  }

  /**
   * Returns a new view that is not attached to the layout; this activity shows its offline state
   * through offlineView in notifyOfflineView.
   */
  @NonNull
  @Override
  protected View getOfflineView() {
    return new View(this);
  }

  /**
   * Starts screen tracking as "CampDetails_" plus the campaign name, registers for events, and
   * loads the campaign and first page unless they are loaded or a request is running.
   */
  @Override
  public void onStart() {
    super.onStart();
    if (currentCampaign != null && currentCampaign.name != null) {
      DraveriaTracker.startActivityTracking(ProductListActivity.this,
          "CampDetails_".concat(currentCampaign.name));
    }
    DraveriaTracker.sendEventViewCampaign();
    // Registering here and unregistering in onStop means responses that arrive while stopped are
    // not handled; productsLoaded then stays false, so the next onStart loads again.
    EventBus.getDefault().registerSticky(this);
    // load data if only not loaded
    if (!productsLoaded && !isLoading) {
      startLoadingIndicators();
      loadData(getIntent());
      loadProductList();
    }
    if (currentCampaignHeaderBinder != null) {
      currentCampaignHeaderBinder.resume();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    DraveriaTracker.stopActivityTracking(this);
    EventBus.getDefault().unregister(this);
    stopLoadingIndicators();
    if (currentCampaignHeaderBinder != null) {
      currentCampaignHeaderBinder.pause();
    }
  }

  /**
   * Hides the title again and wires the share action view to the sharing options taken from the
   * latest content response.
   */
  @Override
  public boolean onCreateOptionsMenu(@NonNull Menu menu) {
    toolbar.getChildAt(1).setAlpha(0);
    getMenuInflater().inflate(R.menu.products_list_menu, menu);
    sharingButton = menu.findItem(R.id.menu_item_share);

    //Share the campaign on sharing button press
    sharingButton.getActionView().setOnClickListener(v -> {
              if (currentCampaign != null && currentCampaign.sharingOptions != null) {
                SharingManager.share(ProductListActivity.this, currentCampaign.sharingOptions.channels);
              }
            }
    );
    FontUtils.applyFontForMenuItems(this, menu);
    return super.onCreateOptionsMenu(menu);
  }

  //handle clicks on ActionBar
  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    int id = item.getItemId();

    // Choosing the active sort option again returns without reloading.
    if (id == currentId) {
      return true;
    }

    // Every sort option clears productsLoaded before reloading, so an interrupted load is retried
    // later by onStart or updateNetworkIndicator.
    switch (id) {
      case R.id.standard:
        productsLoaded = false;
        handleSortingSelected(item, "standard");
        currentId = R.id.standard;
        return true;
      case R.id.quantity:
        productsLoaded = false;
        handleSortingSelected(item, "quantity");
        currentId = R.id.quantity;
        return true;
      case R.id.price:
        productsLoaded = false;
        handleSortingSelected(item, "price");
        currentId = R.id.price;
        return true;
      case android.R.id.home:
        // Screens opened without a campaign list, such as from a deep link, navigate up; the rest
        // go back to the caller.
        if (currentCampaignsList == null) {
          NavigationHelper.navigateUpAndFinish(this);
        } else {
          onBackPressed();
        }
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    EventBus.getDefault().post(new ResumeVideoEvent());
    syncTimer();
  }

  /**
   * When returning from the detail screen, the shared image view is given a copy of the cached
   * bitmap; a recycled bitmap is skipped because it can no longer be drawn.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  public void onActivityReenter(int resultCode, Intent data) {
    super.onActivityReenter(resultCode, data);
    if (transitionView != null) {
      Bitmap bitmap = pdpTransitionCache.getBitmap();
      if (bitmap != null && !bitmap.isRecycled()) {
        // The copy is immutable and separate from the cached instance.
        Bitmap drawableBitmap = bitmap.copy(bitmap.getConfig(), false);
        transitionView.setImageDrawable(
                new BitmapDrawable(mContext.getResources(), drawableBitmap));
      }
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    EventBus.getDefault().post(new PauseVideoEvent());
  }

  /**
   * Restarts paging, resolves the campaign if it is still missing, reloads the first page, resyncs
   * the timer and resets video.
   */
  @Override
  public void onRefresh() {
    startFromFirstPage();
    if (currentCampaign == null) {
      loadData(getIntent());
    }
    refreshViews();
    syncTimer();
    EventBus.getDefault().post(new ResetVideoEvent());
  }

  /**
   * Clears the adapter, stops any next-page request and drops the next address, so old pages
   * cannot be appended to a new list.
   */
  private void startFromFirstPage() {
    outerRecyclerAdapter.clear();
    if (nextIsLoading) {
      nextPageCall.cancel();
      nextIsLoading = false;
      EventBus.getDefault().post(new LoadingPageEvent(false));
    }
    this.next = null;
  }

  /**
   * Shows the Christmas dialog on success; otherwise it shows a generic error snackbar.
   */
  public void onEvent(XmasBannerDataEvent event) {
    if (event.success) {
      showDraveriaDialog(ChristmasDialogFragment.newInstance(
          event.proposalText, event.message,
          event.imageDescription1, event.imageDescription2,
          event.imageDescription3
      ), ChristmasDialogFragment.TAG);
    } else {
      MessageUtils.showSnackBar(getSnackBarParent(),
          mContext.getString(R.string.message_error));
    }
  }

  /**
   * A successful response with metadata replaces currentCampaign, refreshes both headers and loads
   * products; a failed one is only checked for expiry, and a null body is ignored.
   */
  public void onEvent(@NonNull CampaignResponseEvent event) {
    CampaignDataEntity campaignDataEntity = event.getResponse();
    if (campaignDataEntity != null && campaignDataEntity.success && campaignDataEntity.metadata != null) {
      currentCampaign = new Campaign().fromCampaignDetails(campaignDataEntity.metadata);
      currentCampaignHeaderBinder.refresh(currentCampaign);
      mThemeDayHeaderBinder.refresh(currentCampaign.themeDay);
      refreshViews();
    } else if (campaignDataEntity != null) {
      checkCampaignExpiry(event.getResponse());
    }
  }

  /**
   * Switches to the chosen campaign: it stops paging and video, resets sorting to standard,
   * selects the slider item and reloads products.
   */
  public void onEvent(@NonNull SliderCampaignClickedEvent event) {
    animateOnExit = false;

    startFromFirstPage();

    // send signal to stop playing video if there's any
    EventBus.getDefault().post(new PauseVideoEvent());

    currentCampaign = event.getCampaign();
    currentCampaignHeaderBinder.refresh(currentCampaign);
    mThemeDayHeaderBinder.refresh(currentCampaign.themeDay);
    // Sorting is reset before refreshViews, because the request reads mSortingState.
    mSortingState.setSortType("standard");
    currentId = R.id.standard;

    startLoadingIndicators();
    refreshViews();

    currentCampaignPosition = event.getCurrentPosition();
    outerRecyclerAdapter.selectSliderItem(currentCampaignPosition);

    outerRecyclerAdapter.clear();
    // Cleared after the new request has started; the response sets it back to true.
    productsLoaded = false;
    // invalidate the option menu to recreate the menu
    supportInvalidateOptionsMenu();
  }

  /**
   * Handles both first-page and next-page responses: it stops the indicators, stores the next
   * address and shows this response's items.
   */
  public void onEvent(@NonNull ContentInfusionResponseEvent event) {
    stopLoadingIndicators();
    // Set even for a missing body, so such a response is not retried automatically.
    productsLoaded = true;

    ContentInfusionEntity response = event.getResponse();
    // Guard against an empty response body.
    if (response == null) {
      return;
    }
    // An expired campaign starts navigating away, but the rest of the method still runs.
    checkCampaignExpiry(response);
    if (response.metadata == null) {
      return;
    }
    if (response.metadata.themeday != null) {
      mThemeDayHeaderBinder.refresh(response.metadata.themeday.banner_detail);
    }
    // Dereferences currentCampaign, so a campaign must already be set when a content response
    // arrives.
    currentCampaign.sharingOptions = response.metadata.sharingOptions;
    next = response.metadata.next;
    gridItems = response.metadata.products;
    outerRecyclerAdapter.setItems(gridItems);

    // Rebuilt from this response only, so after paging it holds the latest page's products, which
    // getRandomProducts then samples.
    mProducts.clear();

    for (GridItem gridItem : gridItems) {
      // Only items of type "product" are kept; each is tagged with the campaign slug carried by
      // the event.
      if (gridItem.getContentType().equals("product")) {
        Product product = (Product) gridItem.getContent();
        product.campaignSlug = event.getCampaignSlug();
        mProducts.add(product);
      }
    }
  }

  /**
   * Leaves the screen and shows a toast for each CAMPAIGN_EXPIRED error in the response; other
   * errors are ignored.
   */
  public void checkCampaignExpiry(BaseEntity response) {
    if (response.errors != null) {
      for (ApiError error : response.errors) {
        if (error.errorCode.equals("CAMPAIGN_EXPIRED")) {
          NavigationHelper.navigateUpAndFinish(this);

          Toast.makeText(this, R.string.campaign_expired, Toast.LENGTH_LONG).show();

        }
      }
    }
  }

  /**
   * A missing body, metadata or campaign list leaves the slider unchanged.
   */
  public void onEvent(@NonNull CurrentCampaignResponseEvent event) {
    CurrentCampaignsEntity response = event.getResponse();
    if (response == null) {
      return;
    }

    CurrentCampaigns metadata = response.metadata;
    if (metadata == null) {
      return;
    }

    List<Campaign> campaigns = metadata.current;
    if (campaigns == null) {
      return;
    }

    // Set the current selected position when the result arrives.
    if (currentCampaign != null) {
      // If no campaign has the same navigation_url, the previous position is kept; if the current
      // campaign is the third one, the slider selects index 2.
      for (int i = 0; i < campaigns.size(); i++) {
        Campaign campaign = campaigns.get(i);
        if (currentCampaign.navigation_url.equals(campaign.navigation_url)) {
          // Save the position.
          currentCampaignPosition = i;
          break;
        }
      }
    }

    outerRecyclerAdapter.setCampaigns(campaigns);
    outerRecyclerAdapter.selectSliderItem(currentCampaignPosition);
  }

  /**
   * Adds one impression; reaching exactly 20 sends the batch.
   */
  @SuppressWarnings("unused")
  public void onEvent(TrackProductListImpressionEvent event) {
    mProductsTrackingData.add(event.getProduct());
    if (mProductsTrackingData.size() == MAX_PRODUCT_PATCH_SIZE) {
      logProductPatch();
    }
  }

  /**
   * Sends the collected impressions with the campaign name, or with null when no campaign is
   * known, then empties the batch.
   */
  public void logProductPatch() {
    String campaignName = currentCampaign != null ? currentCampaign.name : null;
    DraveriaTracker.sendProductListImpressionECommerceEvent(mContext, mProductsTrackingData, campaignName);
    mProductsTrackingData.clear();
  }


  /**
   * On each connectivity change, retries whatever is missing: the campaign, the first page or the
   * next page, each behind its own loading flag.
   */
  @Override
  public void updateNetworkIndicator(boolean isOnline) {
    notifyOfflineView(isOnline);
    // reload failed data
    if (currentCampaign == null) {
      loadData(getIntent());
    }
    if (!productsLoaded && !isLoading) {
      loadProductList();
    }
    if (next != null && !nextIsLoading) {
      loadProductsByPage();
    }
  }

  /**
   * Rebinds both header binders to the same header view.
   */
  @SuppressWarnings("unused")
  public void onEvent(BindHeaderEvent event) {
    currentCampaignHeaderBinder.bindView(headerView);
    mThemeDayHeaderBinder.bindView(headerView);
  }

  /**
   * Errors from every request end up in onErrorResponse.
   */
  @SuppressWarnings("unused")
  public void onEvent(@NonNull NetworkErrorEvent event) {
    onErrorResponse(event.getError());
  }

  @SuppressWarnings("unused")
  public void onEvent(SliderAllClickedEvent event) {
    onBackPressed();
  }

  private void notifyOfflineView(boolean isOnline) {
    Log.d(TAG, "Offline message:" + isOnline);
    offlineView.setVisibility(isOnline ? View.GONE : View.VISIBLE);
  }

  /**
   * Resets paging and the list, pauses video, stores the sort type before loadProductList reads
   * it, tracks the choice, and scrolls back to the top.
   */
  private void handleSortingSelected(@NonNull MenuItem item, @NonNull @Constants.SortingType String sortType) {
    startFromFirstPage();
    startLoadingIndicators();
    outerRecyclerAdapter.clear();
    recyclerView.removeAllViews();

    // send signal to stop playing video if there's any.
    EventBus.getDefault().post(new PauseVideoEvent());

    mSortingState.setSortType(sortType);
    item.setChecked(true);
    loadProductList();
    DraveriaTracker.sendEventSorting(this, sortType);
    recyclerView.scrollToPosition(0);
  }

  /**
   * Fetches the current campaigns for the slider, cancelling any earlier request; a cancelled
   * failure is ignored.
   */
  private void loadCurrentCampaigns() {
    startLoadingIndicators();
    if (currentCampaignsEntityCall != null && !currentCampaignsEntityCall.isCanceled()) {
      currentCampaignsEntityCall.cancel();
    }
    currentCampaignsEntityCall =
        RetrofitClient.getInterface(getApplication()).newAndCurrent();
    currentCampaignsEntityCall.enqueue(new Callback<CurrentCampaignsEntity>() {
      @Override
      public void onResponse(Call<CurrentCampaignsEntity> call,
          Response<CurrentCampaignsEntity> response) {
        EventBus.getDefault().post(new CurrentCampaignResponseEvent(response.body()));
      }

      @Override
      public void onFailure(Call<CurrentCampaignsEntity> call, Throwable t) {
        if (!call.isCanceled()) {
          EventBus.getDefault().post(new NetworkErrorEvent(t));
        }
      }
    });
  }

  private void refreshToolbar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null && this.currentCampaign != null) {
      actionBar.setTitle(this.currentCampaign.name);
    }
  }

  /**
   * Sets the title and requests the first page for currentCampaign.
   */
  private void refreshViews() {
    refreshToolbar();
    loadProductList();
  }

  /**
   * A deep link target always loads its campaign, even if one is already set; otherwise the sale
   * id extra is used, but only while no campaign is known.
   */
  private void loadData(@Nullable Intent inputIntent) {
    if (inputIntent == null) {
      MessageUtils.showErrorMessage(mContext, getSnackBarParent(), null);
      return;
    }
    Uri targetUri = AppLinks.getTargetUrl(inputIntent);
    if (targetUri != null) {
      String campaignSlug = DraveriaProtocolUriParser.parseForCampaignSlug(targetUri);
      String tcParam = DraveriaProtocolUriParser.parseForTcParam(targetUri);
      loadCampaign(campaignSlug, tcParam);
    } else if (currentCampaign == null) {
      // load data from intent
      final Bundle extras = inputIntent.getExtras() != null ? inputIntent.getExtras() : new Bundle();
      loadCampaign(extras.getString(Constants.INTENT_EXTRA_SALE_ID), null);
    }
  }

  /**
   * Starts a campaign details request unless one is running; a null sale id only shows an error.
   */
  private void loadCampaign(@Nullable String saleId, @Nullable String tcParam) {
    if (saleId == null) {
      MessageUtils.showErrorMessage(mContext, getSnackBarParent(), null);
      return;
    }
    if (!isCampaignLoading) {
      isCampaignLoading = true;
      campaignDataEntityCall = RetrofitClient.getInterface(getApplication())
          .campaignDetails(saleId, tcParam);
      campaignDataEntityCall.enqueue(new Callback<CampaignDataEntity>() {
        @Override
        public void onResponse(final Call<CampaignDataEntity> call,
                               final Response<CampaignDataEntity> response) {
          EventBus.getDefault().post(new CampaignResponseEvent(response.body()));
          isCampaignLoading = false;
        }

        @Override
        public void onFailure(final Call<CampaignDataEntity> call, final Throwable throwable) {
          if (!call.isCanceled()) {
            EventBus.getDefault().post(new NetworkErrorEvent(throwable));
            isCampaignLoading = false;
          }
        }
      });
    }
  }

  /**
   * Resets the header and video, then either finishes at once with a fade or hands over to
   * onBackReady.
   */
  @Override
  public void onBackPressed() {
    getSupportFragmentManager().beginTransaction().commitAllowingStateLoss();
    currentCampaignHeaderBinder.reset();
    // send signal to stop playing video if there's any and reset video.
    EventBus.getDefault().post(new ResetVideoEvent());
    // send event to force parent views that they should forgot their WebView parents.
    EventBus.getDefault().post(new ForceResetVideoEvent());

    // In landscape, or after the slider has switched campaigns, the return transition is skipped
    // and the screen fades out.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
        || !animateOnExit) {
      finish();
      overridePendingTransition(R.anim.no_animation, R.anim.pdp_fade_out);

      return;
    }
    onBackReady();
  }

  /**
   * Fades out the list and progress bar, lets both binders handle back, then runs the default back
   * behaviour; nothing happens when Utils.canShowDialog returns false.
   */
  public void onBackReady() {
    if (Utils.canShowDialog(this)) {
      recyclerView.animate().alpha(0).start();
      currentCampaignHeaderBinder.onBackPressed();
      mThemeDayHeaderBinder.onBackPressed();
      progressBar.animate().alpha(0).start();
      super.onBackPressed();
    }
  }

  /**
   * Resumes the postponed enter transition the first time the view is about to draw.
   */
  private void scheduleStartPostponedTransition(@NonNull final View sharedElement) {
    sharedElement.getViewTreeObserver().addOnPreDrawListener(
        new ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            // The listener removes itself, so it runs once; returning false cancels that one
            // drawing pass.
            sharedElement.getViewTreeObserver().removeOnPreDrawListener(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
              startPostponedEnterTransition();
            }
            return false;
          }
        });
  }

  /**
   * Shows the push bar only when the manager allows it; each button dismisses it and reports
   * acceptance or denial to the manager and the tracker.
   */
  private void triggerPushBar() {
    if (pushNotificationBarManager.shouldShow()) {
      Log.d("Push_bar", "show");
      final SnackBar snackBar = SnackBar.make(recyclerView, R.layout.push_bar);
      View snackBarView = snackBar.getView();
      snackBarView.findViewById(R.id.settings_btn).setOnClickListener(view -> {
            snackBar.dismiss();
            pushNotificationBarManager.onUserAcceptance();
            DraveriaTracker.sendSnackBarOKEvent(this);
          }
      );
      snackBarView.findViewById(R.id.dismiss_btn).setOnClickListener(view -> {
            snackBar.dismiss();
            pushNotificationBarManager.onUserDenial();
            DraveriaTracker.sendSnackBarCloseEvent(this);

          }
      );
      snackBar.show();
      DraveriaTracker.sendSnackBarImpressionEvent(this);
    }
  }

  /**
   * A detail screen target clears the transition cache first, and a target that is this activity
   * finishes the current instance before the new one starts.
   */
  @Override
  public void onEvent(@NonNull DeepLinkResolvedEvent event) {
    Intent intent = event.getIntent();
    ComponentName componentName = intent.getComponent();
    if (componentName.getClassName().contains(ProductDetailsActivity.class.getSimpleName())) {
      pdpTransitionCache.invalidate();
    }
    if (componentName.getClassName().contains(ProductListActivity.class.getSimpleName())) {
      finish();
    }
    startActivity(intent);
  }

  /**
   * When a deep link cannot be resolved, its source URI is opened with a plain view intent.
   */
  public void onEvent(@NonNull DeepLinkErrorEvent event) {
    Uri uri = event.getSourceUri();
    if (uri != null) {
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      startActivity(intent);
    }
  }

  public void onEvent(@NonNull UserConfigEvent event) {
    handleUserConfigsEvent(event, mCoordinatorLayout);
  }

  /**
   * Empty, so calls to it leave this activity running.
   */
  @Override
  public void finishWithTransition() {
    // no transition required
  }

}
