/*
 * Models the header's action icons as a sealed set, each holding its click handler, and maps each
 * one to the UIAppHeaderIcon a header draws. The when in toHeaderIcon is exhaustive, so a new
 * subclass will not compile until it is given a drawable.
 */
package de.draveria.bea.uimodels

import designsystem.R

sealed class AppHeaderAction {
    fun toHeaderIcon(): UIAppHeaderIcon = when (this) {
        is ShareAction -> UIAppHeaderIcon(
            drawableRes = R.drawable.ic_share,
            onClick = onClick,
        )
        is SortAction -> UIAppHeaderIcon(
            drawableRes = R.drawable.ic_sort,
            onClick = onClick,
        )
        is MyAccountAction -> UIAppHeaderIcon(
            drawableRes = R.drawable.ic_account,
            onClick = onClick,
        )
        is SearchAction -> UIAppHeaderIcon(
            drawableRes = R.drawable.ic_search,
            onClick = onClick,
        )
        is FilterAction -> UIAppHeaderIcon(
            drawableRes = R.drawable.ic_filter,
            onClick = onClick,
            badgeValue = badgeValue
        )
    }

    data class ShareAction(val onClick: () -> Unit) : AppHeaderAction()
    data class SortAction(val onClick: () -> Unit) : AppHeaderAction()
    data class MyAccountAction(val onClick: () -> Unit) : AppHeaderAction()
    data class SearchAction(val onClick: () -> Unit) : AppHeaderAction()
    /**
     * Only this action forwards a badge value; the others leave the icon's default of null.
     */
    data class FilterAction(val badgeValue: Int?, val onClick: () -> Unit) : AppHeaderAction()
}
