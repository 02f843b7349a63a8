/*
 * Single-method contract for objects whose state can be reset on demand.
 */
package app.reset

interface Resettable {

    fun reset()

}
