/*
 * Hosts PlpScreen in a fragment and asks the tablet provider for the layout flag each time Content
 * composes.
 */
package de.draveria.android.dragonfly.ui.plp

import androidx.compose.runtime.Composable

class PlpFragment : PlpFragmentBase(PlpViewModel::class) {

    /**
     * This must be assigned before Content runs, because Kotlin throws
     * UninitializedPropertyAccessException when a lateinit property is read before it is set.
     */
    lateinit var isTablet: javax.inject.Provider<Boolean>

    @Composable
    override fun Content() {
        PlpScreen(
            isTablet = isTablet.get()
        )
    }
}
