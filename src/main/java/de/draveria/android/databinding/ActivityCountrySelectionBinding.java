/*
 * Binds the country selection layout, rooted in a CoordinatorLayout, to typed fields. inflate()
 * builds the view tree and hands it to bind(), which checks five ids in turn and throws a
 * NullPointerException on the first absent one; if all are found, it builds the binding.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ActivityCountrySelectionBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Backed by the view with id countryRecyclerView, so the field name differs from the layout id.
   */
  public final RecyclerView recyclerView;

  public final TextView textView;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  /**
   * The title view is required by bind() but not stored, so callers cannot reach it through this
   * binding.
   */
  private ActivityCountrySelectionBinding(CoordinatorLayout rootView,
      RecyclerView recyclerView, TextView textView,
      ProgressBar progressBar, TextView title, Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityCountrySelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCountrySelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCountrySelectionBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.countryRecyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = com.adyen.threeds2.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.appboy.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all five lookups succeed; a root of
      // another type throws ClassCastException.
      return new ActivityCountrySelectionBinding((CoordinatorLayout) rootView, recyclerView,
          textView, progressBar, title, toolbar);
    }
    // For example, if textView is absent, id still equals R.id.textView and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
