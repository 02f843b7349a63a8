/*
 * Argument-free action that SearchReducer turns into the Loading state.
 */
package search2

object LoadAction : SearchAction()
