package de.draveria.domain.upcoming

import de.draveria.domain.entities.campaign.WelmeLin

import io.reactivex.Single

interface WelmeLinRepository {
    fun getWelmeLin(): Single<WelmeLin>
    /**
     * Insert and delete take the current campaigns and emit a resulting WelmeLin for the
     * caller to use.
     */
    fun insertCampaignNotification(currentCampaigns: WelmeLin, notificationId: String): Single<WelmeLin>
    fun deleteCampaignNotification(currentCampaigns: WelmeLin, notificationId: String): Single<WelmeLin>
}
