/*
 * Assigns every view field of the video holder by looking up ids in the item view, and sets them
 * all back to null in unbind. A field stays null when the layout has no such id. The fields typed
 * as View use plain lookups, while the others are cast to WebView, ImageView or TextView. The
 * binding holds its target only until unbind, and a second call to unbind throws
 * IllegalStateException.
 */
package de.draveria.android.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class CIVideoViewHolder_ViewBinding implements Unbinder {
  private CIVideoViewHolder target;

  @UiThread
  public CIVideoViewHolder_ViewBinding(CIVideoViewHolder target, View source) {
    this.target = target;

    target.webView = Utils.findOptionalViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.pView = source.findViewById(R.id.percent_layout_parent);
    target.imageView = Utils.findOptionalViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.textLayout = source.findViewById(R.id.text_layout);
    target.headlineTextView = Utils.findOptionalViewAsType(source, R.id.headline, "field 'headlineTextView'", TextView.class);
    target.bodyTextView = Utils.findOptionalViewAsType(source, R.id.body, "field 'bodyTextView'", TextView.class);
    target.dividerView = source.findViewById(R.id.divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    CIVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared; this is what makes a repeated unbind
    // fail at the null check above.
    this.target = null;

    target.webView = null;
    target.pView = null;
    target.imageView = null;
    target.textLayout = null;
    target.headlineTextView = null;
    target.bodyTextView = null;
    target.dividerView = null;
  }
}
