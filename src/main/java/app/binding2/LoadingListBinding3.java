/*
 * Gives typed access to an app bar, a nested ErrorCardBinding, a progress bar, a loading
 * indicator, a FrameLayout and a RecyclerView inside a layout whose root is a CoordinatorLayout.
 * inflate builds the tree from StringIds.loading_list_3, optionally attaches it, and hands the
 * root to bind. bind checks the children in order and builds the nested binding as soon as its
 * view is found. It then either passes everything to the private constructor or throws a
 * NullPointerException naming the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ErrorCardBinding;
import app.nav.ColorIds;
import app.nav.StringIds;

import de.draveria.shared.view.LoadingIndicator;
import de.draveria.shared.view.DraveriaAppBarLayout;

/**
 * This class allows to access views directly without casting.
 */
public final class LoadingListBinding3 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DraveriaAppBarLayout appBarLayout;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * Built by ErrorCardBinding.bind over the view with id ColorIds.header.
   */
  @NonNull
  public final ErrorCardBinding headerBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  /**
   * The parameter order differs from the field order, and the assignments below match by name. Any
   * change to the call in bind must follow this parameter list, not the field list.
   */
  private LoadingListBinding3(@NonNull CoordinatorLayout rootView,
      @NonNull DraveriaAppBarLayout appBarLayout, @NonNull ErrorCardBinding headerBinding,
      @NonNull ProgressBar progressBar, @NonNull LoadingIndicator loadingIndicator,
      @NonNull CoordinatorLayout container, @NonNull FrameLayout frameContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.headerBinding = headerBinding;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.frameContainer = frameContainer;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // and the root is added before bind runs.
    View root = inflater.inflate(StringIds.loading_list_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingListBinding3 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = ColorIds.app_bar_layout;
      DraveriaAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ColorIds.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception from it passes out
      // unchanged, and none of the later ids are checked.
      ErrorCardBinding headerBinding = ErrorCardBinding.bind(headerView);

      id = ColorIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ColorIds.loading_indicator;
      LoadingIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The cast sits between the indicator and frame lookups. A root that is not a
      // CoordinatorLayout throws ClassCastException once the first four lookups succeed.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = ColorIds.loading_list_frame;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ColorIds.loading_list_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LoadingListBinding3((CoordinatorLayout) rootView, appBarLayout, headerBinding,
          progressBar, loadingIndicator, container, frameContainer, recyclerView);
    }
    // If only the RecyclerView is absent, for example, id is ColorIds.loading_list_recycler, and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
