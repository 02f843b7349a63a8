/*
 * Carries a push notification's UTM medium, its shop country and an optional UTM source.
 */
package app.tracking

data class PushNotification(
    val utmMedium: String,
    val shopCountry: String,
    val utmSource: String?
)
