/*
 * A data-free action; the reducer sets appliedBubble to null on it.
 */
package app.looks

object ResetBubble : LookListAction()
