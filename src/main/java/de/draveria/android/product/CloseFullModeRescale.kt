/*
 * Resets the binding's photoView to scale 1.0 each time it is invoked.
 */
package de.draveria.android.product

import app.ui.binding.CoordinatorHomeBinding

internal class CloseFullModeRescale(private val binding: CoordinatorHomeBinding) : () -> Unit {
    override fun invoke() {
        binding.photoView.setScale(1.0f, true)
    }
}
