/*
 * Makes the whole splash content area clickable: the view with android.R.id.content, found under
 * the decor view by default, forwards debounced clicks to target.onClick. That view is required,
 * so binding throws if it is missing. unbind removes the listener and can run only once.
 */
package de.draveria.android.presentation.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * No activity field refers to this view, so it is held here for unbind to detach the listener.
   */
  private View contentView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    contentView = Utils.findRequiredView(source, android.R.id.content, "method 'onClick'");
    contentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    contentView.setOnClickListener(null);
    contentView = null;
  }
}
