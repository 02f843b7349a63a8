package de.draveria.bea.uimodels

import designsystem.R
import uimodels.StringOrResId

sealed class NavigationAction {
    // Logo and title are shown without an icon.
    fun toHeaderIcon(): UIAppHeaderIcon? {
        // Exhaustive over the sealed subclasses, so a new action needs its own branch here.
        return when (this) {
            is Back -> UIAppHeaderIcon(
                drawableRes = R.drawable.ic_back,
                onClick = onClick,
            )

            is Close -> UIAppHeaderIcon(
                drawableRes = R.drawable.ic_close,
                onClick = onClick,
            )

            // Logo is a data object, so it is matched by equality instead of with is.
            Logo -> null
            is Title -> null
        }
    }

    data class Title(val title: StringOrResId) : NavigationAction()
    data object Logo : NavigationAction()
    data class Back(val onClick: () -> Unit) : NavigationAction()
    data class Close(val onClick: () -> Unit) : NavigationAction()
}
