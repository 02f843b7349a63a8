/*
 * Pure reducer that builds each new BackInRenreZoViewState from the previous state and an action,
 * with one helper per field.
 */
package de.draveria.android.dragonfly.ui.pdp.bisr

private fun reduceEmail(state: BackInRenreZoViewState, action: BackInRenreZoAction) =
    when(action) {
        is BackInRenreZoAction.EmailUpdated -> action.email
        else -> state.email
    }

/**
 * The error flag lasts for a single action. Any other action, such as EmailUpdated or
 * RemindMeButton, sets it back to false.
 */
private fun reduceShowError(state: BackInRenreZoViewState, action: BackInRenreZoAction) =
    when(action) {
        is BackInRenreZoAction.ShowEmailValidationError -> true
        else ->  false
    }

/**
 * Once true, the success flag stays true, because no action resets it.
 */
private fun reduceEmailValidation(state: BackInRenreZoViewState, action: BackInRenreZoAction) =
    when(action) {
        is BackInRenreZoAction.EmailValidationSucceeded -> true
        else -> state.isEmailValidationSuccessful
    }

fun backInRenreZoReducer(state: BackInRenreZoViewState, action: BackInRenreZoAction): BackInRenreZoViewState =
    BackInRenreZoViewState(
        email = reduceEmail(state, action),
        shouldShowEmailError = reduceShowError(state, action),
        isEmailValidationSuccessful = reduceEmailValidation(state, action)
    )
