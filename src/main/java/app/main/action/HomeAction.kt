/*
 * Sealed root of every action that HomeReducer folds into HomeViewState.
 */
package app.main.action

sealed class HomeAction
