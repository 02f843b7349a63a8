/*
 * Binds the StringIds.product_detail layout, whose root is a ViewAnimator, to twenty-one typed
 * view fields. inflate builds the tree detached, adds it to parent only when asked, and calls
 * bind. bind looks up twenty children in a fixed order and stores each id before its lookup, so
 * the first missing one can be reported by resource name. It takes contentAnimator from the root
 * itself. Several fields are found under ids whose names differ from the field names, so the id
 * used for each of those is given at the field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.StringIds;
import app.nav.ColorIds;

public final class ProductDetailBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final ImageView addToWishlist;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ConstraintLayout bottomNavContainer;

  @NonNull
  public final TextView brand;

  /**
   * Typed as a plain View, so any view type under ColorIds.divider is accepted without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Found under ColorIds.images.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout info;

  /**
   * Found under ColorIds.info_scroll_container.
   */
  @NonNull
  public final NestedScrollView fabricSamplesScrollView;

  /**
   * Found under ColorIds.info_transition_container.
   */
  @NonNull
  public final ConstraintLayout fabricFormContainer;

  /**
   * Not looked up: bind assigns the root ViewAnimator to this field.
   */
  @NonNull
  public final ViewAnimator contentAnimator;

  /**
   * Guidelines are fetched as views like any other child, so both must carry ids in the layout for
   * bind to succeed.
   */
  @NonNull
  public final Guideline leftGuideLine;

  @NonNull
  public final Guideline rightGuideLine;

  /**
   * Found under ColorIds.special.
   */
  @NonNull
  public final TextView fabricFormError;

  @NonNull
  public final TextView specialPrice;

  @NonNull
  public final TextView specialPriceDiscount;

  @NonNull
  public final TextView textBrand;

  @NonNull
  public final View textBrandUnderline;

  @NonNull
  public final TextView textProductTitle;

  /**
   * Found under ColorIds.to_checkout.
   */
  @NonNull
  public final Button successCloseButton;

  /**
   * Found under ColorIds.vat_badge.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView vatText;

  private ProductDetailBinding(@NonNull ViewAnimator rootView, @NonNull ImageView addToWishlist,
      @NonNull TextView appName, @NonNull ConstraintLayout bottomNavContainer,
      @NonNull TextView brand, @NonNull View divider, @NonNull RecyclerView list,
      @NonNull ConstraintLayout info, @NonNull NestedScrollView fabricSamplesScrollView,
      @NonNull ConstraintLayout fabricFormContainer,
      @NonNull ViewAnimator contentAnimator, @NonNull Guideline leftGuideLine,
      @NonNull Guideline rightGuideLine, @NonNull TextView fabricFormError,
      @NonNull TextView specialPrice, @NonNull TextView specialPriceDiscount,
      @NonNull TextView textBrand, @NonNull View textBrandUnderline,
      @NonNull TextView textProductTitle, @NonNull Button successCloseButton,
      @NonNull ImageView closeButton, @NonNull TextView vatText) {
    this.rootView = rootView;
    this.addToWishlist = addToWishlist;
    this.appName = appName;
    this.bottomNavContainer = bottomNavContainer;
    this.brand = brand;
    this.divider = divider;
    this.list = list;
    this.info = info;
    this.fabricSamplesScrollView = fabricSamplesScrollView;
    this.fabricFormContainer = fabricFormContainer;
    this.contentAnimator = contentAnimator;
    this.leftGuideLine = leftGuideLine;
    this.rightGuideLine = rightGuideLine;
    this.fabricFormError = fabricFormError;
    this.specialPrice = specialPrice;
    this.specialPriceDiscount = specialPriceDiscount;
    this.textBrand = textBrand;
    this.textBrandUnderline = textBrandUnderline;
    this.textProductTitle = textProductTitle;
    this.successCloseButton = successCloseButton;
    this.closeButton = closeButton;
    this.vatText = vatText;
  }

  /**
   * Returns the view passed to bind. It is the same object as contentAnimator.
   */
  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(StringIds.product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported when several views are missing. Moving
    // a block changes the message, but not which layouts are accepted.
    missingId: {
      id = ColorIds.add_to_wishlist;
      ImageView addToWishlist = ViewBindings.findChildViewById(rootView, id);
      if (addToWishlist == null) {
        break missingId;
      }

      id = ColorIds.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = ColorIds.bottom_nav_container;
      ConstraintLayout bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = ColorIds.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = ColorIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ColorIds.images;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ColorIds.info;
      ConstraintLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = ColorIds.info_scroll_container;
      NestedScrollView fabricSamplesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fabricSamplesScrollView == null) {
        break missingId;
      }

      id = ColorIds.info_transition_container;
      ConstraintLayout fabricFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabricFormContainer == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not updated here. The cast throws
      // ClassCastException if the root is not a ViewAnimator.
      ViewAnimator contentAnimator = (ViewAnimator) rootView;

      id = ColorIds.left_guide_line;
      Guideline leftGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideLine == null) {
        break missingId;
      }

      id = ColorIds.right_guide_line;
      Guideline rightGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideLine == null) {
        break missingId;
      }

      id = ColorIds.special;
      TextView fabricFormError = ViewBindings.findChildViewById(rootView, id);
      if (fabricFormError == null) {
        break missingId;
      }

      id = ColorIds.special_price;
      TextView specialPrice = ViewBindings.findChildViewById(rootView, id);
      if (specialPrice == null) {
        break missingId;
      }

      id = ColorIds.special_price_discount;
      TextView specialPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceDiscount == null) {
        break missingId;
      }

      id = ColorIds.text_brand;
      TextView textBrand = ViewBindings.findChildViewById(rootView, id);
      if (textBrand == null) {
        break missingId;
      }

      id = ColorIds.text_brand_underline;
      View textBrandUnderline = ViewBindings.findChildViewById(rootView, id);
      if (textBrandUnderline == null) {
        break missingId;
      }

      id = ColorIds.text_product_title;
      TextView textProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProductTitle == null) {
        break missingId;
      }

      id = ColorIds.to_checkout;
      Button successCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (successCloseButton == null) {
        break missingId;
      }

      id = ColorIds.vat_badge;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ColorIds.vat_text;
      TextView vatText = ViewBindings.findChildViewById(rootView, id);
      if (vatText == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as contentAnimator.
      return new ProductDetailBinding((ViewAnimator) rootView, addToWishlist, appName,
          bottomNavContainer, brand, divider, list, info, fabricSamplesScrollView,
          fabricFormContainer, contentAnimator, leftGuideLine, rightGuideLine,
          fabricFormError, specialPrice, specialPriceDiscount, textBrand, textBrandUnderline,
          textProductTitle, successCloseButton, closeButton, vatText);
    }
    // Reached only through a break. getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
