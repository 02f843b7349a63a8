/*
 * Binds a layout with a LinearLayout root that holds two text views and an image view, and exposes
 * them as public fields. Only the three-argument inflate exists, and it passes the new view to
 * bind. bind looks up each child by ID in a fixed order and builds the binding once all of them
 * are found.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ItemCopPromoSliderElementBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final TextView textView;

  public final ImageView imageView;

  public final TextView textView2;

  private ItemCopPromoSliderElementBinding(LinearLayout rootView,
      LinearLayout container, TextView textView, ImageView imageView,
      TextView textView2) {
    this.rootView = rootView;
    this.container = container;
    this.textView = textView;
    this.imageView = imageView;
    this.textView2 = textView2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCopPromoSliderElementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cop_promo_slider_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCopPromoSliderElementBinding bind(View rootView) {
    // id holds the first missing view's ID for the error message
    int id;
    missingId: {
      // container is the root itself, cast rather than looked up, so it is never part of the ID
      // checks.
      LinearLayout container = (LinearLayout) rootView;

      // Each step stores its ID in id before searching. When a check breaks out, the message
      // therefore reports the first missing view, and the views after it are not searched.
      id = 2131362692;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362693;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362694;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new ItemCopPromoSliderElementBinding((LinearLayout) rootView, container, textView,
          imageView, textView2);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
