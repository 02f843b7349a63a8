/*
 * Wraps the current-campaigns response for subscribers; the constructor stores the given entity
 * unchanged, and getResponse returns that same reference.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.CurrentCampaignsEntity;

public class CurrentCampaignResponseEvent {
    private CurrentCampaignsEntity response;

    public CurrentCampaignResponseEvent(CurrentCampaignsEntity respone) {
        this.response = respone;
    }

    public CurrentCampaignsEntity getResponse() {
        return response;
    }

}
