/*
 * A data-free action; the reducer sets loadingNext only if nextUrl is non-empty.
 */
package app.looks

object LoadNextLooks : LookListAction()
