/*
 * Stateless action that MainReducer also maps to an all-default view state.
 */
package main.mvi

object Reset : MainAction()
