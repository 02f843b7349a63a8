/*
 * Immutable screen state with both flags false by default; toString is overridden so logs print
 * PushNotificationsSettingsViewState instead of ViewState2.
 */
package app.notifications.settings2

import app.core.mvi.ViewState

data class ViewState2(
    val isChecked: Boolean = false,
    val showFooter: Boolean = false
) : ViewState {

    override fun toString(): String =
        "PushNotificationsSettingsViewState(isChecked=$isChecked, showFooter=$showFooter)"
}
