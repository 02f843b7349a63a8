/*
 * Gives typed access to many views inside a layout whose root is a CoordinatorLayout: an app bar,
 * banner views, a scroll view, texts, images, a slider, a RecyclerView, ConstraintLayout helpers
 * and a nested ErrorCardBinding. inflate builds the tree from StringIds.product_detail_4, attaches
 * it when asked, and passes the root to bind. bind checks its required children in a fixed order
 * and also collects three optional helpers that may be absent. It either calls the private
 * constructor or throws a NullPointerException naming the first absent required id. Fields hold
 * only references, set once.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ErrorCardBinding;
import app.nav.ColorIds;
import app.nav.StringIds;

import com.callaria.android.banner.LatestPriceBannerView;
import com.callaria.android.view.ExpandableTextView;
import com.callaria.android.view.NewShoppableImageView;

import de.draveria.shared.view.HeaderBarBannerView;
import de.draveria.shared.view.HomeSliderView;
import de.draveria.shared.view.LoadingIndicator;
import de.draveria.shared.view.DraveriaAppBarLayout;

/**
 * This class allows to access views directly without casting.
 */
public final class ProductDetailBinding4 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DraveriaAppBarLayout appBarLayout;

  /**
   * Null when the layout has no view with id ColorIds.barrier; bind does not fail on its absence,
   * so callers must check it before use.
   */
  @Nullable
  public final Barrier barrier;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final View contentSpacer;

  /**
   * May be null, like barrier and guideline: bind looks it up without recording its id, so its
   * absence never triggers the exception.
   */
  @Nullable
  public final Group contentGroup;

  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final HeaderBarBannerView headerBannerView;

  /**
   * Built by ErrorCardBinding.bind over the view with id ColorIds.header.
   */
  @NonNull
  public final ErrorCardBinding headerBinding;

  @NonNull
  public final LatestPriceBannerView latestPriceBanner;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final NewShoppableImageView shoppableImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final HomeSliderView sliderView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView priceText;

  /**
   * Unlike barrier, this Barrier is required; a layout without ColorIds.second_barrier makes bind
   * throw.
   */
  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null when the layout has no view with id ColorIds.guideline.
   */
  @Nullable
  public final Guideline guideline;

  /**
   * Required, unlike contentGroup; it is the last view bind checks.
   */
  @NonNull
  public final Group secondaryGroup;

  /**
   * Arguments arrive in lookup order, not field order, and the assignments below match by name.
   * Adding a view means extending this list, the call in bind and the fields together.
   */
  private ProductDetailBinding4(@NonNull CoordinatorLayout rootView,
      @NonNull DraveriaAppBarLayout appBarLayout, @Nullable Group contentGroup,
      @NonNull ErrorCardBinding headerBinding, @NonNull HeaderBarBannerView headerBannerView,
      @Nullable Barrier barrier, @NonNull LatestPriceBannerView latestPriceBanner,
      @NonNull LoadingIndicator loadingIndicator, @NonNull View contentSpacer,
      @NonNull ExpandableTextView expandableText, @NonNull CoordinatorLayout container,
      @NonNull NestedScrollView scrollView, @NonNull View separator,
      @NonNull TextView titleText, @NonNull NewShoppableImageView shoppableImage,
      @NonNull View shadowView, @NonNull ImageView badgeImage, @NonNull View overlayView,
      @NonNull HomeSliderView sliderView, @NonNull FrameLayout frameContainer,
      @NonNull TextView priceText, @NonNull Barrier secondBarrier, @NonNull TextView subtitleText,
      @NonNull RecyclerView recyclerView, @Nullable Guideline guideline,
      @NonNull Group secondaryGroup) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.container = container;
    this.contentSpacer = contentSpacer;
    this.contentGroup = contentGroup;
    this.expandableText = expandableText;
    this.headerBannerView = headerBannerView;
    this.headerBinding = headerBinding;
    this.latestPriceBanner = latestPriceBanner;
    this.loadingIndicator = loadingIndicator;
    this.scrollView = scrollView;
    this.separator = separator;
    this.shoppableImage = shoppableImage;
    this.titleText = titleText;
    this.shadowView = shadowView;
    this.badgeImage = badgeImage;
    this.overlayView = overlayView;
    this.sliderView = sliderView;
    this.frameContainer = frameContainer;
    this.priceText = priceText;
    this.secondBarrier = secondBarrier;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.guideline = guideline;
    this.secondaryGroup = secondaryGroup;
  }

  /**
   * Returns the CoordinatorLayout given to the constructor, the same object as container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null. The root is attached before bind, so a
    // bind failure leaves it in the parent.
    View root = inflater.inflate(StringIds.product_detail_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding4 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = ColorIds.app_bar_layout;
      DraveriaAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Optional lookups pass their id directly instead of through id. A missing optional view
      // therefore leaves id unchanged, and it can never be the id named in the error.
      Group contentGroup = ViewBindings.findChildViewById(rootView, ColorIds.content_group);

      id = ColorIds.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Any exception from the nested bind passes out unchanged, before the later required views
      // are checked.
      ErrorCardBinding headerBinding = ErrorCardBinding.bind(headerView);

      id = ColorIds.header_banner_view;
      HeaderBarBannerView headerBannerView = ViewBindings.findChildViewById(rootView, id);
      if (headerBannerView == null) {
        break missingId;
      }

      // A null result is kept and stored; only required lookups break out of the block.
      Barrier barrier = ViewBindings.findChildViewById(rootView, ColorIds.barrier);

      id = ColorIds.latest_price_banner;
      LatestPriceBannerView latestPriceBanner = ViewBindings.findChildViewById(rootView, id);
      if (latestPriceBanner == null) {
        break missingId;
      }

      id = ColorIds.loading_indicator;
      LoadingIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = ColorIds.content_spacer;
      View contentSpacer = ViewBindings.findChildViewById(rootView, id);
      if (contentSpacer == null) {
        break missingId;
      }

      id = ColorIds.expandable_text;
      ExpandableTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      // The cast runs after seven required lookups succeed; a root of another type then throws
      // ClassCastException instead of the missing-id error.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = ColorIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ColorIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ColorIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ColorIds.shoppable_image;
      NewShoppableImageView shoppableImage = ViewBindings.findChildViewById(rootView, id);
      if (shoppableImage == null) {
        break missingId;
      }

      id = ColorIds.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = ColorIds.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ColorIds.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ColorIds.slider_view;
      HomeSliderView sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }

      id = ColorIds.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ColorIds.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ColorIds.second_barrier;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = ColorIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ColorIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Optional like contentGroup and barrier; a null result flows straight into the constructor.
      Guideline guideline = ViewBindings.findChildViewById(rootView, ColorIds.guideline);

      id = ColorIds.secondary_group;
      Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGroup == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object, stored as rootView
      // and as container.
      return new ProductDetailBinding4((CoordinatorLayout) rootView, appBarLayout, contentGroup,
          headerBinding, headerBannerView, barrier, latestPriceBanner, loadingIndicator,
          contentSpacer, expandableText, container, scrollView, separator, titleText,
          shoppableImage, shadowView, badgeImage, overlayView, sliderView, frameContainer,
          priceText, secondBarrier, subtitleText, recyclerView, guideline, secondaryGroup);
    }
    // Only the break path reaches here. If every required view exists except ColorIds.price_text,
    // for example, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
