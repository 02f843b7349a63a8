/*
 * Push notification context: utm medium, shop country and an optional utm source.
 */
package de.draveria.domain.analytics

data class PushNotification(
    val utmMedium: String,
    val shopCountry: String,
    val utmSource: String?
)
