/*
 * Wires the go-shopping button of an EmptyCartFragment's view to its onGoShoppingClick method
 * through a debouncing click listener, and removes that listener again in unbind.
 */
package de.draveria.android.presentation.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class EmptyCartFragment_ViewBinding implements Unbinder {
  private EmptyCartFragment target;

  private View view2131361894;

  @UiThread
  public EmptyCartFragment_ViewBinding(final EmptyCartFragment target, View source) {
    this.target = target;

    View view;
    // Throws if button_shopping is missing from source, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.button_shopping, "method 'onGoShoppingClick'");
    view2131361894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoShoppingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyCartFragment target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131361894.setOnClickListener(null);
    view2131361894 = null;
  }
}
