/*
 * Binds a large screen layout whose root is a CoordinatorLayout to typed, final fields. The fields
 * cover text, image, guideline, group, scrolling, paging and refresh widgets, plus four included
 * sub-layouts, each wrapped in its own binding class. inflate and inflateWithParent only build the
 * view tree; every lookup happens in bind, which walks a fixed sequence of ids. bind either
 * constructs the binding or throws naming the first id absent from the tree. Nested bindings are
 * created in the middle of that sequence, as soon as their included view is found, before later
 * ids are checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ErrorCardBinding;
import com.github.florent37.expansionpanel.viewgroup.ExpansionsViewGroupLinearLayout;
import de.draveria.shared.view.HomeSliderView;
import de.draveria.shared.view.LoadingIndicator;
import de.draveria.shared.view.ScalablePhotoView;
import de.draveria.shared.view.DraveriaAppBarLayout;
import de.draveria.shared.view.WwViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class CoordinatorHomeBinding implements ViewBinding {
  /**
   * The same object as innerCoordinator; getRoot exposes it with the CoordinatorLayout type.
   */
  private final CoordinatorLayout rootView;

  public final DraveriaAppBarLayout appBarLayout;

  public final Barrier contentBarrier;

  public final ConstraintLayout contentLayout;

  /**
   * Not a separate child: bind assigns the root view itself to this field.
   */
  public final CoordinatorLayout innerCoordinator;

  /**
   * A nested binding whose own fields point into the included layout found during bind, rather
   * than a plain view.
   */
  public final FlowInfoBinding includedBanner;

  public final ErrorCardBinding includedToolbar;

  public final Guideline topGuideline;

  public final Group arrowGroup;

  public final Group buttonGroup;

  public final Group detailsGroup;

  public final Group refreshGroup;

  public final ImageTextBinding2 includedHeader;

  public final ImageView leftArrow;

  public final ImageView rightArrow;

  public final LinearLayout footerLayout;

  public final LinearLayout optionsLayout;

  public final LoadingIndicator loadingIndicator;

  public final NestedScrollView scrollView;

  public final ProgressBar loadingBar;

  public final ScalablePhotoView photoView;

  public final ExpansionsViewGroupLinearLayout expansionsGroup;

  public final HomeSliderView sliderView;

  public final View dividerView;

  public final View footerDivider;

  public final View shadowView;

  public final View spacerView;

  public final ExpansionPanelBinding includedFooter;

  public final TextView badgeView;

  public final TextView caption;

  public final TextView countView;

  public final TextView descriptionView;

  public final TextView discountView;

  public final TextView errorText;

  public final TextView infoView;

  public final TextView labelView;

  public final TextView priceLabel;

  public final TextView priceView;

  public final TextView sliderCaption;

  public final TextView stockView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final SwipeRefreshLayout refreshLayout;

  public final View separatorView;

  public final Guideline centerGuideline;

  public final Button submitButton;

  public final WwViewPager sliderPager;

  /**
   * Many parameters share a type, such as TextView, View or Group, and the order here differs from
   * the field declaration order. Swapping two same-typed arguments in the call in bind would
   * compile and silently wire the wrong views, so any added field must be matched by position in
   * both places.
   */
  private CoordinatorHomeBinding(final CoordinatorLayout rootView,
      final CoordinatorLayout innerCoordinator, final View shadowView,
      final View separatorView, final View footerDivider,
      final DraveriaAppBarLayout appBarLayout, final TextView titleView,
      final ScalablePhotoView photoView, final TextView descriptionView,
      final TextView labelView, final Barrier contentBarrier,
      final ConstraintLayout contentLayout, final View spacerView,
      final TextView countView, final Group detailsGroup,
      final TextView discountView, final Group arrowGroup,
      final TextView badgeView,
      final SwipeRefreshLayout refreshLayout, final Button submitButton,
      final LinearLayout footerLayout, final TextView subtitleView,
      final TextView priceView,
      final TextView priceLabel, final TextView stockView,
      final LinearLayout optionsLayout,
      final Group buttonGroup, final NestedScrollView scrollView,
      final ExpansionsViewGroupLinearLayout expansionsGroup,
      final ErrorCardBinding includedToolbar, final TextView infoView,
      final View dividerView, final ExpansionPanelBinding includedFooter,
      final LoadingIndicator loadingIndicator, final ProgressBar loadingBar,
      final FlowInfoBinding includedBanner,
      final WwViewPager sliderPager, final TextView caption,
      final Group refreshGroup, final Guideline centerGuideline,
      final ImageTextBinding2 includedHeader, final TextView errorText,
      final TextView sliderCaption, final ImageView leftArrow,
      final ImageView rightArrow, final HomeSliderView sliderView,
      final Guideline topGuideline) {
    this.rootView = rootView;
    this.innerCoordinator = innerCoordinator;
    this.shadowView = shadowView;
    this.separatorView = separatorView;
    this.footerDivider = footerDivider;
    this.appBarLayout = appBarLayout;
    this.titleView = titleView;
    this.photoView = photoView;
    this.descriptionView = descriptionView;
    this.labelView = labelView;
    this.contentBarrier = contentBarrier;
    this.contentLayout = contentLayout;
    this.spacerView = spacerView;
    this.countView = countView;
    this.detailsGroup = detailsGroup;
    this.discountView = discountView;
    this.arrowGroup = arrowGroup;
    this.badgeView = badgeView;
    this.refreshLayout = refreshLayout;
    this.submitButton = submitButton;
    this.footerLayout = footerLayout;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.priceLabel = priceLabel;
    this.stockView = stockView;
    this.optionsLayout = optionsLayout;
    this.buttonGroup = buttonGroup;
    this.scrollView = scrollView;
    this.expansionsGroup = expansionsGroup;
    this.includedToolbar = includedToolbar;
    this.infoView = infoView;
    this.dividerView = dividerView;
    this.includedFooter = includedFooter;
    this.loadingIndicator = loadingIndicator;
    this.loadingBar = loadingBar;
    this.includedBanner = includedBanner;
    this.sliderPager = sliderPager;
    this.caption = caption;
    this.refreshGroup = refreshGroup;
    this.centerGuideline = centerGuideline;
    this.includedHeader = includedHeader;
    this.errorText = errorText;
    this.sliderCaption = sliderCaption;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.sliderView = sliderView;
    this.topGuideline = topGuideline;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller is expected to place getRoot() into a window or hierarchy
   * itself.
   */
  public static CoordinatorHomeBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static CoordinatorHomeBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned view is the layout root, not parent.
    // Attaching, when requested, happens by the explicit addView below.
    View root = inflater.inflate(ResourceIdsTertiary.coordinatorHome, parent, false);
    // Requires a non-null parent when attachToParent is true; inflate passes null only together
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CoordinatorHomeBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Any lookup that returns null breaks out of this labeled block, leaving id at the value just
    // tried, and the code after the block turns that id into the exception message. For example,
    // if submitButton and loadingBar exist but title does not, id is ResourceIdsPrimary.title when
    // the throw runs, even if later ids are also missing.
    missingId: {
      id = ResourceIdsPrimary.submitButton;
      // Each cast from the View returned by findChildViewById throws ClassCastException, not the
      // NullPointerException below, if the layout puts a different widget class at this id.
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.loadingBar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.detailsGroup;
      Group detailsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.priceView;
      TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.endGuideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.includedStatus;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The included view is handed to its own binding class, which resolves that sub-layout's
      // children. Any exception it throws propagates from here before the remaining ids are
      // checked. If a later lookup fails, this nested binding is dropped with the other locals.
      ErrorCardBinding binding_includedToolbar = ErrorCardBinding.bind(includedToolbar);

      id = ResourceIdsPrimary.divider;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.loadingIndicator;
      LoadingIndicator loadingIndicator = (LoadingIndicator) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.appBarLayout;
      DraveriaAppBarLayout appBarLayout = (DraveriaAppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.badge;
      TextView badgeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.count;
      TextView countView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.contentBarrier;
      Barrier contentBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.homeHeader;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // Same pattern as the status include above: the header include is found as a plain View and
      // then wrapped, so ImageTextBinding2 owns the lookup of its children.
      ImageTextBinding2 binding_includedHeader = ImageTextBinding2.bind(includedHeader);

      id = ResourceIdsPrimary.includedFooter;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // The footer include is wrapped as an ExpansionPanelBinding at the point it is found, before
      // the remaining plain views are looked up.
      ExpansionPanelBinding binding_includedFooter = ExpansionPanelBinding.bind(footerView);

      id = ResourceIdsPrimary.description;
      TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.photoView;
      ScalablePhotoView photoView = (ScalablePhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.labelView;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.expansionsGroup;
      ExpansionsViewGroupLinearLayout expansionsGroup =
          (ExpansionsViewGroupLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expansionsGroup == null) {
        break missingId;
      }

      // The root serves as innerCoordinator; the cast throws ClassCastException if the inflated
      // root is not a CoordinatorLayout.
      CoordinatorLayout innerCoordinator = (CoordinatorLayout) rootView;

      id = ResourceIdsPrimary.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.price;
      TextView infoView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.includedBanner;
      View bannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (bannerInfo == null) {
        break missingId;
      }
      // The banner include is wrapped immediately, so a failure inside FlowInfoBinding.bind
      // surfaces before the slider, caption and remaining lookups run.
      FlowInfoBinding binding_includedBanner = FlowInfoBinding.bind(bannerInfo);

      id = ResourceIdsPrimary.sliderPager;
      WwViewPager sliderPager = (WwViewPager) ViewBindings.findChildViewById(rootView, id);
      if (sliderPager == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.priceLabel;
      TextView priceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.discount;
      TextView discountView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.optionsLayout;
      LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.stock;
      TextView stockView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stockView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.buttonGroup;
      Group buttonGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.shadow;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.sliderView;
      HomeSliderView sliderView = (HomeSliderView) ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.sliderCaption;
      TextView sliderCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderCaption == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.leftArrow;
      ImageView leftArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.rightArrow;
      ImageView rightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.arrowGroup;
      Group arrowGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (arrowGroup == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.topGuideline;
      Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.swipeRefresh;
      // Found through findChildViewById under rootView, so this refresh container is a descendant
      // of the coordinator root rather than the root itself.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.refreshGroup;
      Group refreshGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (refreshGroup == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the order the lookups ran in. The
      // four nested bindings are passed as already-built binding objects, not raw views.
      return new CoordinatorHomeBinding((CoordinatorLayout) rootView, innerCoordinator, shadowView,
          separatorView, footerDivider, appBarLayout, titleView, photoView, descriptionView,
          labelView, contentBarrier, contentLayout, spacerView, countView, detailsGroup,
          discountView, arrowGroup, badgeView, refreshLayout,
          submitButton, footerLayout, subtitleView, priceView, priceLabel, stockView,
          optionsLayout, buttonGroup, scrollView, expansionsGroup, binding_includedToolbar,
          infoView, dividerView, binding_includedFooter, loadingIndicator, loadingBar,
          binding_includedBanner, sliderPager, caption,
          refreshGroup, centerGuideline, binding_includedHeader,
          errorText, sliderCaption, leftArrow, rightArrow, sliderView, topGuideline);
    }
    // Reached only through a break, so id is the first required id whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
