/*
 * A data-free action object, one case of LookListAction.
 */
package app.looks

object ClearBubble : LookListAction()
