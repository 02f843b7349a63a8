/*
 * Builds a new view state from each action: ShowDialogPageAction sets the page index and other
 * actions keep the current one. GoToStoreAction sets goToStore, and both it and DismissAction set
 * dismissDialog.
 */
package app.rating

import app.core.mvi.Reducer

class AppRatingReducer :
    Reducer<AppRatingViewState, AppRatingAction> {

    override fun reduce(state: AppRatingViewState, action: AppRatingAction): AppRatingViewState {
        val isGoToStoreAction = action is GoToStoreAction
        // The flags are not carried over from the old state, so the next action clears them unless
        // it sets them again.
        return AppRatingViewState(
            showDialogPageWithIndex = action.dialogPageIndex(state),
            goToStore = isGoToStoreAction,
            dismissDialog = action is DismissAction || isGoToStoreAction
        )
    }

    private fun AppRatingAction.dialogPageIndex(state: AppRatingViewState): Int {
        return if (this is ShowDialogPageAction) {
            this.pageIndex()
        } else {
            state.showDialogPageWithIndex
        }
    }

}
