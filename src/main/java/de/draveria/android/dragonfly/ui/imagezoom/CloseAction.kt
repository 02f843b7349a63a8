/*
 * Action sent to dismiss the zoom gallery; its string form is the short name "Close".
 */
package de.draveria.android.dragonfly.ui.imagezoom

data object CloseAction : ImageZoomAction() {
    override fun toString(): String = "Close"
}
