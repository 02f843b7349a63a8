/*
 * Binds a TimerNotificationDialogFragment to its layout: an optional text view, plus renew and
 * checkout buttons whose debounced clicks call onRenewClick() and onCheckoutClick(). unbind()
 * clears the field and both listeners.
 */
package de.draveria.android.presentation.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class TimerNotificationDialogFragment_ViewBinding implements Unbinder {
  private TimerNotificationDialogFragment target;

  private View view2131361877;

  private View view2131361876;

  @UiThread
  public TimerNotificationDialogFragment_ViewBinding(final TimerNotificationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The text view is optional, so a layout without dialog_notification_text leaves mTextView
    // null instead of failing, and code using it has to allow for null.
    target.mTextView = Utils.findOptionalViewAsType(source, R.id.dialog_notification_text, "field 'mTextView'", TextView.class);
    // Both buttons are required, and a layout lacking either one throws while this constructor
    // runs.
    view = Utils.findRequiredView(source, R.id.btn_renew_timer, "method 'onRenewClick'");
    view2131361877 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another debounced click,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_checkout, "method 'onCheckoutClick'");
    view2131361876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerNotificationDialogFragment target = this.target;
    // Unbinding twice throws. The target is kept in a local before this.target is cleared, so its
    // field can still be nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;

    view2131361877.setOnClickListener(null);
    view2131361877 = null;
    view2131361876.setOnClickListener(null);
    view2131361876 = null;
  }
}
