package app.home2

import android.content.Context

interface ClubSwitcher {

    /**
     * By default there is no deep link and the bottom bar does not animate.
     */
    fun switchToClub(context: Context, deepLink: String? = null, animateBottomNavBar: Boolean = false)
}
