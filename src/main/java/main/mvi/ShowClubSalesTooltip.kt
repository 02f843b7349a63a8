/*
 * Reduced by MainReducer to a state where only showClubSalesTooltip is true.
 */
package main.mvi

object ShowClubSalesTooltip : MainAction()
