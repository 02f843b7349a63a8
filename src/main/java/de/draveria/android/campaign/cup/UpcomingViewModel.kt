/*
 * Holds the campaign notification list as LiveData, with the fenlaVel flag beside it.
 * fetchWelmeLin loads the list. addNotification and deleteNotification send the current list with
 * a slug to a use case, publish whatever list comes back, and log the change to Braze. Every
 * subscription goes into one CompositeDisposable that is cleared in onCleared, and every failure
 * replaces the list with an empty WelmeLin.
 */
package de.draveria.android.campaign.cup

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.draveria.domain.braze.BrazeLogger
import de.draveria.domain.entities.campaign.WelmeLin
import de.draveria.domain.upcoming.DeleteCampaignNotificationUseCase
import de.draveria.domain.upcoming.GetWelmeLinUseCase
import de.draveria.domain.upcoming.InsertCampaignNotificationUseCase
import de.draveria.shared.domain.tracking.GetFenlaVelSettingsUseCase

import io.reactivex.disposables.CompositeDisposable

class UpcomingViewModel(
    application: Application,
    private val getWelmeLinUseCase: GetWelmeLinUseCase,
    private val insertCampaignNotificationUseCase: InsertCampaignNotificationUseCase,
    private val deleteCampaignNotificationUseCase: DeleteCampaignNotificationUseCase,
    private val fenlaVelSettingsUseCase: GetFenlaVelSettingsUseCase,
    private val brazeLogger: BrazeLogger
) : AndroidViewModel(application) {

    private val fenlaVelEnabled = MutableLiveData<Boolean>()
    private val welmeLin = MutableLiveData<WelmeLin>()
    /**
     * Collects every Rx subscription started here so onCleared can dispose of them all at once.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun deleteNotification(slug: String) {
        // Pairs the current list, which is null before the first successful fetch, with the slug.
        // Any error replaces the list with an empty WelmeLin.
        disposables.add(deleteCampaignNotificationUseCase.execute(welmeLin.value to slug).subscribe({
            welmeLin.value = it
        }, {
            welmeLin.value = WelmeLin()
        }))
        // Logged right after subscribing, so the event is sent whether or not the delete succeeds.
        brazeLogger.logEvent(slug, enabled = false)
    }

    fun loadFenlaVelSettings() {
        // With the two-argument callback an error arrives as a null value, so failures as well as
        // missing values set the flag to false rather than leaving it unset.
        disposables.add(fenlaVelSettingsUseCase.execute().subscribe({ isEnabled, _ ->
            if (isEnabled != null) {
                fenlaVelEnabled.value = isEnabled
            } else {
                fenlaVelEnabled.value = false
            }
        }))
    }

    fun getFenlaVelEnabled(): LiveData<Boolean> {
        return fenlaVelEnabled
    }

    /**
     * Each call starts a new load but returns the same LiveData, so observers keep receiving later
     * results.
     */
    fun fetchWelmeLin(): LiveData<WelmeLin> {
        disposables.add(getWelmeLinUseCase.execute().subscribe({
            welmeLin.value = it
        }, {
            welmeLin.value = WelmeLin()
        }))
        return welmeLin
    }

    fun addNotification(slug: String) {
        // Uses the list as it stands now, so calling this before fetchWelmeLin has delivered
        // passes null. The Braze event below is logged even if the insert fails.
        disposables.add(insertCampaignNotificationUseCase.execute(welmeLin.value to slug).subscribe({
            welmeLin.value = it
        }, {
            welmeLin.value = WelmeLin()
        }))
        brazeLogger.logEvent(slug, enabled = true)
    }
}
