package app.navigation5

import app.core.mvi.ViewState

/**
 * Representa o estado da tela de splash.
 */
data class SplashViewState(val isLoading: Boolean = false) : ViewState
