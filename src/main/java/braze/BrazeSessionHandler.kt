/*
 * Lets callers start and end a session through one small interface.
 */
package braze

interface BrazeSessionHandler {
    fun startSession()
    fun endSession()
}
