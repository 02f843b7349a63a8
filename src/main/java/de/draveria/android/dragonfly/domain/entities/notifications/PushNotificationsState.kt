/*
 * Names four distinct states a push-notification setting can be in.
 */
package de.draveria.android.dragonfly.domain.entities.notifications

enum class PushNotificationsState {
    UNDETERMINED,
    SYSTEM_DECLINED,
    SOFT_TOGGLE_DECLINED,
    ALLOWED
}
