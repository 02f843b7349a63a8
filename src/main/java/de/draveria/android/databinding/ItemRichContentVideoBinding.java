/*
 * Binds a layout whose root is a WebView and exposes it as both the root and the webView field.
 * inflate creates the view and passes it to bind, which only checks for null and casts.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ItemRichContentVideoBinding implements ViewBinding {
  private final WebView rootView;

  public final WebView webView;

  private ItemRichContentVideoBinding(WebView rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public WebView getRoot() {
    return rootView;
  }

  public static ItemRichContentVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rich_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRichContentVideoBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check, so a root that is not a WebView throws ClassCastException.
    WebView webView = (WebView) rootView;

    return new ItemRichContentVideoBinding((WebView) rootView, webView);
  }
}
