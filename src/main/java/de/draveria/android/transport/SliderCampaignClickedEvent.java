/*
 * Carries the clicked slider campaign together with its position in the slider, both fixed at
 * construction; despite the field name, the stored value is a whole Campaign object.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.Campaign;

public class SliderCampaignClickedEvent {

    private final Campaign mCampaignSlug;
    private final int mPosition;

    public SliderCampaignClickedEvent(Campaign slug, int position) {
        this.mCampaignSlug = slug;
        this.mPosition = position;
    }

    public Campaign getCampaign() {
        return mCampaignSlug;
    }

    public int getCurrentPosition() {
        return mPosition;
    }
}
