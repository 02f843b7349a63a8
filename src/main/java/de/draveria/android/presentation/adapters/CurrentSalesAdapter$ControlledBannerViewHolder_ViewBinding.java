/*
 * Wires ControlledBannerViewHolder.image to the ImageView with id imageView inside the source
 * view, and unbind() clears that field again. The lookup is required: ButterKnife fails when the
 * id is missing or the view is not an ImageView.
 */
package de.draveria.android.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class CurrentSalesAdapter$ControlledBannerViewHolder_ViewBinding implements Unbinder {

  private CurrentSalesAdapter.ControlledBannerViewHolder target;

  @UiThread
  public CurrentSalesAdapter$ControlledBannerViewHolder_ViewBinding(
      CurrentSalesAdapter.ControlledBannerViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'image'",
        ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentSalesAdapter.ControlledBannerViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
