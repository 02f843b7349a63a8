/*
 * Club screen identifiers for analytics, each usable wherever a ClubScreenProvider is expected.
 */
package de.draveria.shared.domain.analytics.segment

import analytics.club.ClubScreenProvider

enum class ClubScreenType : ClubScreenProvider {
    LOGIN, REGISTRATION, COP, CDP, CUP,
    PDP, RVP, CART, RAF, CHECKOUT, WEB_VIEW,
    DATA_TRACKING, SPLASH_GATE, RESET_PASSWORD, MY_ACCOUNT
}
