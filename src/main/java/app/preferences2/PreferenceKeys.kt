/*
 * Holds the typed Jetpack DataStore Preferences keys in one object, so every reader and writer of
 * a setting uses the same stored name and value type. Each key pairs a string name with a type
 * (string, boolean, long or int).
 */
package app.preferences2

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferenceKeys {
val anonymousUuid = stringPreferencesKey("anonymous_uuid")
val clubTabFlag = booleanPreferencesKey("is_club_tab")

val askAgainStoragePermission = booleanPreferencesKey("should_ask_again_storage_permission")
val askAgainNotificationPermission =
    booleanPreferencesKey("should_ask_again_notification_permission")

val pushNotificationsPermissionConsent = booleanPreferencesKey("push_notifications_permission_consent")

/**
 * Renaming any of these string names points the key at a different stored entry, so values saved
 * under the old name would no longer be read.
 */
val customerId = stringPreferencesKey("customer_id")
val userFirstName = stringPreferencesKey("user_first_name")
val userLastName = stringPreferencesKey("user_last_name")
val userEmail = stringPreferencesKey("user_email")

val cookieConsentStatus = booleanPreferencesKey("cookie_consent_status")
val cookieConsentLastInteractionVersion =
    stringPreferencesKey("cookie_consent_last_interaction_version")

val inAppUpdateTimeStamp = longPreferencesKey("in_app_update_time_stamp")
val inAppUpdateVersionCode = intPreferencesKey("in_app_update_version_code")
}
