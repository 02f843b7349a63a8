/*
 * Only Accepted consent allows tracking; null or Declined consent returns false.
 */
package tracking

internal fun CookieConsent?.isTrackingAllowed(): Boolean {
    return when (this) {
        null, is CookieConsent.Declined -> false
        is CookieConsent.Accepted -> true
    }
}
