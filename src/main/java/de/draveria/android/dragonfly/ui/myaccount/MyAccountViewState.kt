/*
 * Holds the screen state; the account is null until an UpdateMyAccount action supplies one, and
 * empty is the shared initial state the ViewModel starts from.
 */
package de.draveria.android.dragonfly.ui.myaccount

import de.draveria.android.dragonfly.domain.entities.myaccount.MyAccount
import app.ui2.ViewState

/**
 * Contains the visual state of the [MyAccountFragment].
 */
data class MyAccountViewState(
    val myAccount: MyAccount? = null,
) : ViewState {
    companion object {
        private val EMPTY = MyAccountViewState()

        private val loggedOutExample = MyAccountViewState(myAccount = MyAccount.exampleLoggedOut)

        val empty get() = EMPTY
    }
}
