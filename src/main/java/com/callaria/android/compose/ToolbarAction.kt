/*
 * Describes the kinds of toolbar content a screen can request as a closed set of cases. Each case
 * carries only the text and click callbacks that variant needs, so code that switches on it over
 * all cases must handle every one.
 */
package com.callaria.android.compose

import androidx.compose.runtime.MutableState
import ui.appbar.TitleImage

sealed class ToolbarAction {
    data class Title(val title: String) : ToolbarAction()
    data class Sort(
        val onSortClickListener: () -> Unit,
        val onBackClickListener: () -> Unit
    ) : ToolbarAction()

    /**
     * Unlike the other cases, this one holds a MutableState, so its icon can change after the
     * action is built.
     */
    data class Share(
        val onShareClickListener: () -> Unit,
        val onBackClickListener: () -> Unit,
        val iconTypeState: MutableState<TitleImage>
    ) : ToolbarAction()

    data class Account(val onProfileIconClicked: () -> Unit) : ToolbarAction()
    data class TextMenu(
        val title: String,
        val menuItemText: String,
        val menuItemClickListener: () -> Unit,
        val onBackClickListener: () -> Unit
    ) : ToolbarAction()

    data class Icon(
        val iconType: TitleImage,
        val title: String?,
        val onClickListener: () -> Unit
    ) : ToolbarAction()
}
