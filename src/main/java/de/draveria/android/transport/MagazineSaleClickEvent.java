/*
 * Carries the campaign slug of the sale clicked in the magazine, fixed at construction.
 */
package de.draveria.android.transport;

public class MagazineSaleClickEvent {

    private final String mCampaignSlug;

    public MagazineSaleClickEvent(String slug) {
        this.mCampaignSlug = slug;
    }

    public String getCampaignSlug() {
        return mCampaignSlug;
    }
}
