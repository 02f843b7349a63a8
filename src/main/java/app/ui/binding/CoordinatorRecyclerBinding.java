/*
 * Binds a CoordinatorLayout screen built around a RecyclerView inside a SwipeRefreshLayout, with
 * an app bar, a sticky header, a loading indicator and a header row. Three of its parts are
 * included layouts. Each of these is found as a plain View and wrapped by its own binding's bind
 * method, so the fields hold nested bindings rather than views. inflate creates the tree and
 * delegates to bind. bind checks fourteen child IDs in a fixed order and throws on the first one
 * missing, naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.android.view.TitleSortCdpStickyHeaderView;
import de.draveria.shared.view.LoadingIndicator;
import de.draveria.shared.view.DraveriaAppBarLayout;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;
import app.binding.ErrorCardBinding;

public final class CoordinatorRecyclerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  /**
   * Holds the same object as root, since bind fills it by casting rootView rather than by a child
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Holds a nested binding for an included layout rather than a view. Reach its views through that
   * binding's own fields.
   */
  @NonNull
  public final ErrorCardBinding includedLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView sortText;

  /**
   * Holds a nested binding built from the view found under coordinatorFilterBar, not the view
   * itself.
   */
  @NonNull
  public final LiveShoppingBannerBinding filterBar;

  @NonNull
  public final DraveriaAppBarLayout appBarLayout;

  /**
   * Holds a nested binding built from the view found under coordinatorToolbarSection.
   */
  @NonNull
  public final ImageTextBinding2 toolbarSection;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleSortCdpStickyHeaderView stickyHeader;

  private CoordinatorRecyclerBinding(@NonNull CoordinatorLayout root,
      @NonNull RecyclerView recyclerView, @NonNull LoadingIndicator loadingIndicator,
      @NonNull CoordinatorLayout coordinator, @NonNull ErrorCardBinding includedLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull View divider, @NonNull TextView sortText,
      @NonNull LiveShoppingBannerBinding filterBar, @NonNull DraveriaAppBarLayout appBarLayout,
      @NonNull ImageTextBinding2 toolbarSection,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TitleSortCdpStickyHeaderView stickyHeader) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.loadingIndicator = loadingIndicator;
    this.coordinator = coordinator;
    this.includedLayout = includedLayout;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.sortText = sortText;
    this.filterBar = filterBar;
    this.appBarLayout = appBarLayout;
    this.toolbarSection = toolbarSection;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.stickyHeader = stickyHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoordinatorRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root
    // gets none and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below. A true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(ResourceIdsTertiary.coordinatorRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, leaving id on the failing ID.
    // For example, if the divider is missing, the first six lookups succeed and id equals
    // coordinatorDivider at the throw.
    missingId: {
      id = ResourceIdsPrimary.coordinatorRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.coordinatorLoadingIndicator;
      LoadingIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which skips rootView itself, so it is cast.
      // A non-CoordinatorLayout root throws ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = ResourceIdsPrimary.errorCard;
      // Only the included layout's root view is checked for here. Whatever it contains is left to
      // ErrorCardBinding.bind on the next line.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      ErrorCardBinding binding__includedLayout = ErrorCardBinding.bind(includedLayout);

      id = ResourceIdsPrimary.coordinatorImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.coordinatorContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.coordinatorHeaderLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.coordinatorDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.coordinatorSortText;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.coordinatorFilterBar;
      View filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }
      // Runs while id still equals coordinatorFilterBar, before any later lookup.
      LiveShoppingBannerBinding binding__filterBar = LiveShoppingBannerBinding.bind(filterBar);

      id = ResourceIdsPrimary.appBarLayout;
      DraveriaAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.coordinatorToolbarSection;
      View toolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so its outcome comes before any check
      // for the swipe layout or sticky header.
      ImageTextBinding2 binding__toolbarSection = ImageTextBinding2.bind(toolbarSection);

      id = ResourceIdsPrimary.coordinatorSwipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.stickyHeader;
      TitleSortCdpStickyHeaderView stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once inside coordinator, so both fields point
      // at one object.
      return new CoordinatorRecyclerBinding((CoordinatorLayout) rootView, recyclerView,
          loadingIndicator, coordinator, binding__includedLayout, imageView, contentLayout,
          headerLayout, divider, sortText, binding__filterBar, appBarLayout, binding__toolbarSection,
          swipeRefreshLayout, stickyHeader);
    }
    // Reached only through a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
