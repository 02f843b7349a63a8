/*
 * Holds what a header needs to draw one icon: a drawable resource id, the click handler and an
 * optional badge count, which is null by default.
 */
package de.draveria.bea.uimodels

import androidx.annotation.DrawableRes
import designsystem.R

data class UIAppHeaderIcon(
    @DrawableRes val drawableRes: Int,
    val onClick: () -> Unit,
    val badgeValue: Int? = null,
) {
    /**
     * Sample icons, one for each header drawable; because they are private, they can be reached
     * only inside this class.
     */
    companion object {
        private val exampleSortIcon = UIAppHeaderIcon(drawableRes = R.drawable.ic_sort, onClick = {})
        private val exampleShareIcon = UIAppHeaderIcon(drawableRes = R.drawable.ic_share, onClick = {})
        private val exampleAccountIcon = UIAppHeaderIcon(drawableRes = R.drawable.ic_account, onClick = {})
        private val exampleBackIcon = UIAppHeaderIcon(drawableRes = R.drawable.ic_back, onClick = {})
        private val exampleCloseIcon = UIAppHeaderIcon(drawableRes = R.drawable.ic_close, onClick = {})
        private val exampleSearchIcon = UIAppHeaderIcon(drawableRes = R.drawable.ic_search, onClick = {})
        /**
         * Only the filter sample sets a badge, with the value 42.
         */
        private val exampleFilterIcon = UIAppHeaderIcon(drawableRes = R.drawable.ic_filter, onClick = {}, badgeValue = 42)
    }
}
