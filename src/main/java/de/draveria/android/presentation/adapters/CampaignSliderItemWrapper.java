/*
 * Supplies a slider's title and image URL for a Campaign by returning its name and navigation_url,
 * the same fields CampaignSliderAdapter displays.
 */
package de.draveria.android.presentation.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.draveria.android.data.entities.Campaign;

public class CampaignSliderItemWrapper implements SliderItemWrapper<Campaign> {
  @Nullable @Override public String getTitle(@NonNull Campaign campaign) {
    return campaign.name;
  }

  @Nullable @Override public String getImageUrl(@NonNull Campaign campaign) {
    return campaign.navigation_url;
  }
}
