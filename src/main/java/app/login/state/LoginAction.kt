/*
 * Sealed base type for every action that LoginReducer folds into UserViewState.
 */
package app.login.state

sealed class LoginAction
