/*
 * Defines the actions the MyAccount reducer and ViewModel receive: a resume signal, a new account
 * snapshot, and list item clicks.
 */
package de.draveria.android.dragonfly.ui.myaccount

import de.draveria.android.dragonfly.domain.entities.myaccount.MyAccount
import app.ui2.ViewAction

sealed interface MyAccountAction : ViewAction {
    data object OnResume : MyAccountAction

    data class UpdateMyAccount(
        val myAccount: MyAccount,
    ) : MyAccountAction

    sealed interface ClickAction : MyAccountAction {
        data class ListItem(
            val myAccountListItem: MyAccount.Item,
        ) : ClickAction
    }
}
