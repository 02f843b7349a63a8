/*
 * Holds the data-capture screen state; the toggle starts selected when no value is given.
 */
package de.draveria.android.dragonfly.ui.myaccount.datacapture

import app.ui2.ViewState

data class MyAccountDataCaptureViewState(val isDataToggleSelected: Boolean = true) : ViewState
