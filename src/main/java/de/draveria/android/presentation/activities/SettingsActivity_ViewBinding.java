/*
 * Connects SettingsActivity's footer text and toolbar to its fields and routes footer taps to
 * onFooterTextClick. The footer is required and must be a TextView, while the toolbar is optional
 * and stays null when the layout lacks it. unbind clears both fields and the footer's click
 * listener, and it may run only once.
 */
package de.draveria.android.presentation.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Holds the footer view so unbind can remove its click listener.
   */
  private View view2131362539;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the click method and the field: findRequiredView throws if the
    // id is missing, and castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_settings_footer, "method 'onFooterTextClick'");
    target.footerText = Utils.castView(view, R.id.txt_settings_footer, "field 'footerText'", TextView.class);
    view2131362539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFooterTextClick();
      }
    });
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerText = null;
    target.toolbar = null;

    view2131362539.setOnClickListener(null);
    view2131362539 = null;
  }
}
