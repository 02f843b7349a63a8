/*
 * Binds a layout whose root view is itself a CampaignSlider, so getRoot() and the slider field
 * return the same object. The inflate overloads inflate R.layout.campaign_slider, attach it when
 * asked, then hand the new view to bind. bind only casts the root and looks up no children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.draveria.android.campaign.slider.CampaignSlider;

import app.R;

public final class CampaignSliderBinding implements ViewBinding {
  @NonNull
  private final CampaignSlider rootView;

  @NonNull
  public final CampaignSlider slider;

  private CampaignSliderBinding(@NonNull CampaignSlider rootView, @NonNull CampaignSlider slider) {
    this.rootView = rootView;
    this.slider = slider;
  }

  @Override
  @NonNull
  public CampaignSlider getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignSliderBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast to null and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CampaignSlider slider = (CampaignSlider) rootView;

    return new CampaignSliderBinding(slider, slider);
  }

  @NonNull
  public static CampaignSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the returned slider has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campaign_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
