/*
 * Binds a layout whose root is a CampaignSlider and exposes that slider only through getRoot, with
 * no separate field. inflate hands the new view to bind, which checks it for null and casts it.
 */
package de.draveria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import de.draveria.android.R;
import de.draveria.android.campaign.slider.CampaignSlider;

public final class ItemCopUpcomingSliderBinding implements ViewBinding {
  private final CampaignSlider rootView;

  /**
   * Both arguments are the same slider, and only rootView is stored.
   */
  private ItemCopUpcomingSliderBinding(CampaignSlider rootView, CampaignSlider campaignSlider) {
    this.rootView = rootView;
  }

  @Override
  public CampaignSlider getRoot() {
    return rootView;
  }

  public static ItemCopUpcomingSliderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCopUpcomingSliderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cop_upcoming_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCopUpcomingSliderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a CampaignSlider.
    CampaignSlider campaignSlider = (CampaignSlider) rootView;

    return new ItemCopUpcomingSliderBinding(campaignSlider, campaignSlider);
  }
}
