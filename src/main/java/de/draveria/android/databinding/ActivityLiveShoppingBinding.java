/*
 * Binds the live shopping layout, a ConstraintLayout holding two image views and a web view, to
 * typed fields. bind() requires all three ids and throws a NullPointerException naming the first
 * one missing; on success, every looked-up view is kept as a field.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;

public final class ActivityLiveShoppingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from the id liveShoppingImageView; webView likewise comes from liveShoppingWebView.
   */
  public final ImageView imageView;

  public final ImageView secondImageView;

  public final WebView webView;

  private ActivityLiveShoppingBinding(ConstraintLayout rootView,
      ImageView imageView, ImageView secondImageView, WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLiveShoppingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLiveShoppingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLiveShoppingBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.liveShoppingImageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      ImageView secondImageView = rootView.findViewById(id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.liveShoppingWebView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after the three lookups; a root of another type
      // throws ClassCastException.
      return new ActivityLiveShoppingBinding((ConstraintLayout) rootView, imageView,
          secondImageView, webView);
    }
    // If secondImageView is missing, id still holds R.id.secondImageView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
