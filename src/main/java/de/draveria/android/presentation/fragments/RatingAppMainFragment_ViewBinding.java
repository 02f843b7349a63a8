/*
 * Binds RatingAppMainFragment's three buttons and routes their clicks to target.onClick. Each
 * lookup is required, so a layout missing one of the ids fails immediately with an exception
 * naming the binding. Clicks go through DebouncingOnClickListener, which ignores rapid repeated
 * taps. The views are kept so that unbind can detach their listeners after clearing the fragment's
 * fields.
 */
package de.draveria.android.presentation.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class RatingAppMainFragment_ViewBinding implements Unbinder {
  private RatingAppMainFragment target;

  /**
   * These hold the same views as the fragment's button fields but survive the nulling of those
   * fields, so unbind can still remove their listeners.
   */
  private View noButtonView;
  private View yesButtonView;
  private View askButtonView;

  @UiThread
  public RatingAppMainFragment_ViewBinding(final RatingAppMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string appears in that error.
    view = Utils.findRequiredView(source, R.id.no_button, "method 'onClick'");
    target.noButton = Utils.castView(view, R.id.no_button, "field 'noButton'", Button.class);
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share one handler, and target.onClick tells them apart by the clicked
        // view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes_button, "method 'onClick'");
    target.yesButton = Utils.castView(view, R.id.yes_button, "field 'yesButton'", Button.class);
    yesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.askme_later, "method 'onClick'");
    target.askButton = Utils.castView(view, R.id.askme_later, "field 'askButton'", Button.class);
    askButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingAppMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noButton = null;
    target.yesButton = null;
    target.askButton = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the fragment
    // is no longer reachable from the views.
    noButtonView.setOnClickListener(null);
    noButtonView = null;
    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
    askButtonView.setOnClickListener(null);
    askButtonView = null;
  }
}
