/*
 * Response envelope whose metadata carries one CurrentCampaigns object.
 */
package de.draveria.android.data.entities;

public class CurrentCampaignsEntity extends BaseEntity {
    public CurrentCampaigns metadata;
}
