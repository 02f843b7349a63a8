/*
 * Interface for hosts exposing a NavController and an overlay type.
 */
package app.ui2

import androidx.navigation.NavController
import de.draveria.android.dragonfly.ui.base.OverlayType

interface NavigationHost {
    val navController: NavController
    val overlayType: OverlayType
}
