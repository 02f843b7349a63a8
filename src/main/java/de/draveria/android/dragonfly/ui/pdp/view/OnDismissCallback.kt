/*
 * Dismiss callback that does nothing when invoked; the bundle sheet preview passes it.
 */
package de.draveria.android.dragonfly.ui.pdp.view

internal object OnDismissCallback : () -> Unit {
    override fun invoke() {
    }
}
