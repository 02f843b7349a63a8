/*
 * Fills the image and title fields of a CampaignSliderHolder from its item view and clears them
 * again in unbind. Both lookups are optional, so a layout lacking either id leaves that field null
 * instead of failing.
 */
package de.draveria.android.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.draveria.android.R;

public class CampaignSliderAdapter$CampaignSliderHolder_ViewBinding implements Unbinder {
  private CampaignSliderAdapter.CampaignSliderHolder target;

  @UiThread
  public CampaignSliderAdapter$CampaignSliderHolder_ViewBinding(
      CampaignSliderAdapter.CampaignSliderHolder target, View source) {
    this.target = target;

    target.animatedImageView = Utils.findOptionalViewAsType(source, R.id.img_slider, "field 'animatedImageView'", ImageView.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.txt_slider, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignSliderAdapter.CampaignSliderHolder target = this.target;
    // The first unbind nulls the target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animatedImageView = null;
    target.titleView = null;
  }
}
