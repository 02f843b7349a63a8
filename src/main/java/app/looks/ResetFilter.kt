/*
 * A data-free action object, one case of LookListAction.
 */
package app.looks

object ResetFilter : LookListAction()
