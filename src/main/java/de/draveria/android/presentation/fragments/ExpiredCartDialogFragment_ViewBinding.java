/*
 * Attaches debounced click listeners to the check-availability and empty-cart buttons of an
 * ExpiredCartDialogFragment's view, calling onCheckAvailabilityClick and onEmptyClick, and
 * detaches them in unbind.
 */
package de.draveria.android.presentation.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class ExpiredCartDialogFragment_ViewBinding implements Unbinder {
  private ExpiredCartDialogFragment target;

  private View view2131361874;

  private View view2131361875;

  @UiThread
  public ExpiredCartDialogFragment_ViewBinding(final ExpiredCartDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Both buttons are required views, so source must contain both ids or the constructor throws.
    view = Utils.findRequiredView(source, R.id.btn_dialog_check_availability, "method 'onCheckAvailabilityClick'");
    view2131361874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckAvailabilityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_empty_cart, "method 'onEmptyClick'");
    view2131361875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpiredCartDialogFragment target = this.target;
    // unbind works once; the first call nulls target and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes that hold the dialog fragment through
    // target.
    view2131361874.setOnClickListener(null);
    view2131361874 = null;
    view2131361875.setOnClickListener(null);
    view2131361875 = null;
  }
}
