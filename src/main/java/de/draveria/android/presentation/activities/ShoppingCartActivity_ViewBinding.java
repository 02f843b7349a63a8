/*
 * Finds the cart screen's views under a root view, stores them in the activity's fields and sends
 * debounced clicks on the saved-items notification to onNotificationClick; unbind undoes all of
 * it. The one-argument constructor uses the window's decor view as the root. Only the notification
 * view is required, so binding throws if it is absent, while the other fields may stay null.
 */
package de.draveria.android.presentation.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's own mCartNotification
   * field has been cleared.
   */
  private View view7f0a02e9;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;
    View view;
    // Plain findViewById with no type check, so this field is null when the id is missing.
    target.mConnectionIndicator = source.findViewById(R.id.internet_offline_view);
    target.mRenewLink = Utils.findOptionalViewAsType(source, R.id.btn_cart_renew_now, "field 'mRenewLink'", TextView.class);
    target.mRestoredText = Utils.findOptionalViewAsType(source, R.id.txt_products_reserved_again, "field 'mRestoredText'", TextView.class);
    target.mTimerText = Utils.findOptionalViewAsType(source, R.id.txt_timer, "field 'mTimerText'", TextView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMainCartLayout = Utils.findOptionalViewAsType(source, R.id.main_cart_layout, "field 'mMainCartLayout'", LinearLayout.class);
    // One lookup serves both the field and the click handler; castView fails if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.txt_saved_items_cart_notification, "method 'onNotificationClick'");
    target.mCartNotification = Utils.castView(view, R.id.txt_saved_items_cart_notification, "field 'mCartNotification'", TextView.class);
    view7f0a02e9 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind reaches the null check above and
    // throws IllegalStateException.
    this.target = null;

    target.mConnectionIndicator = null;
    target.mRenewLink = null;
    target.mRestoredText = null;
    target.mTimerText = null;
    target.mToolbar = null;
    target.mMainCartLayout = null;
    target.mCartNotification = null;

    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
  }
}
