/*
 * Wraps a campaign data response so subscribers receive it as one object; the response is stored
 * as given, without a null check.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.CampaignDataEntity;

public class CampaignResponseEvent {
    private CampaignDataEntity response;

    public CampaignResponseEvent(CampaignDataEntity response) {
        this.response = response;
    }

    public CampaignDataEntity getResponse() {
        return response;
    }

}
