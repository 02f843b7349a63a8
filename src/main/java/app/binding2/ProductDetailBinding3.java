/*
 * Binds the product-detail layout, whose views are added directly into a caller-given parent and
 * then bound against that parent. bind looks up fourteen views by ID, in an order that differs
 * from the field order, and throws on the first one missing. No cast is applied to the root.
 * getRoot() returns whatever view bind received, which after inflate is the parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.R;

public final class ProductDetailBinding3 implements ViewBinding {
  /**
   * Typed as plain View because bind stores the given view as is, without casting it to a layout
   * class.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * A ConstraintLayout Group bound from the grp_info ID. A missing Group fails bind like any other
   * view.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout infoPanel;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView price;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView thumbnail;

  private ProductDetailBinding3(@NonNull View rootView, @NonNull ImageView badge,
      @NonNull View divider, @NonNull ConstraintLayout footer, @NonNull Group group,
      @NonNull ConstraintLayout infoPanel, @NonNull TextView label, @NonNull ImageView image,
      @NonNull TextView detail, @NonNull TextView price, @NonNull HorizontalScrollView scroll,
      @NonNull View separator, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ImageView thumbnail) {
    this.root = rootView;
    this.badge = badge;
    this.divider = divider;
    this.footer = footer;
    this.group = group;
    this.infoPanel = infoPanel;
    this.label = label;
    this.image = image;
    this.detail = detail;
    this.price = price;
    this.scroll = scroll;
    this.separator = separator;
    this.subtitle = subtitle;
    this.title = title;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  // The layout has a merge root, so it is inflated straight into the parent.
  @NonNull
  public static ProductDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at run time. Without a parent, the
    // inflated views would have nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent itself.
    // The return value is therefore ignored and parent is what gets bound.
    inflater.inflate(R.layout.skyline_product_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailBinding3 bind(@NonNull View rootView) {
    // rootView may be a parent with other children too. Lookups search all of its descendants, so
    // IDs must be unique within it.
    int id;
    missingId: {
      // Field names do not always match ID names: label comes from detail_label, detail from
      // main_subtitle, price from main_title, and subtitle and title from detail_subtitle and
      // detail_title.
      id = R.id.detail_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.grp_info;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.main_subtitle;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.infoPanel;
      ConstraintLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.detail_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above. rootView
      // is passed without a cast.
      return new ProductDetailBinding3(rootView, badge, divider, footer, group, infoPanel, label,
          image, detail, price, scroll, separator, subtitle, title, thumbnail);
    }
    // Reached only by a break. The message names the first ID, in lookup order, whose view was not
    // found.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
