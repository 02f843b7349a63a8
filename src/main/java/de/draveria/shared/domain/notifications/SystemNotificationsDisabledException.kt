/*
 * Exception for disabled system notifications, with a fixed message.
 */
package de.draveria.shared.domain.notifications

class SystemNotificationsDisabledException : IllegalStateException("System notifications are disabled for this app")
