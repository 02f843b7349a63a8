/*
 * Binds the StringIds.loading_list layout, a FrameLayout root that holds a LoadingIndicator and a
 * RecyclerView. inflate builds the tree without attaching it, adds it to parent on request, and
 * then calls bind. bind looks up both children and throws an exception naming the first missing
 * id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.LoadingIndicator;
import app.nav.ColorIds;
import app.nav.StringIds;

public final class LoadingListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  @NonNull
  public final RecyclerView loadingRecyclerView;

  private LoadingListBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingIndicator loadingIndicator, @NonNull RecyclerView loadingRecyclerView) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.loadingRecyclerView = loadingRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(StringIds.loading_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ColorIds.loading_indicator;
      LoadingIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // This id is checked second, so when both children are missing the message names
      // ColorIds.loading_indicator, not this id.
      id = ColorIds.loading_recycler_view;
      RecyclerView loadingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException at this cast.
      return new LoadingListBinding((FrameLayout) rootView, loadingIndicator, loadingRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
