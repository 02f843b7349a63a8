package app.home2

import android.content.Context
import de.draveria.shared.openAppDeeplink

interface ClubSwitcher {

    /**
     * By default there is no deep link and the bottom bar does not animate.
     */
    fun switchToClub(context: Context, deepLink: String? = null, animateBottomNavBar: Boolean = false)

    companion object {
        /**
         * Starts the app again from its launcher, clearing the current task.
         */
        fun restartApp(context: Context) = context.openAppDeeplink(null)
    }
}
