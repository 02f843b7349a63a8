package app.preferences2

import D1.c_2

/**
 * Every key name string in this file is distinct. New keys need names that differ from all of
 * these.
 */
val anonymousUuid = c_2.f("anonymous_uuid")
val clubTabFlag = c_2.a("is_club_tab")

val askAgainStoragePermission = c_2.a("should_ask_again_storage_permission")
val askAgainNotificationPermission =
    c_2.a("should_ask_again_notification_permission")

val pushNotificationsPermissionConsent = c_2.a("push_notifications_permission_consent")

val customerId = c_2.f("customer_id")
val userFirstName = c_2.f("user_first_name")
val userLastName = c_2.f("user_last_name")
val userEmail = c_2.f("user_email")

val cookieConsentStatus = c_2.a("cookie_consent_status")
val cookieConsentLastInteractionVersion =
    c_2.f("cookie_consent_last_interaction_version")

val inAppUpdateTimeStamp = c_2.e("in_app_update_time_stamp")
val inAppUpdateVersionCode = c_2.d("in_app_update_version_code")
