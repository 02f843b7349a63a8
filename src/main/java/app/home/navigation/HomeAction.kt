/*
 * Sealed root of the actions that HomeReducer turns into a new navigation state.
 */
package app.home.navigation

sealed class HomeAction
