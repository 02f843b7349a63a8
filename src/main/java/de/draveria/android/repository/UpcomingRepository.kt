/*
 * Keeps a LiveData of WelmeLin in line with the user's notify-me choices stored through
 * UpcomingDao. All work runs on one lazily created single-thread executor, so loads, enables and
 * disables run in the order they were submitted and never overlap. loadWelmeLin fetches from the
 * API and deletes stored choices whose slug no longer matches an upcoming campaign's urlKey. It
 * then sets each campaign's notify flag from the remaining slugs. enableNotifyMe and
 * disableNotifyMe change one stored choice, rerun applyNotifyFlags and report the change to
 * BrazeLogger.
 */
package de.draveria.android.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.draveria.android.data.entity.dto.campaign.CampaignDto
import de.draveria.android.data.retrofit.ApiClient
import de.draveria.android.dp.UpcomingDao
import de.draveria.android.dp.model.UpcomingNotificationEntity
import de.draveria.domain.braze.BrazeLogger
import de.draveria.domain.entities.campaign.WelmeLin
import java.util.concurrent.Executors

class UpcomingRepository(
    private val upcomingDao: UpcomingDao,
    private val apiClient: ApiClient,
    private val brazeLogger: BrazeLogger,
    private val userId: String,
    private val country: String
) {

    private val mutableLiveData by lazy {
        MutableLiveData<WelmeLin>()
    }

    /**
     * One thread keeps DAO writes and reads ordered; for example, an enable followed by a disable
     * of the same slug runs the delete after the insert.
     */
    private val executor by lazy {
        Executors.newSingleThreadExecutor()
    }

    /**
     * Example: enableNotifyMe("a") inserts (userId, "a", country), re-reads all of this user's
     * rows for this country and flags every campaign whose urlKey is "a" or another stored slug.
     */
    fun enableNotifyMe(slug: String) {
        executor.execute {
            val entity = UpcomingNotificationEntity(userId, slug, country)
            upcomingDao.insert(entity)
            val notifications = upcomingDao.findByUserAndCountry(userId, country)
            mutableLiveData.a(applyNotifyFlags(mutableLiveData.a(), notifications))
            brazeLogger.logUpcomingNotification(entity.campaignSlug, true)
        }
    }

    fun disableNotifyMe(slug: String) {
        executor.execute {
            val entity = UpcomingNotificationEntity(userId, slug, country)
            upcomingDao.delete(entity)
            val notifications = upcomingDao.findByUserAndCountry(userId, country)
            mutableLiveData.a(applyNotifyFlags(mutableLiveData.a(), notifications))
            brazeLogger.logUpcomingNotification(entity.campaignSlug, false)
        }
    }

    fun loadWelmeLin(): LiveData<WelmeLin> {
        executor.execute {
            try {
                // Runs blocking on the executor thread; any exception lands in the catch and
                // yields an empty WelmeLin.
                val welmeLin = apiClient.getApiService().getWelmeLin().b().a()
                // A missing body, success false or null metadata publishes an empty WelmeLin
                // instead of keeping the previous content.
                if (welmeLin != null && welmeLin.getSuccess() && welmeLin.getMetadata() != null) {
                    val stored = upcomingDao.findByUserAndCountry(userId, country).toMutableList()
                    removeStaleNotifications(stored, welmeLin.getMetadata()?.upcoming)
                    // stored now holds only slugs that matched an upcoming campaign, so rows
                    // deleted just above set no flags.
                    mutableLiveData.a(applyNotifyFlags(welmeLin.getMetadata()?.map(), stored))
                } else {
                    mutableLiveData.a(WelmeLin())
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                mutableLiveData.a(WelmeLin())
            }
        }
        // Returned at once, before the executor has run; every call returns the same LiveData
        // instance.
        return mutableLiveData
    }

    private fun collectUrlKeys(campaigns: List<CampaignDto>): Set<String> {
        // Campaigns with a null urlKey are dropped, so they never count as active.
        return campaigns.mapNotNull {
            it.urlKey
        }.toSet()
    }

    private fun collectSlugs(notifications: List<UpcomingNotificationEntity>): Set<String> {
        return notifications.map {
            it.campaignSlug
        }.toSet()
    }

    /**
     * Mutates the campaigns in place and returns the same source; a null source or campaign list
     * gives a fresh empty WelmeLin, while null notifications return the source with its
     * flags untouched.
     */
    private fun applyNotifyFlags(
        source: WelmeLin?,
        notifications: List<UpcomingNotificationEntity>?
    ) : WelmeLin {
        return if (source != null && source.getCampaigns() != null) {
            if (notifications == null) {
                return source
            }
            // A campaign is flagged when its urlKey equals any stored slug. For example, slugs
            // {"a","b"} set true on "a" and false on "c", clearing any flag set earlier.
            val notifiedSlugs = collectSlugs(notifications)
            source.getCampaigns()?.forEach {
                it.setNotifyMe(notifiedSlugs.contains(it.getUrlKey()))
            }
            source
        } else {
            return WelmeLin()
        }
    }

    // Separates stored notifications whose campaign is no longer among the upcoming ones
    private fun removeStaleNotifications(
        notifications: MutableList<UpcomingNotificationEntity>?,
        activeCampaigns: List<CampaignDto>?
    ) {
        // If either list is null nothing is deleted, so a response without upcoming campaigns
        // keeps every stored choice. Example: stored "a","b" with active urlKeys {"a"} removes "b"
        // from both the list and the DAO.
        if (notifications != null && activeCampaigns != null) {
            val toRemove = arrayListOf<UpcomingNotificationEntity>()
            val activeSlugs = collectUrlKeys(activeCampaigns)
            notifications.forEach {
                if (!activeSlugs.contains(it.campaignSlug)) {
                    toRemove.add(it)
                }
            }
            notifications.removeAll(toRemove)
            toRemove.forEach { upcomingDao.delete(it) }
        }
    }
}
