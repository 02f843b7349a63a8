/*
 * Names where a cookie consent decision came from: banner or data-capture screen.
 */
package de.draveria.android.dragonfly.domain.permissions

enum class CookieConsentSource {
    COOKIE_BANNER,
    DATA_CAPTURE_SCREEN
}
