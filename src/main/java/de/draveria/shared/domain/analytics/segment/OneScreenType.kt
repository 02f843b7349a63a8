/*
 * Screen identifiers for One analytics, typed as ClubScreenProvider values.
 */
package de.draveria.shared.domain.analytics.segment

import analytics.club.ClubScreenProvider

enum class OneScreenType : ClubScreenProvider {
    LOGIN,
    ONBOARDING,
    CART,
    CHECKOUT,
    DUMMY
}
