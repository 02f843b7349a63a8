/*
 * Binds a product card layout with a ConstraintLayout root holding a guideline, five text views, a
 * button and an image view, all found by ID. The three-argument inflate passes the new view to
 * bind, which searches the IDs in a fixed order, stops at the first one not found and throws with
 * its resource name. When all eight are found, the constructor stores every view except the
 * guideline in public fields.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ItemRecentlyViewedProductBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView textView;

  public final TextView textView2;

  public final Button button;

  public final TextView textView3;

  public final ImageView imageView;

  public final TextView textView4;

  public final TextView textView5;

  /**
   * Arguments map by position, not by name. bind passes newPriceTextView as textView,
   * oldPriceTextView as textView2, previewButton as button, productNameTextView as textView3,
   * productPhotoImageView as imageView, saleTextView as textView4 and salesPromotionTextView as
   * textView5.
   */
  private ItemRecentlyViewedProductBinding(ConstraintLayout rootView,
      Guideline guideline, TextView textView, TextView textView2,
      Button button, TextView textView3, ImageView imageView,
      TextView textView4, TextView textView5) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
    this.button = button;
    this.textView3 = textView3;
    this.imageView = imageView;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRecentlyViewedProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recently_viewed_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRecentlyViewedProductBinding bind(View rootView) {
    // id holds the first missing view's ID for the error message
    int id;
    missingId: {
      // The guideline is looked up and required like the other views, so a layout without it fails
      // binding even though no field keeps it.
      id = 2131362605;
      Guideline detailsGuideline = rootView.findViewById(id);
      if (detailsGuideline == null) {
        break missingId;
      }

      // The order of the checks decides which ID is reported when several views are missing. For
      // example, if both the old price and sale views are absent, only the old price ID appears in
      // the message.
      id = 2131362611;
      TextView newPriceTextView = rootView.findViewById(id);
      if (newPriceTextView == null) {
        break missingId;
      }

      id = 2131362612;
      TextView oldPriceTextView = rootView.findViewById(id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = 2131362613;
      Button previewButton = rootView.findViewById(id);
      if (previewButton == null) {
        break missingId;
      }

      id = 2131362614;
      TextView productNameTextView = rootView.findViewById(id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = 2131362615;
      ImageView productPhotoImageView = rootView.findViewById(id);
      if (productPhotoImageView == null) {
        break missingId;
      }

      id = 2131362616;
      TextView saleTextView = rootView.findViewById(id);
      if (saleTextView == null) {
        break missingId;
      }

      id = 2131362617;
      TextView salesPromotionTextView = rootView.findViewById(id);
      if (salesPromotionTextView == null) {
        break missingId;
      }

      return new ItemRecentlyViewedProductBinding((ConstraintLayout) rootView, detailsGuideline,
          newPriceTextView, oldPriceTextView, previewButton, productNameTextView,
          productPhotoImageView, saleTextView, salesPromotionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
