/*
 * Runs the rating dialog's state through an action and reducer loop: AppRatingReducer computes
 * each new AppRatingViewState, and handleAction adds the side effects. IdleAction asks
 * RequestRatingDialogUseCase to show the dialog later and then dispatches DismissAction. Choosing
 * the feedback page or the store page saves false through SetShouldShowUseCase. Use-case errors
 * are only logged, so in that case the dialog stays open.
 */
package com.callaria.android.main.apprating

import com.callaria.android.main.apprating.model.AppRatingDialogPage
import de.draveria.shared.base.ActionViewModel
import logging.Logger
import app.rating.AppRatingAction
import app.rating.AppRatingReducer
import app.rating.AppRatingViewState
import app.rating.DismissAction
import app.rating.IdleAction
import app.rating.RequestRatingDialogUseCase
import app.rating.SetShouldShowUseCase
import app.rating.ShowDialogPageAction

class AppRatingDialogViewModel(
    private val saveShouldShowAppRatingDialogUseCase: SetShouldShowUseCase,
    private val showAppRatingDialogLaterUseCase: RequestRatingDialogUseCase
) :
    ActionViewModel<AppRatingViewState, AppRatingAction>() {

    /**
     * Ignores url and shows MAIN only when there is no state yet or the last state closed the
     * dialog, so reopening starts fresh while a recreated view keeps its page.
     */
    override fun loadUrl(url: String) {
        if (isViewStateEmpty() || getCurrentState().dismissDialog) {
            dispatch(ShowDialogPageAction(AppRatingDialogPage.MAIN.index))
        }
    }

    override fun handleAction(state: AppRatingViewState, action: AppRatingAction) {
        when (action) {
            is IdleAction -> {
                showDialogLater()
            }
            // These actions are compared by equality with ones carrying these indices, so only
            // these two pages save the flag; MAIN and any other action do nothing here.
            ShowDialogPageAction(index = AppRatingDialogPage.SEND_FEEDBACK.index),
            ShowDialogPageAction(index = AppRatingDialogPage.RATE_IN_STORE.index) -> {
                saveShouldShowDialog(false)
            }
            else -> Unit
        }
    }

    /**
     * Every caller here passes false, so on success the flag is saved without closing and the
     * newly chosen page stays on screen.
     */
    private fun saveShouldShowDialog(shouldShowDialogLater: Boolean) {
        this@AppRatingDialogViewModel.saveShouldShowAppRatingDialogUseCase.execute(shouldShowDialogLater)
            .subscribe(
                { emitCloseIfRequested(shouldShowDialogLater, this@AppRatingDialogViewModel) },
                { Logger.d(it) }
            )
            .also { addDisposable(it) }
    }

    private fun emitCloseIfRequested(
        shouldClose: Boolean,
        viewModel: AppRatingDialogViewModel
    ) {
        if (shouldClose) {
            viewModel.dispatch(DismissAction)
        }
    }

    /**
     * The dialog closes only after the "later" request succeeds.
     */
    private fun showDialogLater() {
        this@AppRatingDialogViewModel.showAppRatingDialogLaterUseCase.execute()
            .subscribe(
                { emitClose(this@AppRatingDialogViewModel) },
                { Logger.d(it) }
            )
            .also { addDisposable(it) }
    }

    private fun emitClose(viewModel: AppRatingDialogViewModel) {
        viewModel.dispatch(DismissAction)
    }

    override fun createInitialState(): AppRatingViewState {
        return initialState
    }

    /**
     * Created on first use and then reused for every reduction.
     */
    private val ratingReducer by lazy { AppRatingReducer() }

    override fun getReducer() = ratingReducer

    /**
     * The dialog starts on the MAIN page.
     */
    private val initialState =
        AppRatingViewState(showDialogPageWithIndex = AppRatingDialogPage.MAIN.index)
}
