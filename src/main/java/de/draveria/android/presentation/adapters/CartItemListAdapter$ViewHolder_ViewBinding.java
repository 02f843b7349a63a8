/*
 * Fills the views of a cart item's ViewHolder from its item view and clears them again in unbind.
 * Fourteen fields use optional lookups, which leave the field null when the layout lacks the id.
 * productMessageViewGroup and deliveryTemplate are required, so binding throws if either is absent
 * or of the wrong type. No click handlers are set here; CartItemListAdapter attaches them each
 * time a row is bound. unbind may run only once.
 */
package de.draveria.android.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class CartItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; nulled by unbind so a second call is detected.
   */
  private CartItemListAdapter.ViewHolder target;

  @UiThread
  public CartItemListAdapter$ViewHolder_ViewBinding(CartItemListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Optional lookup: a missing id yields null, but a found view is still cast to RelativeLayout
    // and fails if it is another type.
    target.mCartItemLayout = Utils.findOptionalViewAsType(source, R.id.relative_content, "field 'mCartItemLayout'", RelativeLayout.class);
    target.mDeleteButton = Utils.findOptionalViewAsType(source, R.id.btn_delete, "field 'mDeleteButton'", ImageView.class);
    target.mName = Utils.findOptionalViewAsType(source, R.id.txt_product_name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findOptionalViewAsType(source, R.id.txt_price, "field 'mPrice'", TextView.class);
    target.mProductPicture = Utils.findOptionalViewAsType(source, R.id.img_product, "field 'mProductPicture'", ImageView.class);
    target.mQuantityDropdown = Utils.findOptionalViewAsType(source, R.id.spinner_count, "field 'mQuantityDropdown'", Spinner.class);
    target.mPartlyAddedLayout = Utils.findOptionalViewAsType(source, R.id.product_adjustment, "field 'mPartlyAddedLayout'", RelativeLayout.class);
    target.mPartlyAddedText = Utils.findOptionalViewAsType(source, R.id.txt_adjustment, "field 'mPartlyAddedText'", TextView.class);
    target.mOutOfStockLayout = Utils.findOptionalViewAsType(source, R.id.product_not_available, "field 'mOutOfStockLayout'", RelativeLayout.class);
    target.mDeliveryTime = Utils.findOptionalViewAsType(source, R.id.txt_delivery_time, "field 'mDeliveryTime'", TextView.class);
    target.mDeliveryCost = Utils.findOptionalViewAsType(source, R.id.txt_delivery_cost, "field 'mDeliveryCost'", TextView.class);
    target.mChristmasMessageLine = Utils.findOptionalViewAsType(source, R.id.txt_christmas_message_line, "field 'mChristmasMessageLine'", TextView.class);
    target.mBrandName = Utils.findOptionalViewAsType(source, R.id.txt_brand_name, "field 'mBrandName'", TextView.class);
    target.mDeliveryLayout = Utils.findOptionalViewAsType(source, R.id.product_delivery, "field 'mDeliveryLayout'", RelativeLayout.class);
    // Required lookups: binding throws if either id is missing, in line with their NonNull
    // annotation in the holder.
    target.productMessageViewGroup = Utils.findRequiredViewAsType(source, R.id.product_message, "field 'productMessageViewGroup'", ViewGroup.class);
    target.deliveryTemplate = Utils.findRequiredViewAsType(source, R.id.txt_delivery_template, "field 'deliveryTemplate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartItemListAdapter.ViewHolder target = this.target;
    // The first unbind nulls the target, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the holder drop its references to the inflated views.
    target.mCartItemLayout = null;
    target.mDeleteButton = null;
    target.mName = null;
    target.mPrice = null;
    target.mProductPicture = null;
    target.mQuantityDropdown = null;
    target.mPartlyAddedLayout = null;
    target.mPartlyAddedText = null;
    target.mOutOfStockLayout = null;
    target.mDeliveryTime = null;
    target.mDeliveryCost = null;
    target.mChristmasMessageLine = null;
    target.mBrandName = null;
    target.mDeliveryLayout = null;
    target.productMessageViewGroup = null;
    target.deliveryTemplate = null;
  }
}
