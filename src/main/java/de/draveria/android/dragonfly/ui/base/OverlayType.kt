/*
 * Serializable sealed set of overlay sizes carried in OverlayFragment.Args, where heightRatio
 * scales the screen height for bottom sheets and isFloatingOnTablet picks a floating tablet
 * dialog.
 */
package de.draveria.android.dragonfly.ui.base

import java.io.Serializable

sealed class OverlayType(
        val heightRatio: Float,
        private val floatingOnTablet: Boolean,
) : Serializable {
        abstract val isFloatingOnTablet: Boolean

        data class EDGE(override val isFloatingOnTablet: Boolean = false) : OverlayType(1f, isFloatingOnTablet)

        data class FULLSCREEN(override val isFloatingOnTablet: Boolean = false) : OverlayType(1f, isFloatingOnTablet)

        data class LARGE(override val isFloatingOnTablet: Boolean = false) : OverlayType(0.95f, isFloatingOnTablet)

        data class MEDIUM(override val isFloatingOnTablet: Boolean = false) : OverlayType(0.75f, isFloatingOnTablet)
}
