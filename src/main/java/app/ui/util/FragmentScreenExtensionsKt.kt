/*
 * Fragment shortcuts to the context's screen width and tablet check; both throw if the fragment is
 * not attached.
 */
package app.ui.util

import androidx.fragment.app.Fragment
import de.draveria.shared.screenWidth
import de.draveria.shared.isTablet

val Fragment.screenWidth: Int get() = requireContext().screenWidth()
val Fragment.isTablet get() = requireContext().isTablet()
