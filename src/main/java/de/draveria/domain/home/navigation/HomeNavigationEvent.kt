/*
 * Lists the navigation events of the home package as one closed set, so a when over them can be
 * exhaustive. The events also implement BaseViewState, so each event can travel as view state.
 */
package de.draveria.domain.home.navigation

import de.draveria.domain.entities.configuration.Tab
import de.draveria.shared.domain.base.BaseViewState

sealed class HomeNavigationEvent : BaseViewState {
    object Idle : HomeNavigationEvent()
    object OpenInviteFriend : HomeNavigationEvent()
    object OpenCup : HomeNavigationEvent()
    object OpenCop : HomeNavigationEvent()
    /**
     * The url in this event and the two other url-carrying events is nullable, so their handlers
     * must cope with a missing address.
     */
    data class OpenCallaRiaGooglePlay(
        val url: String?
    ) : HomeNavigationEvent()
    data class OpenCallaRiaDirectly(
        val url: String?
    ) : HomeNavigationEvent()
    object OpenCallaRiaTab : HomeNavigationEvent()
    object OpenDraveriaCollectionTab : HomeNavigationEvent()
    data class OpenDraveriaCollectionDirectlyInShop(
        val url: String?
    ) : HomeNavigationEvent()
    data class InflateMenu(val tabs: List<Tab>, val reload: Boolean) : HomeNavigationEvent()
}
