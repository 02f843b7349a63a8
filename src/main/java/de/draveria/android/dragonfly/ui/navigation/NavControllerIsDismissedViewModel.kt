/*
 * ViewModel holding a single mutable flag that starts false.
 */
package de.draveria.android.dragonfly.ui.navigation

import androidx.lifecycle.ViewModel

internal class NavControllerIsDismissedViewModel : ViewModel() {
    var isDismissed: Boolean = false
}
