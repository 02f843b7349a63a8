/*
 * Connects a CouponFragment to its inflated layout by looking up each view by id into the
 * fragment's fields. It routes the spinner's item selection and the add button's click to the
 * fragment's handler methods, and unbind undoes all of it. Fields found with the optional lookup
 * may stay null, but the spinner and button lookups are required because listeners are attached to
 * them.
 */
package de.draveria.android.presentation.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class CouponFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null to detect a second call.
   */
  private CouponFragment target;

  private View spinnerCouponListView;
  private View btnDialogAddCouponView;

  @UiThread
  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    target.couponEditText = Utils.findOptionalViewAsType(source, R.id.coupon_edittext, "field 'couponEditText'", EditText.class);
    target.couponLinearLayout = Utils.findOptionalViewAsType(source, R.id.layout_new_coupon, "field 'couponLinearLayout'", LinearLayout.class);
    target.couponProgressbar = Utils.findOptionalViewAsType(source, R.id.progressbar_coupon, "field 'couponProgressbar'", ProgressBar.class);
    // The required lookup fails when the id is missing, since the selection listener must be
    // attached to this view.
    View view = Utils.findRequiredView(source, R.id.spinner_coupon_list, "method 'onCouponSelected'");
    target.couponList = Utils.castView(view, R.id.spinner_coupon_list, "field 'couponList'", Spinner.class);
    spinnerCouponListView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // Every selection is forwarded, including row 0, which the fragment itself ignores.
        target.onCouponSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.couponListTitle = Utils.findOptionalViewAsType(source, R.id.txt_coupon_list_title, "field 'couponListTitle'", TextView.class);
    target.couponListLayout = Utils.findOptionalViewAsType(source, R.id.layout_coupon_list, "field 'couponListLayout'", LinearLayout.class);
    target.couponTextInput = Utils.findOptionalViewAsType(source, R.id.coupon_textinputlayout, "field 'couponTextInput'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_add_coupon, "method 'onAddCouponClick'");
    btnDialogAddCouponView = view;
    // The debouncing listener ignores clicks that follow right after a handled one, so a rapid
    // double tap sends the coupon once.
    btnDialogAddCouponView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddCouponClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponEditText = null;
    target.couponLinearLayout = null;
    target.couponProgressbar = null;
    target.couponList = null;
    target.couponListTitle = null;
    target.couponListLayout = null;
    target.couponTextInput = null;

    ((AdapterView<?>) spinnerCouponListView).setOnItemSelectedListener(null);
    spinnerCouponListView = null;
    btnDialogAddCouponView.setOnClickListener(null);
    btnDialogAddCouponView = null;
  }
}
