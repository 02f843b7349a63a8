/*
 * Connects a FullCartFragment to the views of its inflated layout and later detaches them again.
 * The constructor looks up each view under source by resource id, stores it in the fragment's
 * fields and attaches debounced click listeners that call the fragment's handler methods. It also
 * keeps each view that got a listener in a field of this object. unbind may run at most once after
 * construction: it nulls every fragment field, removes the listeners and clears the kept views.
 */
package de.draveria.android.presentation.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class FullCartFragment_ViewBinding implements Unbinder {
  private FullCartFragment target;

  /**
   * view2131361889 and the five fields after it keep each view that received a click listener, so
   * unbind can still reach those views after the fragment's fields have been nulled.
   */
  private View view2131361889;

  private View view2131361866;

  private View view2131361878;

  private View view2131361881;

  private View view2131361882;

  private View view2131361867;

  @UiThread
  public FullCartFragment_ViewBinding(final FullCartFragment target, View source) {
    this.target = target;

    View view;
    // Plain findViewById, so mBottomBar, like mProgressView and mContainerCart, is left null
    // without any error when the layout lacks the id.
    target.mBottomBar = source.findViewById(R.id.linear_buy);
    // findOptionalViewAsType returns null when the id is absent, but throws IllegalStateException
    // if it finds a view that is not of the requested class.
    target.mBottomStandardLayout = Utils.findOptionalViewAsType(source, R.id.standard_checkout, "field 'mBottomStandardLayout'", ViewGroup.class);
    target.mBottomSavedItemsLayout = Utils.findOptionalViewAsType(source, R.id.saved_items_checkout, "field 'mBottomSavedItemsLayout'", LinearLayout.class);
    // findRequiredView throws IllegalStateException when button_checkout is missing, because a
    // click handler must have a view; the description string names the method in that error.
    view = Utils.findRequiredView(source, R.id.button_checkout, "method 'onCheckoutClick'");
    target.mCheckoutButton = view;
    view2131361889 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been released on the main thread, so rapid taps do not run onCheckoutClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckoutClick();
      }
    });
    target.mFullCartRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_full_cart, "field 'mFullCartRefreshLayout'", SwipeRefreshLayout.class);
    target.mGrandTotalText = Utils.findOptionalViewAsType(source, R.id.txt_grand_total, "field 'mGrandTotalText'", TextView.class);
    target.mProgressView = source.findViewById(R.id.progress);
    target.mShippingTotalText = Utils.findOptionalViewAsType(source, R.id.txt_shipping_total, "field 'mShippingTotalText'", TextView.class);
    target.mDiscountText = Utils.findOptionalViewAsType(source, R.id.txt_discount2, "field 'mDiscountText'", TextView.class);
    // Both recycler views are required: a layout without container_items or container_saved_items
    // fails here with IllegalStateException instead of leaving the field null.
    target.mCartItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.container_items, "field 'mCartItemRecyclerView'", RecyclerView.class);
    target.mCartSavedItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.container_saved_items, "field 'mCartSavedItemRecyclerView'", RecyclerView.class);
    target.mLayoutCartShippingDetails = Utils.findOptionalViewAsType(source, R.id.layout_cart_shipping_details, "field 'mLayoutCartShippingDetails'", LinearLayout.class);
    target.mContainerCart = source.findViewById(R.id.container_full_cart);
    // The view is looked up once as required for the handler and then cast for the field, so a
    // missing btn_change_address throws for the method and one that is not a TextView throws for
    // the field.
    view = Utils.findRequiredView(source, R.id.btn_change_address, "method 'onChangeAddressTextClick'");
    target.mChangeAddressText = Utils.castView(view, R.id.btn_change_address, "field 'mChangeAddressText'", TextView.class);
    view2131361866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAddressTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_products, "method 'onRemoveSavedItemsClick'");
    target.mRemoveProductsText = Utils.castView(view, R.id.btn_remove_products, "field 'mRemoveProductsText'", TextView.class);
    view2131361882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveSavedItemsClick();
      }
    });
    target.mShippingCostNote = Utils.findOptionalViewAsType(source, R.id.txt_shipping_cost_note, "field 'mShippingCostNote'", TextView.class);
    target.mSubtotal = Utils.findOptionalViewAsType(source, R.id.txt_subtotal_value, "field 'mSubtotal'", TextView.class);
    target.mTotal = Utils.findOptionalViewAsType(source, R.id.txt_total_value, "field 'mTotal'", TextView.class);
    target.mInstallments = Utils.findOptionalViewAsType(source, R.id.txt_price_installments, "field 'mInstallments'", TextView.class);
    target.mSubtotalLayout = Utils.findOptionalViewAsType(source, R.id.layout_cart_subtotal, "field 'mSubtotalLayout'", LinearLayout.class);
    target.mTotalLayout = Utils.findOptionalViewAsType(source, R.id.layout_cart_total, "field 'mTotalLayout'", LinearLayout.class);
    target.mTotalSavings = Utils.findOptionalViewAsType(source, R.id.txt_total_savings, "field 'mTotalSavings'", TextView.class);
    target.mCouponDiscount = Utils.findOptionalViewAsType(source, R.id.txt_coupon_discout_value, "field 'mCouponDiscount'", TextView.class);
    target.mCouponDiscountLayout = Utils.findOptionalViewAsType(source, R.id.layout_coupon_discout, "field 'mCouponDiscountLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_new_coupon, "method 'onAddCouponClick'");
    target.mAddNewCoupon = Utils.castView(view, R.id.btn_new_coupon, "field 'mAddNewCoupon'", TextView.class);
    view2131361878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCouponClick();
      }
    });
    target.mSavedItemsHeading = Utils.findOptionalViewAsType(source, R.id.txt_saved_items_heading, "field 'mSavedItemsHeading'", TextView.class);
    target.mCartSummary = Utils.findOptionalViewAsType(source, R.id.layout_cart_summary, "field 'mCartSummary'", LinearLayout.class);
    target.mSavedItemsWrapper = Utils.findOptionalViewAsType(source, R.id.layout_saved_items, "field 'mSavedItemsWrapper'", LinearLayout.class);
    target.mScrollViewArea = Utils.findOptionalViewAsType(source, R.id.scroll_view_area, "field 'mScrollViewArea'", NestedScrollView.class);
    // btn_remove_coupon and btn_change_address_large get handlers only; the fragment has no field
    // for them, so only the kept fields here refer to those views.
    view = Utils.findRequiredView(source, R.id.btn_remove_coupon, "method 'onRemoveCoupon'");
    view2131361881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_address_large, "method 'onChangeAddressButtonClick'");
    view2131361867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAddressButtonClick();
      }
    });
    // listFilteringNull skips whichever of the two ids is absent, so mDiscountContainers holds
    // zero, one or two views, for example one view when only line_discount exists.
    target.mDiscountContainers = Utils.listFilteringNull(
        source.findViewById(R.id.cart_discount), 
        source.findViewById(R.id.line_discount));
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before anything else makes a second unbind
    // throw instead of repeating the work.
    FullCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
    target.mBottomStandardLayout = null;
    target.mBottomSavedItemsLayout = null;
    target.mCheckoutButton = null;
    target.mFullCartRefreshLayout = null;
    target.mGrandTotalText = null;
    target.mProgressView = null;
    target.mShippingTotalText = null;
    target.mDiscountText = null;
    target.mCartItemRecyclerView = null;
    target.mCartSavedItemRecyclerView = null;
    target.mLayoutCartShippingDetails = null;
    target.mContainerCart = null;
    target.mChangeAddressText = null;
    target.mRemoveProductsText = null;
    target.mShippingCostNote = null;
    target.mSubtotal = null;
    target.mTotal = null;
    target.mInstallments = null;
    target.mSubtotalLayout = null;
    target.mTotalLayout = null;
    target.mTotalSavings = null;
    target.mCouponDiscount = null;
    target.mCouponDiscountLayout = null;
    target.mAddNewCoupon = null;
    target.mSavedItemsHeading = null;
    target.mCartSummary = null;
    target.mSavedItemsWrapper = null;
    target.mScrollViewArea = null;
    target.mDiscountContainers = null;

    // Listeners are removed through the kept views because the fragment fields were nulled above;
    // each kept view is non-null here, since the constructor throws before returning if any of
    // them is missing.
    view2131361889.setOnClickListener(null);
    view2131361889 = null;
    view2131361866.setOnClickListener(null);
    view2131361866 = null;
    view2131361882.setOnClickListener(null);
    view2131361882 = null;
    view2131361878.setOnClickListener(null);
    view2131361878 = null;
    view2131361881.setOnClickListener(null);
    view2131361881 = null;
    view2131361867.setOnClickListener(null);
    view2131361867 = null;
  }
}
