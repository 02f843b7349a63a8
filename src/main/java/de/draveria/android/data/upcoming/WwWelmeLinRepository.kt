/*
 * Loads the WelmeLin campaign list from the API and sets each campaign's notifyMe flag from
 * notification subscriptions stored per user and country in UpcomingDao. Loading also deletes
 * stored subscriptions whose slug matches no current campaign urlKey. Insert and delete write one
 * subscription, then re-read all stored entries and re-flag the given WelmeLin in place. All DAO
 * calls are blocking and run on whatever thread subscribes.
 */
package de.draveria.android.data.upcoming

import android.util.LruCache
import de.draveria.android.data.cache.CacheableRepository
import de.draveria.android.data.entity.dto.campaign.WelmeLinDto
import de.draveria.android.data.retrofit.ApiClient
import de.draveria.android.data.upcoming.db.UpcomingDao
import de.draveria.android.data.upcoming.db.model.UpcomingNotificationEntity
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.WelmeLin
import de.draveria.domain.upcoming.WelmeLinRepository
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import io.reactivex.Single

class WwWelmeLinRepository(
    private val apiClient: ApiClient,
    private val upcomingDao: UpcomingDao,
    private val userId: String,
    private val country: String,
    cachedValueFactory: CachedValueFactory,
    lruCache: LruCache<String, CachedValue<Any>>
) : CacheableRepository(cachedValueFactory, lruCache), WelmeLinRepository {

    /**
     * An unsuccessful response or null metadata becomes an error carrying errorMessage. The
     * metadata is mapped twice: the first mapping only drives pruning, the second is flagged with
     * the pruned list and returned.
     */
    override fun getWelmeLin(): Single<WelmeLin> =
        apiClient.getInterface()
            .getWelmeLin()
            .flatMap { response ->
                response.takeIf { response.success && response.metadata != null }
                    ?.let { _ ->
                        upcomingDao.findByUserAndCountry(userId, country).toMutableList()
                            .also { upcomingEntities: MutableList<UpcomingNotificationEntity> ->
                                (response.metadata as WelmeLinDto)
                                    .map()
                                    ?.let { it.campaigns }
                                    .also { campaignsCollection ->
                                        upcomingEntities.removeStaleEntries(campaignsCollection)
                                    }
                            }
                            .let { retrievedNotificationEntities ->
                                Single.just(
                                    (response.metadata as WelmeLinDto).map()
                                        .withNotifyMe(retrievedNotificationEntities)
                                )
                            }
                    }
                    ?: Single.error(IllegalStateException(response.errorMessage))
            }

    override fun insertCampaignNotification(
        campaigns: WelmeLin?,
        slug: String
    ): Single<WelmeLin> =
        Single.fromCallable {
            // The entity is built and inserted inside fromCallable, so nothing is written until
            // subscription.
            UpcomingNotificationEntity(userId, slug, country)
                .also { notification -> upcomingDao.insert(notification) }
        }.map {
            // Re-reading after the write makes the new slug's campaign come back with notifyMe
            // true.
            campaigns.withNotifyMe(
                upcomingDao.findByUserAndCountry(userId, country)
            )
        }

    override fun deleteCampaignNotification(
        campaigns: WelmeLin?,
        slug: String
    ): Single<WelmeLin> =
        Single.fromCallable {
            // The entity to delete is rebuilt from the current user, slug and country rather than
            // fetched.
            UpcomingNotificationEntity(userId, slug, country)
                .also { notification -> upcomingDao.delete(notification) }
        }.map {
            campaigns.withNotifyMe(
                upcomingDao.findByUserAndCountry(userId, country)
            )
        }

    private fun WelmeLin?.withNotifyMe(
        entries: List<UpcomingNotificationEntity>?
    ): WelmeLin = if (this == null || this.campaigns == null) {
        // A null WelmeLin or null campaign list yields a new empty WelmeLin, so callers never
        // receive null.
        WelmeLin()
    } else {
        // Null entries return the receiver unflagged; otherwise flags are set on the same
        // instance, which is then returned.
        entries?.let { this.also { mapNotifyMeCampaigns(it) } } ?: this
    }

    private fun WelmeLin.mapNotifyMeCampaigns(entries: List<UpcomingNotificationEntity>) =
        this.campaigns?.let { campaigns ->
            campaigns.onEach { campaign ->
                val entrySlugs = entries.collectEntrySlugs()
                // With stored slugs {a, b} and campaigns a and c, a becomes true and c false.
                campaign.notifyMe = entrySlugs.contains(campaign.urlKey)
            }
        }

    // drops stored notifications whose campaign is no longer upcoming
    private fun MutableList<UpcomingNotificationEntity>.removeStaleEntries(
        entries: List<Campaign>?
    ) {
        // With no campaign list nothing is pruned, so stored entries survive a response lacking
        // campaigns.
        if (this === null || entries === null) return
        // Stale entries are gathered first and removed afterwards, since removing from the list
        // during forEach would throw ConcurrentModificationException.
        val staleEntries = mutableListOf<UpcomingNotificationEntity>()
        entries.collectCampaignUrlKeys().let { campaignUrlKeys ->
            this.forEach { entry ->
                if (!campaignUrlKeys.contains(entry.campaignSlug)) {
                    staleEntries.add(entry)
                }
            }
        }
        // The in-memory list is pruned too, so the list later used for flagging matches the
        // database, e.g. stored a, b, c against campaigns a, c removes and deletes b.
        this.removeAll(staleEntries)
        staleEntries.forEach { entry -> upcomingDao.delete(entry) }
    }

    private fun List<Campaign>.collectCampaignUrlKeys(): Set<String> =
        this.map { it.urlKey }.toSet()

    private fun List<UpcomingNotificationEntity>.collectEntrySlugs(): Set<String> =
        this.map { it.campaignSlug }.toSet()
}
