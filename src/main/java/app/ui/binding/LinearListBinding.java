/*
 * Binds a list screen whose root is a LinearLayoutCompat to typed, final fields. The fields cover
 * an app bar, a frame, a RecyclerView inside a SwipeRefreshLayout, a progress bar and four
 * included sub-layouts. Each sub-layout is wrapped by its own binding class as soon as its view is
 * found. inflate and inflateWithParent only create the tree; bind resolves every required id in a
 * fixed order and either builds the binding or throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ErrorCardBinding;
import de.draveria.shared.view.DraveriaAppBarLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class LinearListBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is not also exposed under a second public name; getRoot is
   * the only way to reach it.
   */
  private final LinearLayoutCompat rootView;

  public final DraveriaAppBarLayout appBarLayout;

  public final FrameLayout frameLayout;

  /**
   * This and the next three fields hold nested binding objects built from included layouts, so
   * callers reach the sub-layout's views through them.
   */
  public final ButtonsBinding includedHeader;

  public final CartBinding includedEmpty;

  public final ErrorCardBinding includedStatus;

  public final ImageTextBinding2 includedToolbar;

  public final LinearLayout listLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  private LinearListBinding(final LinearLayoutCompat rootView,
      final DraveriaAppBarLayout appBarLayout, final FrameLayout frameLayout,
      final ButtonsBinding includedHeader, final CartBinding includedEmpty,
      final ErrorCardBinding includedStatus,
      final ImageTextBinding2 includedToolbar, final LinearLayout listLayout,
      final ProgressBar progressBar, final RecyclerView recyclerView,
      final SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.includedHeader = includedHeader;
    this.includedEmpty = includedEmpty;
    this.includedStatus = includedStatus;
    this.includedToolbar = includedToolbar;
    this.listLayout = listLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller places getRoot() into its
   * hierarchy.
   */
  public static LinearListBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static LinearListBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(ResourceIdsTertiary.linearList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearListBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // A failed lookup breaks out with id still set to that lookup's id; for example, if listLayout
    // exists but includedHeader does not, the message names the includedHeader entry.
    missingId: {
      id = ResourceIdsPrimary.listLayout;
      LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.includedHeader;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // The included view is passed to its own binding class; an exception from that call
      // propagates from here before the toolbar and later ids are checked.
      ButtonsBinding binding_includedHeader = ButtonsBinding.bind(includedHeader);

      id = ResourceIdsPrimary.includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      ImageTextBinding2 binding_includedToolbar = ImageTextBinding2.bind(includedToolbar);

      id = ResourceIdsPrimary.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.includedEmpty;
      View includedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includedEmpty == null) {
        break missingId;
      }
      // The empty-state include is wrapped on the spot; if a later lookup fails, this nested
      // binding is discarded along with the other locals.
      CartBinding binding_includedEmpty = CartBinding.bind(includedEmpty);

      id = ResourceIdsPrimary.includedStatus;
      View includedStatus = ViewBindings.findChildViewById(rootView, id);
      if (includedStatus == null) {
        break missingId;
      }
      ErrorCardBinding binding_includedStatus = ErrorCardBinding.bind(includedStatus);

      id = ResourceIdsPrimary.appBarLayout;
      DraveriaAppBarLayout appBarLayout = (DraveriaAppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayoutCompat.
      // The arguments follow the constructor's parameter order, with nested bindings passed where
      // their fields expect them.
      return new LinearListBinding((LinearLayoutCompat) rootView, appBarLayout, frameLayout,
          binding_includedHeader, binding_includedEmpty, binding_includedStatus,
          binding_includedToolbar, listLayout, progressBar, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
