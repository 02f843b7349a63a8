/*
 * Connects a DeliveryCalculatorFragment to its inflated view: the constructor fills the fragment's
 * six view fields and attaches click listeners to the calculate and close buttons, and unbind
 * reverses both. unbind may run only once; a second call throws IllegalStateException because
 * target is already null.
 */
package de.draveria.android.presentation.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class DeliveryCalculatorFragment_ViewBinding implements Unbinder {
  private DeliveryCalculatorFragment target;

  private View view2131361864;

  private View view2131361868;

  @UiThread
  public DeliveryCalculatorFragment_ViewBinding(final DeliveryCalculatorFragment target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when its id is absent from source, matching the
    // @Nullable fields in the fragment.
    target.deliveryLayout = Utils.findOptionalViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", LinearLayout.class);
    target.deliveryTime = Utils.findOptionalViewAsType(source, R.id.txt_delivery_time, "field 'deliveryTime'", TextView.class);
    target.postalCodeText = Utils.findOptionalViewAsType(source, R.id.txt_postal_code, "field 'postalCodeText'", EditText.class);
    target.postalCodeTextInput = Utils.findOptionalViewAsType(source, R.id.textinput_postal_code, "field 'postalCodeTextInput'", TextInputLayout.class);
    target.loadingLayout = Utils.findOptionalViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    target.calculatorLayout = Utils.findOptionalViewAsType(source, R.id.calculator_layout, "field 'calculatorLayout'", LinearLayout.class);
    // Required lookups throw if the button is missing, so source must contain both buttons.
    view = Utils.findRequiredView(source, R.id.btn_calculate, "method 'onCalculateClick'");
    // The button is kept so unbind can remove its listener later.
    view2131361864 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a fast double tap calls onCalculateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalculateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_calculator, "method 'onCalculatorCloseClick'");
    view2131361868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalculatorCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryCalculatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryLayout = null;
    target.deliveryTime = null;
    target.postalCodeText = null;
    target.postalCodeTextInput = null;
    target.loadingLayout = null;
    target.calculatorLayout = null;

    // Clearing the listeners drops the anonymous classes, which reach the fragment through the
    // captured target.
    view2131361864.setOnClickListener(null);
    view2131361864 = null;
    view2131361868.setOnClickListener(null);
    view2131361868 = null;
  }
}
