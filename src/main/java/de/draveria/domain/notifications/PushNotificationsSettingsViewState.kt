/*
 * Immutable state with the checked flag and footer visibility, both defaulting to false.
 */
package de.draveria.domain.notifications

import de.draveria.shared.domain.base.BaseViewState

data class PushNotificationsSettingsViewState(
    val isChecked: Boolean = false,
    val showFooter: Boolean = false
) : BaseViewState
