/*
 * Stateless main action; MainReducer turns it into an all-default view state.
 */
package main.mvi

object Dismissed : MainAction()
