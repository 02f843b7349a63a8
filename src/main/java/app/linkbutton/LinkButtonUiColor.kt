/*
 * Wraps the single content color a link button draws with in one state.
 */
package app.linkbutton

import androidx.compose.ui.graphics.Color

data class LinkButtonUiColor(val contentColor: Color)
