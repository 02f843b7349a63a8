/*
 * Connects the shop-now button in a CallaRiaFragment view to its shopNow() method, and unbind()
 * removes that link again.
 */
package de.draveria.android.presentation.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class CallaRiaFragment_ViewBinding implements Unbinder {
  private CallaRiaFragment target;

  private View view2131362378;

  @UiThread
  public CallaRiaFragment_ViewBinding(final CallaRiaFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no shop_now_btn, so a missing button fails at bind
    // time rather than on click.
    view = Utils.findRequiredView(source, R.id.shop_now_btn, "method 'shopNow'");
    view2131362378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallaRiaFragment target = this.target;
    // A second unbind() throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362378.setOnClickListener(null);
    view2131362378 = null;
  }
}
