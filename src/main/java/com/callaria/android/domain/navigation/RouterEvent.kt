/*
 * Closed hierarchy of navigation requests, typed as ViewState so an MVI view can receive them.
 * Destination groups some targets apart from the top-level events. Objects are targets without
 * arguments; data classes carry the url or flags the target screen needs. Because every level is
 * sealed, a when over RouterEvent can cover each case without an else branch.
 */
package com.callaria.android.domain.navigation

import app.catalog.SimpleProduct
import app.core.mvi.ViewState

sealed class RouterEvent : ViewState {

    sealed class Destination : RouterEvent() {

        object ToAccount : Destination()

        /**
         * url is open so each subclass redeclares it in its own constructor, making it part of
         * that data class's equals and copy.
         */
        sealed class OpenUrl(open val url: String) : Destination() {
            data class OpenClubDeeplink(override val url: String) : OpenUrl(url)
            data class OpenMobileWebsite(override val url: String) : OpenUrl(url)
        }

        object ToCart : Destination()

        data class ToArFeedbackForm(
            val sku: String
        ) : Destination()

        data class ToArViewBySimple(
            val simple: SimpleProduct
        ) : Destination()

        data class ToCheckout(
            val url: String
        ) : Destination()

        object ToBrands : Destination()

        data class ToFenlaVel(
            val fromCookieConsentBanner: Boolean = false
        ) : Destination()

        /**
         * clearTask has no default, so every caller must choose it explicitly.
         */
        data class ToHome(
            val clearTask: Boolean,
            val isAfterSuccessfulPurchase: Boolean = false
        ) : Destination()

        /**
         * nextUrl has no default and must be passed, even when null.
         */
        data class ToLogin(
            val nextUrl: String?,
            val nextTitle: String? = null,
            val magicLinkToken: String? = null
        ) : Destination()

        data class ToOrders(
            val url: String
        ) : Destination()

        object ToProfile : Destination()

        data class ToWebOverlay(
            val url: String,
            val title: String? = null,
            val handleDeeplinks: Boolean = false
        ) : Destination()
    }

    /**
     * Empty companion gives a receiver for extension functions on RouterEvent.
     */
    companion object

    object ToArCamera : RouterEvent()

    object ToRoot : RouterEvent()

    object ToInbox : RouterEvent()

    data class ToFilteredLookList(
        val room: String?,
        val style: String?
    ) : RouterEvent()

    data class ToVeldeNor(
        val url: String
    ) : RouterEvent()

    object ToLooks : RouterEvent()

    data class ToLookWishlist(
        val url: String
    ) : RouterEvent()

    data class ToNewProducts(
        val url: String
    ) : RouterEvent()

    data class ToPdp(
        val url: String
    ) : RouterEvent()

    /**
     * Only url is required; defaults map category filters, record no origin and keep the current
     * screen.
     */
    data class ToPlp(
        val url: String,
        val title: String? = null,
        val query: String? = null,
        val shouldMapCategoryFilters: Boolean = true,
        val plpOrigin: PlpOrigin = PlpOrigin.NONE,
        val popCurrentScreen: Boolean = false,
        val originalPlpUrl: String? = null
    ) : RouterEvent() {
        enum class PlpOrigin {
            FROM_SEARCH_QUERY,
            FROM_SEARCH_SUGGESTION,
            NONE;

            companion object {
                // Falls back to NONE when no entry has the given name
                fun fromValue(value: String) =
                    values().find { value == it.name } ?: NONE
            }
        }
    }

    data class ToDraveriaStudio(
        val url: String
    ) : RouterEvent()

    object ToWishlistTab : RouterEvent()
}
