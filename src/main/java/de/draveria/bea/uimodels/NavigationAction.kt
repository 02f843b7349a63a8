/*
 * Models what sits at the start of the header: a title, a logo, or a back or close button with its
 * handler, and maps the buttons to header icons.
 */
package de.draveria.bea.uimodels

import designsystem.R
import uimodels.StringOrResId

sealed class NavigationAction {
    // Logo and title are shown without an icon.
    fun toHeaderIcon(): UIAppHeaderIcon? {
        return when (this) {
            is BackAction -> UIAppHeaderIcon(
                drawableRes = R.drawable.ic_back,
                onClick = onClick,
            )

            is CloseAction -> UIAppHeaderIcon(
                drawableRes = R.drawable.ic_close,
                onClick = onClick,
            )

            LogoAction -> null
            is TitleAction -> null
        }
    }

    /**
     * Title and logo give null from toHeaderIcon, so its callers must handle a null icon for them.
     */
    data class TitleAction(val title: StringOrResId) : NavigationAction()
    data object LogoAction : NavigationAction()
    data class BackAction(val onClick: () -> Unit) : NavigationAction()
    data class CloseAction(val onClick: () -> Unit) : NavigationAction()
}
