/*
 * Connects ProductZoomActivity's views to its fields and routes taps on the close button to
 * onCloseTap. The circle indicator and the pager are looked up as optional, so a layout without
 * them leaves those fields null. The close button is required, so a layout without it makes
 * binding fail. unbind clears the fields and the click listener, and it can succeed only once per
 * binding.
 */
package de.draveria.android.presentation.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.draveria.android.R;
import de.draveria.android.presentation.views.ScrollableViewPager;

import me.relex.circleindicator.CircleIndicator;

public class ProductZoomActivity_ViewBinding implements Unbinder {
  private ProductZoomActivity target;

  /**
   * Holds the close button so unbind can detach its listener after target has been cleared.
   */
  private View view2131361890;

  @UiThread
  public ProductZoomActivity_ViewBinding(ProductZoomActivity target) {
    // Binding from the activity alone uses the window's decor view as the root that is searched
    // for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductZoomActivity_ViewBinding(final ProductZoomActivity target, View source) {
    this.target = target;

    View view;
    target.circleIndicator = Utils.findOptionalViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
    target.mPager = Utils.findOptionalViewAsType(source, R.id.viewpager_product_images, "field 'mPager'", ScrollableViewPager.class);
    // findRequiredView throws if button_close is missing; the optional lookups above only return
    // null.
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseTap'");
    view2131361890 = view;
    // The debouncing listener drops repeated taps that arrive close together, so onCloseTap is not
    // run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseTap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductZoomActivity target = this.target;
    // A second unbind fails because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleIndicator = null;
    target.mPager = null;

    view2131361890.setOnClickListener(null);
    view2131361890 = null;
  }
}
