/*
 * Holds the rating dialog state: the page index to show, plus flags that ask the view to open the
 * store or to dismiss. equals and hashCode are written by hand over all three fields, so two
 * states with the same values are equal.
 */
package app.rating

import app.core.mvi.ViewState

class AppRatingViewState(
    val showDialogPageWithIndex: Int,
    val goToStore: Boolean = false,
    val dismissDialog: Boolean = false
) : ViewState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppRatingViewState) return false

        if (showDialogPageWithIndex != other.showDialogPageWithIndex) return false
        if (goToStore != other.goToStore) return false
        if (dismissDialog != other.dismissDialog) return false

        return true
    }

    override fun hashCode(): Int {
        var result = showDialogPageWithIndex.hashCode()
        // Multiplies by 31 before adding each field, so the same field values always give the same
        // hash.
        result = 31 * result + goToStore.hashCode()
        result = 31 * result + dismissDialog.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppRatingDialogViewState(showDialogPageWithIndex=$showDialogPageWithIndex, " +
                "goToStore=$goToStore, dismissDialog=$dismissDialog)"
    }
}
