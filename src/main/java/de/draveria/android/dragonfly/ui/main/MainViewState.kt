/*
 * Immutable snapshot of the main screen that reduce rebuilds on every action; the update flags
 * default to false.
 */
package de.draveria.android.dragonfly.ui.main

import app.ui2.ViewState

data class MainViewState(
    val isLoadingVisible: Boolean,
    val cartCount: Int,
    val wishlistCount: Int,
    val isShouldRegisterForInAppUpdate: Boolean = false,
    val isShouldTriggerInAppUpdates: Boolean = false,
) : ViewState {

    companion object {
        /**
         * Initial state: loading shown and both badges at zero.
         */
        val EMPTY = MainViewState(
            isLoadingVisible = true,
            cartCount = 0,
            wishlistCount = 0
        )
    }
}
