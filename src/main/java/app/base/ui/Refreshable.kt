/*
 * Single-method contract for objects that expose a refresh call.
 */
package app.base.ui

interface Refreshable {
    fun refresh()
}
