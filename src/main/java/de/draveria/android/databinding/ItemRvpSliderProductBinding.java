/*
 * Binds a slider item layout with a ConstraintLayout root by looking up three guidelines, a plain
 * view, an image view and three text views by ID. bind checks them in a fixed order and throws
 * with the resource name of the first one missing. Once all are found, the constructor keeps only
 * the text views, the image view and the cast root in public fields.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ItemRvpSliderProductBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView textView;

  public final ImageView imageView;

  public final TextView textView2;

  public final TextView textView3;

  public final ConstraintLayout constraintLayout;

  /**
   * Arguments map by position. brandNameTextView becomes textView, productNameTextView becomes
   * textView2, productPriceTextView becomes textView3 and productImageView becomes imageView. The
   * root cast in bind becomes constraintLayout, so constraintLayout and getRoot return the same
   * object.
   */
  private ItemRvpSliderProductBinding(ConstraintLayout rootView,
      Guideline guideline, TextView textView, Guideline guideline1,
      View view, ImageView imageView, TextView textView2,
      TextView textView3, ConstraintLayout constraintLayout2,
      Guideline guideline2) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.constraintLayout = constraintLayout2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRvpSliderProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rvp_slider_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRvpSliderProductBinding bind(View rootView) {
    // id holds the first missing view's ID for the error message
    int id;
    missingId: {
      id = 2131361918;
      Guideline bottomDetailsGuideline = rootView.findViewById(id);
      if (bottomDetailsGuideline == null) {
        break missingId;
      }

      id = 2131361924;
      TextView brandNameTextView = rootView.findViewById(id);
      if (brandNameTextView == null) {
        break missingId;
      }

      id = 2131362265;
      Guideline detailsGuideline = rootView.findViewById(id);
      if (detailsGuideline == null) {
        break missingId;
      }

      id = 2131362317;
      // This lookup is typed as a plain View, so a view of any type with this ID passes the check.
      View newProductCardView = rootView.findViewById(id);
      if (newProductCardView == null) {
        break missingId;
      }

      // ItemHeroProductBinding and ItemProductBinding use this same ID for their image views.
      id = 2131362529;
      ImageView productImageView = rootView.findViewById(id);
      if (productImageView == null) {
        break missingId;
      }

      id = 2131362531;
      TextView productNameTextView = rootView.findViewById(id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = 2131362532;
      TextView productPriceTextView = rootView.findViewById(id);
      if (productPriceTextView == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before the top guideline is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // This guideline is required even though no field keeps it: a layout without it fails here,
      // and the message names this ID.
      id = 2131362737;
      Guideline topDetailsGuideline = rootView.findViewById(id);
      if (topDetailsGuideline == null) {
        break missingId;
      }

      return new ItemRvpSliderProductBinding((ConstraintLayout) rootView, bottomDetailsGuideline,
          brandNameTextView, detailsGuideline, newProductCardView, productImageView,
          productNameTextView, productPriceTextView, constraintLayout,
          topDetailsGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
