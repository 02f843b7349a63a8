/*
 * Loads upcoming campaigns from the shop API and marks the ones the user has asked to be notified
 * about, using notification records stored per user ID and country. On each fetch, saved records
 * whose slug no longer matches any fetched campaign's urlKey are cancelled before marking. Adding
 * or removing a notification writes to the store, reloads the records and re-marks the WelmeLin
 * the caller passes in, so the returned flags reflect the store after the write.
 */
package app.campaigns.upcoming

import android.util.LruCache
import app.shop.ShopApiProvider
import app.cache.ValueCache as SingleResultCache
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.WelmeLin
import campaign2.CampaignUser
import io.reactivex.rxjava3.core.Single
import notifications2.NotificationRepository
import app.rx.mapSingleErrors
import sources.WelmeLinSource
import translation.AppTranslator

class WelmeLinRepository(
    private val apiClient: ShopApiProvider,
    private val upcomingDao: NotificationRepository,
    private val userId: String,
    private val country: String,
    cachedValueFactory: CachedValueFactory,
    lruCache: LruCache<String, CachedValue<Any>>,
    private val appTranslator: AppTranslator
) : SingleResultCache(cachedValueFactory, lruCache),
    WelmeLinSource {

    override fun fetchWelmeLin(): Single<WelmeLin> =
        apiClient.getApi()
            .getWelmeLin()
            .flatMap {
                val data = it.metadata
                // A failed response and a missing metadata body both end as an error that carries
                // the response's error message.
                if (it.success && data != null) {
                    val savedNotifications =
                        upcomingDao.loadNotifications(userId, country).toMutableList()
                    // Pruning also removes stale records from this list, so the marking step only
                    // sees slugs of campaigns still offered. For example, with saved a and x and
                    // fetched a and b, x is cancelled and only a is flagged.
                    pruneStaleNotifications(savedNotifications, data.map()?.campaigns)
                    Single.just(data.map(appTranslator).markSavedCampaigns(savedNotifications))
                } else {
                    Single.error(IllegalStateException(it.getErrorMessage()))
                }
            }
            .mapSingleErrors()

    override fun addNotification(currentWelmeLin: WelmeLin?, slug: String) =
        Single.fromCallable {
            val notification = CampaignUser(userId, slug, country)
            upcomingDao.scheduleNotification(notification)

            // A null currentWelmeLin yields an empty WelmeLin(), even though the notification was
            // still stored.
            currentWelmeLin.markSavedCampaigns(
                upcomingDao.loadNotifications(userId, country)
            )
        }

    override fun removeNotification(currentWelmeLin: WelmeLin?, slug: String) =
        Single.fromCallable {
            val notification = CampaignUser(userId, slug, country)
            upcomingDao.cancelNotification(notification)

            currentWelmeLin.markSavedCampaigns(
                upcomingDao.loadNotifications(userId, country)
            )
        }

    /**
     * A null receiver or campaign list yields an empty WelmeLin(). A null saved list
     * returns the input unchanged. Otherwise every flag is recomputed: campaigns a, b, c with
     * saved slug b leave only b flagged.
     */
    private fun WelmeLin?.markSavedCampaigns(
        savedNotifications: List<CampaignUser>?
    ): WelmeLin {
        val welmeLin = this
        val fetchedCampaigns = welmeLin?.campaigns

        if (welmeLin == null || fetchedCampaigns == null) {
            return WelmeLin()
        }

        if (savedNotifications == null) {
            return welmeLin
        }

        val savedCampaignSlugs = savedNotifications.campaignSlugs()
        // Saved slugs are compared with each campaign's urlKey, the same key that pruning uses.
        val campaigns = fetchedCampaigns.map {
            it.copy(notifyMe = savedCampaignSlugs.contains(it.urlKey))
        }

        return welmeLin.copy(campaigns = campaigns)
    }

    private fun List<CampaignUser>.campaignSlugs(): Set<String> =
        map { it.campaignSlug }.toSet()

    private fun List<Campaign>.campaignUrlKeys(): Set<String> =
        map { it.urlKey }.toSet()

    private fun pruneStaleNotifications(
        savedNotifications: MutableList<CampaignUser>?,
        upcomingData: List<Campaign>?
    ) {
        // Does nothing when either list is null, so no record is cancelled without fetched data to
        // compare against.
        if (savedNotifications != null && upcomingData != null) {
            val savedCampaignUserForDeletion = mutableListOf<CampaignUser>()
            val fetchedCampaignUrlKeys = upcomingData.campaignUrlKeys()

            savedNotifications.forEach { campaignUser ->
                if (!fetchedCampaignUrlKeys.contains(campaignUser.campaignSlug)) {
                    savedCampaignUserForDeletion.add(campaignUser)
                }
            }
            // Stale records are collected first and removed afterwards, because removing them
            // inside forEach over the same list would throw ConcurrentModificationException.
            savedNotifications.removeAll(savedCampaignUserForDeletion)
            savedCampaignUserForDeletion.forEach { upcomingDao.cancelNotification(it) }
        }
    }
}
