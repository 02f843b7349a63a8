/*
 * Binds a DialogBuilder to its sheet view by filling the WebView and parent layout fields and
 * making the close button call closeSheet(). unbind() clears both fields and the button's
 * listener.
 */
package de.draveria.android.presentation.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class DialogBuilder_ViewBinding implements Unbinder {
  private DialogBuilder target;

  private View view2131361890;

  @UiThread
  public DialogBuilder_ViewBinding(final DialogBuilder target, View source) {
    this.target = target;

    View view;
    // Both fields are looked up without failing when absent, so either may be null after binding.
    target.mWebView = Utils.findOptionalViewAsType(source, R.id.dialog_webview, "field 'mWebView'", WebView.class);
    target.parentView = source.findViewById(R.id.parent_layout);
    // Only the close button is required, and binding throws if it is missing.
    view = Utils.findRequiredView(source, R.id.button_close, "method 'closeSheet'");
    view2131361890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSheet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBuilder target = this.target;
    // A second unbind throws. The local copy lets the fields be cleared after this.target has been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.parentView = null;

    view2131361890.setOnClickListener(null);
    view2131361890 = null;
  }
}
