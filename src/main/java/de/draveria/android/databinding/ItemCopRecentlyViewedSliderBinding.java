/*
 * Binds a layout whose root is a CardView holding a HomeSliderView that is found by ID. bind casts
 * the root and looks up the slider, then either builds the binding or throws with the missing ID's
 * resource name.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;
import de.draveria.shared.view.HomeSliderView;

public final class ItemCopRecentlyViewedSliderBinding implements ViewBinding {
  private final CardView rootView;

  public final HomeSliderView homeSliderView;

  /**
   * The cardView argument is the same object as rootView, and only rootView and homeSliderView are
   * stored.
   */
  private ItemCopRecentlyViewedSliderBinding(CardView rootView, CardView cardView,
      HomeSliderView homeSliderView) {
    this.rootView = rootView;
    this.homeSliderView = homeSliderView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemCopRecentlyViewedSliderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCopRecentlyViewedSliderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cop_recently_viewed_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCopRecentlyViewedSliderBinding bind(View rootView) {
    // id holds the first missing view's ID for the error message
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = 2131362620;
      HomeSliderView homeSliderView = rootView.findViewById(id);
      // A null result means the layout lacks the slider. Control leaves the labeled block and
      // reaches the throw below with id still holding the slider's ID.
      if (homeSliderView == null) {
        break missingId;
      }

      return new ItemCopRecentlyViewedSliderBinding((CardView) rootView, cardView, homeSliderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
