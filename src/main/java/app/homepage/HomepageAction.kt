/*
 * Sealed root of all actions that HomepageReducer switches on.
 */
package app.homepage

sealed class HomepageAction
