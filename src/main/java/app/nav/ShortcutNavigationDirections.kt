/*
 * Exposes one action without arguments, wrapping the actionGlobalShortcuts id; the class itself
 * cannot be constructed.
 */
package app.nav

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ShortcutNavigationDirections private constructor() {
    companion object {
        fun getDefaultAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionGlobalShortcuts)
        }
    }
}
