/*
 * Sealed root of every action fed to PushNotificationsReducer's reduce method.
 */
package de.draveria.domain.notifications

sealed class PushNotificationsAction
