/*
 * Builds a new state for each action; only UpdateMyAccount replaces the account, and every other
 * action keeps the previous one.
 */
package de.draveria.android.dragonfly.ui.myaccount

fun myAccountReducer(
    state: MyAccountViewState,
    action: MyAccountAction,
): MyAccountViewState {
    return MyAccountViewState(
        myAccount = resolveAccount(state, action),
    )
}

private fun resolveAccount(
    state: MyAccountViewState,
    action: MyAccountAction,
) = if (action is MyAccountAction.UpdateMyAccount) {
    action.myAccount
} else {
    state.myAccount
}
