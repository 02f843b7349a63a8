/*
 * Binds a constraint layout holding an app bar, a RecyclerView, a LoadingIndicator and an included
 * status panel. inflate builds it from StringIds.loadingList and hands the root to bind, which
 * finds the list, indicator, app bar and status panel view in that order. The status panel view is
 * then bound with ErrorCardBinding.bind, so the holder exposes it as a nested binding rather than
 * a plain view. container is the root itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.LoadingIndicator;
import de.draveria.shared.view.DraveriaAppBarLayout;
import app.binding.ErrorCardBinding;
import app.nav.ColorIds;
import app.nav.StringIds;

public final class LoadingListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraveriaAppBarLayout appBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  /**
   * A nested binding built from the view found under ColorIds.loadingListStatusPanel; reach the
   * panel's views through this object.
   */
  @NonNull
  public final ErrorCardBinding statusPanel;

  private LoadingListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull DraveriaAppBarLayout appBar, @NonNull ConstraintLayout container,
      @NonNull RecyclerView list, @NonNull LoadingIndicator loadingIndicator,
      @NonNull ErrorCardBinding statusPanel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.list = list;
    this.loadingIndicator = loadingIndicator;
    this.statusPanel = statusPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(StringIds.loadingList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ColorIds.loadingListList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ColorIds.loadingListIndicator;
      LoadingIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = ColorIds.loadingListAppBar;
      DraveriaAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ColorIds.loadingListStatusPanel;
      View statusPanelView = ViewBindings.findChildViewById(rootView, id);
      if (statusPanelView == null) {
        break missingId;
      }
      // Runs only after the panel view is confirmed non-null. Any exception from
      // ErrorCardBinding.bind propagates from here rather than reaching the missing-ID throw
      // below, since it is not a break out of this block.
      ErrorCardBinding statusPanel = ErrorCardBinding.bind(statusPanelView);

      ConstraintLayout container = (ConstraintLayout) rootView;
      // container and rootView are the same ConstraintLayout; both come from casting the root,
      // which must be that type.
      return new LoadingListBinding2((ConstraintLayout) rootView, appBar, container, list, loadingIndicator, statusPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
