/*
 * Room entity mapping one row of the "upcoming-notification" table, where user id, campaign slug
 * and country together form the primary key. A user can therefore hold one row per campaign per
 * country. All three columns are non-null Strings set in the constructor and changeable through
 * setters.
 */
package de.draveria.android.dp.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.support.annotation.NonNull;

@Entity(tableName = "upcoming-notification", primaryKeys = {"campaign-slug", "user-id", "country"})
public class UpcomingNotification {

    @ColumnInfo(name = "user-id")
    @NonNull
    private String mUserId;

    @ColumnInfo(name = "campaign-slug")
    @NonNull
    private String mCampaignSlug;

    @ColumnInfo(name = "country")
    @NonNull
    private String mCountry;

    public UpcomingNotification(@NonNull final String userId, @NonNull final String campaignSlug, @NonNull String country) {
        this.mCampaignSlug = campaignSlug;
        this.mUserId = userId;
        this.mCountry = country;
    }

    @NonNull
    public String getUserId() {
        return mUserId;
    }

    public void setUserId(@NonNull String userId) {
        this.mUserId = userId;
    }

    @NonNull
    public String getCampaignSlug() {
        return mCampaignSlug;
    }

    @NonNull
    public void setCampaignSlug(@NonNull String campaignSlug) {
        this.mCampaignSlug = campaignSlug;
    }

    @NonNull
    public String getCountry() {
        return mCountry;
    }

    public void setCountry(@NonNull String country) {
        this.mCountry = country;
    }

    @Override
    public String toString() {
        // Prints the key in country, user, slug order, for example "(country:at, user:7,
        // slug:spring)".
        return String.format("(country:%s, user:%s, slug:%s)", mCountry, mUserId, mCampaignSlug);
    }
}
