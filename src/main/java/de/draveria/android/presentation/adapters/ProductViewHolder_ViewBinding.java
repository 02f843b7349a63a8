/*
 * Connects the views of a ProductViewHolder's item layout to its fields and later disconnects
 * them. The constructor looks up each id in the source view and assigns the result to the matching
 * field. unbind then clears the holder reference and sets every field back to null. unbind works
 * once per binding; a second call throws.
 */
package de.draveria.android.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class ProductViewHolder_ViewBinding implements Unbinder {
  private ProductViewHolder target;

  @UiThread
  public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
    this.target = target;

    // Each lookup is optional, matching the fields' @Nullable, so an id absent from source leaves
    // that field null.
    target.productImageView = Utils.findOptionalViewAsType(source, R.id.img_product, "field 'productImageView'", ImageView.class);
    target.productAdditionalInfo = Utils.findOptionalViewAsType(source, R.id.time_machine_additional_info, "field 'productAdditionalInfo'", TextView.class);
    target.textSoldOut = Utils.findOptionalViewAsType(source, R.id.txt_sold_out, "field 'textSoldOut'", TextView.class);
    target.textBasePrice = Utils.findOptionalViewAsType(source, R.id.txt_base_price, "field 'textBasePrice'", TextView.class);
    target.textPrice = Utils.findOptionalViewAsType(source, R.id.txt_newprice, "field 'textPrice'", TextView.class);
    target.textOldPrice = Utils.findOptionalViewAsType(source, R.id.txt_oldprice, "field 'textOldPrice'", TextView.class);
    target.productName = Utils.findOptionalViewAsType(source, R.id.txt_name, "field 'productName'", TextView.class);
    target.reserved = Utils.findOptionalViewAsType(source, R.id.txt_reserved, "field 'reserved'", TextView.class);
    target.textBrandName = Utils.findOptionalViewAsType(source, R.id.txt_brand_name, "field 'textBrandName'", TextView.class);
    target.promotionIcon = Utils.findOptionalViewAsType(source, R.id.icon_promotion, "field 'promotionIcon'", ImageView.class);
    target.textPriceInstallments = Utils.findOptionalViewAsType(source, R.id.txt_price_installments, "field 'textPriceInstallments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductViewHolder target = this.target;
    // Clearing target before the fields lets a second unbind be detected: it finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views.
    target.productImageView = null;
    target.productAdditionalInfo = null;
    target.textSoldOut = null;
    target.textBasePrice = null;
    target.textPrice = null;
    target.textOldPrice = null;
    target.productName = null;
    target.reserved = null;
    target.textBrandName = null;
    target.promotionIcon = null;
    target.textPriceInstallments = null;
  }
}
