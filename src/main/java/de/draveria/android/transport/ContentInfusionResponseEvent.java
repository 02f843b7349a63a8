/*
 * Pairs a content infusion response with the campaign slug it was fetched for, so a subscriber can
 * match the response to the right campaign.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.ContentInfusionEntity;

public class ContentInfusionResponseEvent {
    private ContentInfusionEntity response;
    private String campaignSlug;

    public ContentInfusionResponseEvent(ContentInfusionEntity response, String slug) {
        this.response = response;
        this.campaignSlug = slug;
    }

    public ContentInfusionEntity getResponse() {
        return response;
    }

    public String getCampaignSlug() {
        return campaignSlug;
    }
}
