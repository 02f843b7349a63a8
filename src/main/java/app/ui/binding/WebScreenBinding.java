/*
 * Binds a web screen whose CoordinatorLayout root holds two guidelines, a progress bar, a header
 * and a WebView; the header is wrapped in its own ToolbarBinding. bind looks up the guidelines and
 * progress bar, then the header view, and passes that view to ToolbarBinding.bind before checking
 * for the WebView. Any exception from the nested bind propagates out unchanged, so a broken header
 * is reported before a missing WebView. The root is stored both as rootView and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class WebScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline topGuideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline bottomGuideline;

  /**
   * Holds the binding that ToolbarBinding.bind returned for the header view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding header;

  /**
   * Same object as rootView, cast once inside bind.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final WebView webView;

  private WebScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull androidx.constraintlayout.widget.Guideline topGuideline,
      @NonNull ProgressBar progressBar,
      @NonNull androidx.constraintlayout.widget.Guideline bottomGuideline,
      @NonNull ToolbarBinding header, @NonNull CoordinatorLayout contentLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.topGuideline = topGuideline;
    this.progressBar = progressBar;
    this.bottomGuideline = bottomGuideline;
    this.header = header;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsTertiary.webScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIdsPrimary.webTopGuideline;
      androidx.constraintlayout.widget.Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.webProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.webBottomGuideline;
      androidx.constraintlayout.widget.Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }
      id = ResourceIdsPrimary.webHeader;
      // Looked up as a plain View, because only the nested bind needs it as a more specific type.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);
      // This cast comes after the header is bound, so a root that is not a CoordinatorLayout is
      // detected only once the header has succeeded.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      // The last required child. Its id is reported only when every earlier lookup and the nested
      // header bind have succeeded.
      id = ResourceIdsPrimary.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      return new WebScreenBinding((CoordinatorLayout) rootView, topGuideline, progressBar,
          bottomGuideline, headerBinding, contentLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
