/*
 * Action that makes HomeReducer clear both the reselected tab and the refresh flag.
 */
package app.home.navigation

object NoAction : HomeAction()
