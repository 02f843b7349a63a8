/*
 * Binds a search screen under a ConstraintLayout root: two EditText inputs, three text views and a
 * RecyclerView for results. The one-argument inflate forwards to the three-argument form without a
 * parent. Both end in bind, which resolves the children in a fixed order and either returns a
 * complete instance or throws with the first missing resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class SearchScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final EditText secondaryInput;

  @NonNull
  public final TextView statusView;

  /**
   * Only the view is bound; bind sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView resultsList;

  private SearchScreenBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchInput,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull EditText secondaryInput, @NonNull TextView statusView,
      @NonNull RecyclerView resultsList) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.secondaryInput = secondaryInput;
    this.statusView = statusView;
    this.resultsList = resultsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is returned detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsTertiary.searchScreen, parent, false);
    if (attachToParent) {
      // parent must not be null here, because the attach request is honoured by calling addView on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both EditText lookups use the same typed call. An id that resolves to a plain TextView
      // fails with ClassCastException at the assignment, not with the missing-view message.
      id = ResourceIdsPrimary.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.searchTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.searchSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.searchSecondaryInput;
      EditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.searchStatus;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      // The results list is the last lookup, so its id is reported only when all five earlier
      // children were found.
      id = ResourceIdsPrimary.searchResults;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }
      return new SearchScreenBinding((ConstraintLayout) rootView, searchInput, titleView,
          subtitleView, secondaryInput, statusView, resultsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException, carrying the resource name resolved on the
    // line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
