/*
 * Quantity callback that discards every quantity given; the bundle sheet preview uses it.
 */
package de.draveria.android.dragonfly.ui.pdp.view

internal object OnQuantityChangedCallback : (Int) -> Unit {
    override fun invoke(quantity: Int) {
    }
}
