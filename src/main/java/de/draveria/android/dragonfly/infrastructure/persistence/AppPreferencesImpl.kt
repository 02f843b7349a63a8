package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import user.settings.AppPreferences

/**
 * AppPreferences kept in the Dragonfly DataStore, through the tree's flows and edits of its keys
 * (written: the tree has no class implementing it). Which key each member stands for follows its
 * callers: the club flag is the "club tab was the latest displayed" flag (MainNavigator), the two
 * ask-again values are the storage and notification permission flags (PlpViewModel, PdpViewModel,
 * WishlistViewModel, FileChooserPresenterImpl), the version code and timestamp are the in-app
 * update values (MainViewModel).
 */
class AppPreferencesImpl(
    private val dataStore: DataStore<Preferences>,
) : AppPreferences {

    // Its one reader, PushNotificationManager.getPushState, takes it as the in-app push toggle,
    // the value setTrackingEnabled stores (PushNotificationManager.setPushEnabled).
    override val clubMember: Boolean?
        get() = runBlocking { PushNotificationsPermissionConsentFlow(dataStore.data).first() }

    override fun setClubMember(isClub: Boolean) {
        runBlocking { dataStore.edit(SaveIsClubTheLatestDisplayedTab(isClub)) }
    }

    override val isAppOpenedOnce: Boolean
        get() = runBlocking { StoragePermissionFlow(dataStore.data).first() } ?: true

    override var storedAppVersionCode: Int
        get() = runBlocking { InAppUpdateVersionCodeFlow(dataStore.data).first() } ?: 0
        set(value) {
            runBlocking { dataStore.edit(SaveInAppUpdateVersionCode(value)) }
        }

    override var lastSyncTimestamp: Long
        get() = runBlocking { InAppUpdateTimeStampFlow(dataStore.data).first() } ?: 0L
        set(value) {
            runBlocking { dataStore.edit(SaveInAppUpdateTimeStamp(value)) }
        }

    override fun setTrackingEnabled(enabled: Boolean) {
        runBlocking { dataStore.edit(SavePushNotificationsPermissionConsent(enabled)) }
    }

    override fun setRatingPromptShouldAskAgain(shouldAskAgain: Boolean) {
        runBlocking { dataStore.edit(ShouldAskAgainNotificationPermissionEdit(shouldAskAgain)) }
    }

    override fun setPermissionPromptShouldAskAgain(shouldAskAgain: Boolean) {
        runBlocking { dataStore.edit(ShouldAskAgainStoragePermissionEdit(shouldAskAgain)) }
    }

    override val isTimeMachineEnabled: Boolean
        get() = runBlocking { IsClubTheLatestDisplayedTabFlow(dataStore.data).first() }

    override val isOnboardingCompleted: Boolean
        get() = runBlocking { NotificationPermissionFlow(dataStore.data).first() } ?: true
}
