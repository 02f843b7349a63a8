/*
 * Delegates each invoke to the wrapped action and adds nothing else.
 */
package de.draveria.android.product

internal class TwoManHandlingTextAction2(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
