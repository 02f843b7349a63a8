package de.draveria.android.dragonfly.ui.cookie.cookiebanner

import app.ui2.ViewState

/**
 * This screen does not have a publicly exposed state.
 */
data object CookieBannerViewState : ViewState
