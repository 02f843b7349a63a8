/*
 * Binds a FrameLayout screen holding a loading indicator, a RecyclerView, an app bar, a
 * promotional bar and a swipe-refresh layout, plus one included layout. The included layout is
 * found as a plain View and wrapped in its own binding. inflate creates the tree, optionally with
 * no parent, and passes the root to bind. bind checks six child IDs in a fixed order and throws on
 * the first that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.android.presentation.fragments.callbacks.WwSwipeRefreshLayout;
import de.draveria.android.view.TopPromotionalBarView;
import de.draveria.shared.view.LoadingIndicator;
import de.draveria.shared.view.DraveriaAppBarLayout;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;
import app.binding.ErrorCardBinding;

public final class PromoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding for the included layout. Its inner views are reached through that
   * binding's fields.
   */
  @NonNull
  public final ErrorCardBinding includedLayout;

  @NonNull
  public final DraveriaAppBarLayout appBarLayout;

  @NonNull
  public final TopPromotionalBarView topPromotionalBar;

  /**
   * Bound with a custom swipe-refresh type, so the view with this ID must be of that class or the
   * inferred cast fails.
   */
  @NonNull
  public final WwSwipeRefreshLayout swipeRefreshLayout;

  private PromoListBinding(@NonNull FrameLayout root, @NonNull LoadingIndicator loadingIndicator,
      @NonNull RecyclerView recyclerView, @NonNull ErrorCardBinding includedLayout,
      @NonNull DraveriaAppBarLayout appBarLayout, @NonNull TopPromotionalBarView topPromotionalBar,
      @NonNull WwSwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
    this.includedLayout = includedLayout;
    this.appBarLayout = appBarLayout;
    this.topPromotionalBar = topPromotionalBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PromoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, the explicit addView below needs
    // parent to be non-null.
    View root = inflater.inflate(ResourceIdsTertiary.promoList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoListBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in order and stop at the first null. For example, if the app bar is
    // missing, id equals appBarLayout when control leaves the block.
    missingId: {
      id = ResourceIdsPrimary.promoLoadingIndicator;
      LoadingIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.promoRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.errorCard;
      // Only the included layout's root is checked here. Its contents are handled by
      // ErrorCardBinding.bind, which runs before the remaining lookups.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      ErrorCardBinding binding__includedLayout = ErrorCardBinding.bind(includedLayout);

      id = ResourceIdsPrimary.appBarLayout;
      DraveriaAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.topPromotionalBar;
      TopPromotionalBarView topPromotionalBar = ViewBindings.findChildViewById(rootView, id);
      if (topPromotionalBar == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.promoSwipeRefreshLayout;
      WwSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // No field aliases the root. A root that is not a FrameLayout throws ClassCastException at
      // this cast.
      return new PromoListBinding((FrameLayout) rootView, loadingIndicator, recyclerView,
          binding__includedLayout, appBarLayout, topPromotionalBar, swipeRefreshLayout);
    }
    // id holds the ID of the failed lookup, which getResourceName turns into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
