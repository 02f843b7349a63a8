/*
 * Cookie data-capture screen events: DataToggle flips view state, and the others drive consent
 * calls or navigation in the view model.
 */
package de.draveria.android.dragonfly.ui.cookie.datacapture

import app.ui2.ViewAction

internal sealed class DataCaptureAction : ViewAction {
    sealed class UserEvent : DataCaptureAction() {
        data object DataToggle : UserEvent()
        data object CookieDetails : UserEvent()
        data object PrivacyPolicy : UserEvent()
        data object ConfirmSelected : UserEvent()
        data object AcceptAll : UserEvent()
    }
}
