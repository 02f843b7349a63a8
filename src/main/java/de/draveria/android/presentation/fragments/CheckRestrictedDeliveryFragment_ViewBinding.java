/*
 * Connects CheckRestrictedDeliveryFragment's fields to the views in its layout and routes its
 * button clicks. The constructor looks up each view by id and writes it into the fragment. It also
 * attaches debouncing listeners that call onAddToCart, onCSaveCity and onCloseDialog, and builds
 * the two view lists. Optional lookups leave a field null when the view is absent, while the three
 * clickable views must exist. unbind reverses all of this, and it can run only once.
 */
package de.draveria.android.presentation.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class CheckRestrictedDeliveryFragment_ViewBinding implements Unbinder {
  private CheckRestrictedDeliveryFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields have been cleared.
   */
  private View view2131361862;

  private View view2131361883;

  private View view2131361869;

  @UiThread
  public CheckRestrictedDeliveryFragment_ViewBinding(final CheckRestrictedDeliveryFragment target, View source) {
    this.target = target;

    View view;
    target.checkCityLayout = Utils.findOptionalViewAsType(source, R.id.layout_check_city, "field 'checkCityLayout'", LinearLayout.class);
    target.noDeliveryLayout = Utils.findOptionalViewAsType(source, R.id.layout_no_delivery, "field 'noDeliveryLayout'", LinearLayout.class);
    target.checkCityAutocomplete = Utils.findOptionalViewAsType(source, R.id.autocomplete_check_city, "field 'checkCityAutocomplete'", AutoCompleteTextView.class);
    target.checkCityIntroTextView = Utils.findOptionalViewAsType(source, R.id.txt_check_city_intro, "field 'checkCityIntroTextView'", TextView.class);
    target.deliveryMessageTextView = Utils.findOptionalViewAsType(source, R.id.txt_delivery_message, "field 'deliveryMessageTextView'", TextView.class);
    target.noDeliveryMessageTextView = Utils.findOptionalViewAsType(source, R.id.txt_no_delivery_message, "field 'noDeliveryMessageTextView'", TextView.class);
    target.addToCartWithNoDeliveryTextView = Utils.findOptionalViewAsType(source, R.id.txt_no_delivery_content, "field 'addToCartWithNoDeliveryTextView'", TextView.class);
    // A required lookup fails when the view is missing, and the description string names the
    // method that needs it in the error message.
    view = Utils.findRequiredView(source, R.id.btn_add_to_card, "method 'onAddToCart'");
    target.addToCartTextView = Utils.castView(view, R.id.btn_add_to_card, "field 'addToCartTextView'", TextView.class);
    view2131361862 = view;
    // A debouncing listener ignores a click that comes too soon after the previous one, so a
    // double tap cannot add to the cart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_city, "method 'onCSaveCity'");
    target.saveCityTextView = Utils.castView(view, R.id.btn_save_city, "field 'saveCityTextView'", TextView.class);
    view2131361883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCSaveCity();
      }
    });
    target.restrictedDeliveryLayout = Utils.findOptionalViewAsType(source, R.id.layout_restricted_delivery, "field 'restrictedDeliveryLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_close_dialog, "method 'onCloseDialog'");
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDialog();
      }
    });
    // Missing views are left out of the list, so the list can be shorter than two and
    // ButterKnife.apply then affects only the views that exist.
    target.successLayoutList = Utils.listFilteringNull(
        source.findViewById(R.id.txt_delivery_message),
        source.findViewById(R.id.btn_add_to_card));
    target.errorLayoutList = Utils.listFilteringNull(
        source.findViewById(R.id.txt_no_delivery_message),
        source.findViewById(R.id.btn_save_city));
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckRestrictedDeliveryFragment target = this.target;
    // A second call to unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkCityLayout = null;
    target.noDeliveryLayout = null;
    target.checkCityAutocomplete = null;
    target.checkCityIntroTextView = null;
    target.deliveryMessageTextView = null;
    target.noDeliveryMessageTextView = null;
    target.addToCartWithNoDeliveryTextView = null;
    target.addToCartTextView = null;
    target.saveCityTextView = null;
    target.restrictedDeliveryLayout = null;
    target.successLayoutList = null;
    target.errorLayoutList = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it alive.
    view2131361862.setOnClickListener(null);
    view2131361862 = null;
    view2131361883.setOnClickListener(null);
    view2131361883 = null;
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
  }
}
