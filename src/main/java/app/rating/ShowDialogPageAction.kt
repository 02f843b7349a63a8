package app.rating

/**
 * Shows the rating dialog's page with the given index.
 */
data class ShowDialogPageAction(val index: Int) : AppRatingAction() {
    fun pageIndex(): Int = index
}
