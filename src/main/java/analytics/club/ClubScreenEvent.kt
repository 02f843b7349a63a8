/*
 * Models screen-view events as a sealed hierarchy: each subclass fixes one ClubScreenType and
 * passes it to ScreenEvent2, so a when over it is exhaustive. Objects carry no data, while data
 * classes add a campaign identifier or URL.
 */
package analytics.club

import de.draveria.shared.domain.analytics.segment.ClubScreenType

sealed class ClubScreenEvent(override val screenType: ClubScreenType) :
    ScreenEvent2(screenType) {

    object CartEvent : ClubScreenEvent(ClubScreenType.CART)

    object CopEvent : ClubScreenEvent(ClubScreenType.COP)

    object CupEvent : ClubScreenEvent(ClubScreenType.CUP)

    object PdpEvent : ClubScreenEvent(ClubScreenType.PDP)

    object RvpEvent : ClubScreenEvent(ClubScreenType.RVP)

    data class CdpEvent(
        val campaignIdentifier: String
    ) : ClubScreenEvent(ClubScreenType.CDP)

    /**
     * Nested variants also implement PageUrl, exposing the URL they are built with beside their
     * fixed screen type.
     */
    sealed class WebPageEvent(
        override val pageUrl: String,
        override val screenType: ClubScreenType
    ) : ClubScreenEvent(screenType), PageUrl {

        data class RaF(val url: String) : WebPageEvent(url, ClubScreenType.RAF)

        data class Checkout(val url: String) : WebPageEvent(url, ClubScreenType.CHECKOUT)

        data class WebView(val url: String) : WebPageEvent(url, ClubScreenType.WEB_VIEW)
    }

    object MyAccountEvent : ClubScreenEvent(ClubScreenType.MY_ACCOUNT)
}
