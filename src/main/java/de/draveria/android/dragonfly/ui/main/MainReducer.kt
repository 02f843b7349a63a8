/*
 * Folds each MainAction into a new MainViewState. reduce builds a fresh state with one small
 * reducer per field, and each reducer keeps the old value unless its own action type arrives.
 */
package de.draveria.android.dragonfly.ui.main

/**
 * The two in-app-update flags are not carried over from the old state. Each is true only in the
 * state produced by its own action, and the next action of any kind resets it to false.
 */
fun reduce(state: MainViewState, action: MainAction): MainViewState =
    MainViewState(
        isLoadingVisible = reduceIsLoadingVisible(state, action),
        cartCount = reduceCartCount(state, action),
        wishlistCount = reduceWishlistCount(state, action),
        isShouldRegisterForInAppUpdate = action is MainAction.RegisterForInAppUpdates,
        isShouldTriggerInAppUpdates = action is MainAction.StartInAppUpdates
    )

fun reduceCartCount(state: MainViewState, action: MainAction): Int =
    when (action) {
        is MainAction.UpdateCartCount -> {
            // The badge value is replaced, not added to: UpdateCartCount(3) on a cartCount of 5
            // yields 3.
            action.itemsNumber
        }
        else -> state.cartCount
    }

/**
 * No action sets this back to true, so once hidden the loader stays hidden.
 */
fun reduceIsLoadingVisible(state: MainViewState, action: MainAction): Boolean =
    when (action) {
        is MainAction.AppUpdateConfigurationFinished -> false
        else -> state.isLoadingVisible
    }

fun reduceWishlistCount(state: MainViewState, action: MainAction): Int =
    when (action) {
        is MainAction.UpdateWishlistCount -> {
            action.itemsNumber
        }
        else -> state.wishlistCount
    }
