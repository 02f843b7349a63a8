/*
 * Lists the cookie banner's three link kinds: refuse, privacy policy, imprint.
 */
package de.draveria.android.dragonfly.ui.cookie.cookiebanner

enum class CookieBannerLinkType {
    REFUSE,
    PRIVACY_POLICY,
    IMPRINT
}
