/*
 * Binds a layout with a FrameLayout root that holds a cart image, a LiveShoppingCtaButton and a
 * count text view. Only bind exists here, so the caller must supply a view that is already
 * inflated. bind finds the three children by ID in order and throws with the resource name of the
 * first one missing.
 */
package de.draveria.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.draveria.android.campaign.cdp.LiveShoppingCtaButton;

public final class LiveStreamCtaButtonLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LiveShoppingCtaButton liveShoppingCtaButton;

  public final TextView textView;

  /**
   * The cart image must be found for binding to succeed but is not stored, and productCount is
   * stored as textView.
   */
  private LiveStreamCtaButtonLayoutBinding(FrameLayout rootView,
      ImageView cart, LiveShoppingCtaButton liveShoppingCtaButton,
      TextView textView) {
    this.rootView = rootView;
    this.liveShoppingCtaButton = liveShoppingCtaButton;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiveStreamCtaButtonLayoutBinding bind(View rootView) {
    // id holds the first missing view's ID for the error message
    int id;
    missingId: {
      id = 2131362388;
      ImageView cart = rootView.findViewById(id);
      if (cart == null) {
        break missingId;
      }

      id = 2131362389;
      // The lookup's result is cast to the variable's type, so a view with this ID but of another
      // type fails with ClassCastException instead of the missing-view message.
      LiveShoppingCtaButton liveShoppingCtaButton = rootView.findViewById(id);
      if (liveShoppingCtaButton == null) {
        break missingId;
      }

      id = 2131362393;
      TextView productCount = rootView.findViewById(id);
      if (productCount == null) {
        break missingId;
      }

      return new LiveStreamCtaButtonLayoutBinding((FrameLayout) rootView, cart,
          liveShoppingCtaButton, productCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
