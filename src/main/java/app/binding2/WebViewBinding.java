/*
 * Wraps a ConstraintLayout root containing one WebView. inflate builds it from StringIds.webView
 * and calls bind. bind throws a NullPointerException naming ColorIds.webView when that child
 * cannot be found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.nav.ColorIds;
import app.nav.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final WebView webView;
  private WebViewBinding(
   @NonNull ConstraintLayout rootView,
   @NonNull WebView webView
  ) {
    this.rootView = rootView;
    this.webView = webView;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only contributes layout parameters; attaching happens through the explicit
    // addView.
    View root = inflater.inflate(StringIds.webView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return WebViewBinding.bind(root);
  }
  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Only one lookup is made, so id stays fixed and the failure message always names
    // ColorIds.webView.
    final int id = ColorIds.webView;
      final WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after the
      // WebView was found.
      return new WebViewBinding((ConstraintLayout) rootView, webView);
  }
}
