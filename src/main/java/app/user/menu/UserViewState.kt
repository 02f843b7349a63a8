/*
 * Immutable state for the user menu screen. Every field has a default, so UserViewState() is a
 * valid starting state and changes come through copy with named fields; menu stays null until a
 * list is set, which keeps it apart from an empty list.
 */
package app.user.menu

import app.club.model.ClubModel
import app.core.mvi.ViewState

data class UserViewState(val menu: List<ClubModel>? = null,
                         val username: String = "",
                         val userEmailAddress: String = "",
                         val isLoggedIn: Boolean = false,
                         val isAfterLogout: Boolean = false,
                         val isLogoutSucceed: Boolean = false,
                         val isAfterLogin: Boolean = false,
                         val redirectUrl: String? = null,
                         val loginAttemptFromMainActivity: Boolean = false,
                         val error: String? = null,
                         val loadingMenu: Boolean = false,
                         val reloadWebView: Boolean = false,
                         val magicLinkLoginProgress: Boolean = false
) : ViewState {

    /**
     * Empty companion, which gives UserViewState.Companion a receiver for extension functions.
     */
    companion object { }
}
