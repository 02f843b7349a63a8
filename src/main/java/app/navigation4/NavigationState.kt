package app.navigation4

/**
 * Navigation state for the app navigation.
 */
sealed class NavigationState
