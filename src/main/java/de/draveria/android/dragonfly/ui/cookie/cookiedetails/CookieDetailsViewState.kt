/*
 * Holds the list of item resources that the cookie details screen shows, as an immutable view
 * state, with a shared empty default in its companion.
 */
package de.draveria.android.dragonfly.ui.cookie.cookiedetails

import app.ui2.ViewState

/**
 * items defaults to an empty list, so the no-argument constructor gives a state with nothing to
 * show, and as a data class two states with equal lists compare equal.
 */
internal data class CookieDetailsViewState(
    val items: List<CookieDetailsItemResources> = emptyList()
) : ViewState {

    companion object {

        /**
         * A single shared instance, equal to any state built without items, usable before real
         * content is known.
         */
        val empty: CookieDetailsViewState = CookieDetailsViewState()

        private val ALL_ITEMS: CookieDetailsViewState = CookieDetailsViewState(
            items = listOf(
                CookieDetailsItemResources.ITEM_1,
                CookieDetailsItemResources.ITEM_2,
                CookieDetailsItemResources.ITEM_3,
                CookieDetailsItemResources.ITEM_4,
                CookieDetailsItemResources.ITEM_5,
                CookieDetailsItemResources.ITEM_6,
                CookieDetailsItemResources.ITEM_7,
                CookieDetailsItemResources.ITEM_8,
                CookieDetailsItemResources.ITEM_9,
                CookieDetailsItemResources.ITEM_10,
                CookieDetailsItemResources.ITEM_11,
                CookieDetailsItemResources.ITEM_12,
                CookieDetailsItemResources.ITEM_13,
                CookieDetailsItemResources.ITEM_14,
                CookieDetailsItemResources.ITEM_15,
                CookieDetailsItemResources.ITEM_16,
                CookieDetailsItemResources.ITEM_17,
                CookieDetailsItemResources.ITEM_18,
                CookieDetailsItemResources.ITEM_19,
                CookieDetailsItemResources.ITEM_20
            )
        )
    }
}
