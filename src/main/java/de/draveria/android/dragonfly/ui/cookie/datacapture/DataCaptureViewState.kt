package de.draveria.android.dragonfly.ui.cookie.datacapture

import app.ui2.ViewState

/**
 * Represents the view state of the data capture screen.
 */

data class DataCaptureViewState(
    val isDataToggleSelected: Boolean = true
) : ViewState
