package de.draveria.bea.uimodels

import designsystem.R

/**
 * Sealed, so the when in toHeaderIcon must cover every subclass; a new action will not compile
 * until it gets a branch.
 */
sealed class AppHeaderAction {
    /**
     * Only Filter passes a badge; every other action yields the null default.
     */
    fun toHeaderIcon(): UIAppHeaderIcon = when (this) {
        is Share -> UIAppHeaderIcon(
            drawableRes = R.drawable.ic_share,
            onClick = onClick,
        )
        is Sort -> UIAppHeaderIcon(
            drawableRes = R.drawable.ic_sort,
            onClick = onClick,
        )
        is MyAccount -> UIAppHeaderIcon(
            drawableRes = R.drawable.ic_account,
            onClick = onClick,
        )
        is Search -> UIAppHeaderIcon(
            drawableRes = R.drawable.ic_search,
            onClick = onClick,
        )
        is Filter -> UIAppHeaderIcon(
            drawableRes = R.drawable.ic_filter,
            onClick = onClick,
            badgeValue = badgeValue
        )
    }

    data class Share(val onClick: () -> Unit) : AppHeaderAction()
    data class Sort(val onClick: () -> Unit) : AppHeaderAction()
    data class MyAccount(val onClick: () -> Unit) : AppHeaderAction()
    data class Search(val onClick: () -> Unit) : AppHeaderAction()
    /**
     * badgeValue has no default, so callers must pass null to show no badge.
     */
    data class Filter(val badgeValue: Int?, val onClick: () -> Unit) : AppHeaderAction()
}
