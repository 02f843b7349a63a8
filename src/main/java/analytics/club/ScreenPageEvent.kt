/*
 * Screen events typed by OneScreenType, whose URL-bearing variants fix the cart or checkout screen
 * and expose the given URL through PageUrl.
 */
package analytics.club

import de.draveria.shared.domain.analytics.segment.OneScreenType

sealed class ScreenPageEvent(private val type: OneScreenType) : ScreenEvent2(type) {

    /**
     * The screenType override narrows the inherited provider to OneScreenType.
     */
    sealed class PageUrlEvent(
        private val url: String,
        override val screenType: OneScreenType
    ) : ScreenPageEvent(screenType), PageUrl {

        data class Cart(override val pageUrl: String) :
            PageUrlEvent(pageUrl, OneScreenType.CART)

        data class Checkout(override val pageUrl: String) :
            PageUrlEvent(pageUrl, OneScreenType.CHECKOUT)
    }
}
