/*
 * Wraps another action and runs it each time it is invoked.
 */
package de.draveria.android.product

internal class TwoManHandlingTextAction1(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
