/*
 * Binds an ItalyConsentActivity's views to its fields and connects its confirm and close buttons
 * to its click methods, then undoes all of this in unbind. The constructor looks up every view
 * under one root view. The body text view and progress bar may be absent and are then left null,
 * while both buttons must exist. The button views are kept here so that unbind can detach their
 * listeners, and unbind may run only once.
 */
package de.draveria.android.presentation.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class ItalyConsentActivity_ViewBinding implements Unbinder {
  private ItalyConsentActivity target;

  private View confirmButtonView;

  private View closeButtonView;

  @UiThread
  public ItalyConsentActivity_ViewBinding(ItalyConsentActivity target) {
    // The default root is the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItalyConsentActivity_ViewBinding(final ItalyConsentActivity target, View source) {
    this.target = target;

    View view;
    // Plain findViewById does not fail, so contentView is null when no view has this id.
    target.contentView = source.findViewById(android.R.id.content);
    target.bodyTextView = Utils.findOptionalViewAsType(source, R.id.bodyTextView, "field 'bodyTextView'", TextView.class);
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // findRequiredView throws if the confirm button is missing; the description string is only
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onConfirmButtonClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", Button.class);
    // Stored so unbind can remove the listener without looking the view up again.
    confirmButtonView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap normally
    // triggers onConfirmButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmButtonClicked();
      }
    });
    // The close button is required for its click method but has no field on the target; only this
    // binding keeps the view.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItalyConsentActivity target = this.target;
    // Calling unbind a second time fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.bodyTextView = null;
    target.mProgressBar = null;
    target.confirmButton = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
