/*
 * Holds typed references to the eleven child views of the common_item_product layout and to its
 * ConstraintLayout root. inflate builds the layout and hands the root to bind, which looks each
 * view up by id in a fixed order and throws on the first one absent. The constructor then stores
 * the views. Callers read the public fields directly and use getRoot as the view to place in a
 * parent.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

/**
 * Binding for the campaign grid's product tile: image, brand, name, prices, instalments, badges
 * and the time machine info.
 */
public final class CommonItemProductBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView productImage;

  public final TextView brandName;

  public final TextView productName;

  public final TextView productPrice;

  public final TextView basePrice;

  public final TextView installments;

  public final TextView latestPriceInfoLabel;

  public final TextView reservedBadge;

  public final TextView soldoutBadge;

  public final ImageView promotionIcon;

  public final TextView timeMachineInfo;

  private CommonItemProductBinding(ConstraintLayout rootView, ImageView productImage,
      TextView brandName, TextView productName, TextView productPrice, TextView basePrice,
      TextView installments, TextView latestPriceInfoLabel, TextView reservedBadge,
      TextView soldoutBadge, ImageView promotionIcon, TextView timeMachineInfo) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.brandName = brandName;
    this.productName = productName;
    this.productPrice = productPrice;
    this.basePrice = basePrice;
    this.installments = installments;
    this.latestPriceInfoLabel = latestPriceInfoLabel;
    this.reservedBadge = reservedBadge;
    this.soldoutBadge = soldoutBadge;
    this.promotionIcon = promotionIcon;
    this.timeMachineInfo = timeMachineInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated unattached so that bind receives the layout's own root. When
   * attachToParent is true, the root is added afterwards, and that step needs a non-null parent.
   */
  public static CommonItemProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonItemProductBinding bind(View rootView) {
    // The array's order must match the constructor's arguments. Indices 0 and 9 are cast to
    // ImageView and the rest to TextView, so reordering the ids causes a ClassCastException.
    int[] ids = {R.id.product_image, R.id.brand_name, R.id.product_name, R.id.product_price,
        R.id.base_price, R.id.installments, R.id.latest_price_info_label, R.id.reserved_badge,
        R.id.soldout_badge, R.id.promotion_icon, R.id.time_machine_info};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      // Fails on the first id not found and names it by resource name. For example, a layout
      // without time_machine_info fails only after the ten earlier lookups succeed.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root is cast to ConstraintLayout, so a layout with any other root type fails here.
    return new CommonItemProductBinding((ConstraintLayout) rootView, (ImageView) views[0],
        (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4],
        (TextView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8],
        (ImageView) views[9], (TextView) views[10]);
  }
}
