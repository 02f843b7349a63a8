/*
 * Connects a HeaderBannerBuilder to the views under a given root: it assigns each view field and
 * sets click listeners that call seeMore and closeSheet, and unbind clears all of them again. The
 * two click-target views are kept so their listeners can be removed.
 */
package de.draveria.android.presentation.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class HeaderBannerBuilder_ViewBinding implements Unbinder {
  private HeaderBannerBuilder target;

  private View view2131362361;

  private View view2131361935;

  @UiThread
  public HeaderBannerBuilder_ViewBinding(final HeaderBannerBuilder target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.bannerImageView = Utils.findOptionalViewAsType(source, R.id.bannerImageView, "field 'bannerImageView'", ImageView.class);
    // The see-more and close buttons are looked up as required because methods are bound to them,
    // so a missing one fails at bind time; the other fields are optional and may stay null.
    view = Utils.findRequiredView(source, R.id.seeMoreButton, "method 'seeMore'");
    target.seeMoreButton = Utils.castView(view, R.id.seeMoreButton, "field 'seeMoreButton'", Button.class);
    view2131362361 = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeMore();
      }
    });
    target.smallBannerLayout = source.findViewById(R.id.smallBannerLayout);
    target.lineView = source.findViewById(R.id.lineView);
    target.expandedWebView = Utils.findOptionalViewAsType(source, R.id.expandedWebView, "field 'expandedWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'closeSheet'");
    view2131361935 = view;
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
    HeaderBannerBuilder target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.bannerImageView = null;
    target.seeMoreButton = null;
    target.smallBannerLayout = null;
    target.lineView = null;
    target.expandedWebView = null;

    // Removing the listeners stops the views from holding on to the builder.
    view2131362361.setOnClickListener(null);
    view2131362361 = null;
    view2131361935.setOnClickListener(null);
    view2131361935 = null;
  }
}
