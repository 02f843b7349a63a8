/*
 * Enum keys naming club API and web addresses; constants hold no URL.
 */
package de.draveria.shared.domain.deeplink.club

enum class ClubUrl {
    API_BASE,
    WEB_BASE,
    WEB_TERMS_AND_CONDITIONS,
    WEB_PRIVACY_POLICY
}
