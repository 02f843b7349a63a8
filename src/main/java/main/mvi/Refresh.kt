/*
 * Stateless action; MainReducer answers it with an all-default view state.
 */
package main.mvi

object Refresh : MainAction()
