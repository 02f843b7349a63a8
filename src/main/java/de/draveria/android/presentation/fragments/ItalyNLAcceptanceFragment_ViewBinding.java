/*
 * Connects an ItalyNLAcceptanceFragment to its layout's views and detaches them again. The
 * constructor fills the fragment's fields by id and gives the register button a debounced listener
 * that calls register. unbind nulls those fields and removes the listener, and it may run only
 * once.
 */
package de.draveria.android.presentation.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class ItalyNLAcceptanceFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the binding as cleared.
   */
  private ItalyNLAcceptanceFragment target;

  /**
   * Keeps the register button so unbind can remove its listener after the fragment's field has
   * been nulled.
   */
  private View view2131362327;

  @UiThread
  public ItalyNLAcceptanceFragment_ViewBinding(final ItalyNLAcceptanceFragment target,
      View source) {
    this.target = target;

    View view;
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.radioGroup = Utils.findOptionalViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.acceptRadioButton = Utils.findOptionalViewAsType(source, R.id.accept_radioButton, "field 'acceptRadioButton'", RadioButton.class);
    target.dontAcceptRadioButton = Utils.findOptionalViewAsType(source, R.id.dont_accept_radioButton, "field 'dontAcceptRadioButton'", RadioButton.class);
    // Only register_button is required, because a click handler is bound to it: a missing one
    // throws IllegalStateException, while missing ids for the other fields just leave them null.
    view = Utils.findRequiredView(source, R.id.register_button, "method 'register'");
    target.registerButton = Utils.castView(view, R.id.register_button, "field 'registerButton'", Button.class);
    view2131362327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ItalyNLAcceptanceFragment target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.radioGroup = null;
    target.acceptRadioButton = null;
    target.dontAcceptRadioButton = null;
    target.registerButton = null;
    target.progressBar = null;

    view2131362327.setOnClickListener(null);
    view2131362327 = null;
  }
}
