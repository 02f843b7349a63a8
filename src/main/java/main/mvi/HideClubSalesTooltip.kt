/*
 * Reduced by MainReducer to a state where only hideClubSalesTooltip is true.
 */
package main.mvi

object HideClubSalesTooltip : MainAction()
