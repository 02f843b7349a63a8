package de.draveria.domain.notifications

/**
 * Common interface for the notifications manager.
 */
interface NotificationsManagerHandler
