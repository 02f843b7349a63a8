/*
 * Lists the rating dialog's pages, each tied to a fixed integer index.
 */
package com.callaria.android.main.apprating.model

enum class AppRatingDialogPage(val index: Int) {
    SEND_FEEDBACK(0),
    MAIN(1),
    RATE_IN_STORE(2)
}
