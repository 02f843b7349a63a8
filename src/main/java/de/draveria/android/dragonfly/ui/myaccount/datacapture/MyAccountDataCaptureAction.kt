/*
 * Lists the actions the data-capture reducer receives; only the toggle click and UpdateDataToggle
 * change the state, and all the others leave the toggle as it is.
 */
package de.draveria.android.dragonfly.ui.myaccount.datacapture

import app.ui2.ViewAction

sealed class MyAccountDataCaptureAction: ViewAction {
    data object OnCreate: MyAccountDataCaptureAction()
    data object OnResume: MyAccountDataCaptureAction()
    data class UpdateDataToggle(val isDataToggleSelected: Boolean): MyAccountDataCaptureAction()
    sealed class ClickAction : MyAccountDataCaptureAction() {
        data object DataToggle : ClickAction()
        data object PrivacyPolicy : ClickAction()
        data object CookieDetails : ClickAction()
    }
}
