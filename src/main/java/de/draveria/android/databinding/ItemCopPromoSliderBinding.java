/*
 * Gives typed access to a layout whose root is a HomeSliderView, so the binding's root and its
 * homeSliderView field are one and the same object. inflate builds the view and hands it to bind,
 * which only checks for null and casts.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;
import de.draveria.shared.view.HomeSliderView;

public final class ItemCopPromoSliderBinding implements ViewBinding {
  private final HomeSliderView rootView;

  public final HomeSliderView homeSliderView;

  private ItemCopPromoSliderBinding(HomeSliderView rootView,
      HomeSliderView homeSliderView) {
    this.rootView = rootView;
    this.homeSliderView = homeSliderView;
  }

  @Override
  public HomeSliderView getRoot() {
    return rootView;
  }

  public static ItemCopPromoSliderBinding inflate(LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // parent and is not attached to anything.
    return inflate(inflater, null, false);
  }

  public static ItemCopPromoSliderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cop_promo_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCopPromoSliderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a HomeSliderView.
    HomeSliderView homeSliderView = (HomeSliderView) rootView;

    return new ItemCopPromoSliderBinding((HomeSliderView) rootView, homeSliderView);
  }
}
