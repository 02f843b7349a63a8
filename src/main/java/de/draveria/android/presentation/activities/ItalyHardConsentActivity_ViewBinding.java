/*
 * Binds three optional views of ItalyHardConsentActivity to its fields and clears them in unbind.
 * No click listeners are attached, so unbind only has to null the fields. Calling unbind a second
 * time throws an IllegalStateException.
 */
package de.draveria.android.presentation.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class ItalyHardConsentActivity_ViewBinding implements Unbinder {
  private ItalyHardConsentActivity target;

  @UiThread
  public ItalyHardConsentActivity_ViewBinding(ItalyHardConsentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItalyHardConsentActivity_ViewBinding(ItalyHardConsentActivity target, View source) {
    this.target = target;

    target.contentView = source.findViewById(android.R.id.content);
    // A missing web view leaves the field null rather than throwing, even though onCreate relies
    // on it.
    target.mWebView = Utils.findOptionalViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItalyHardConsentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call reaches the guard above.
    this.target = null;

    target.contentView = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
