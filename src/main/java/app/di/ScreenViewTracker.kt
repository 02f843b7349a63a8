package app.di

import androidx.fragment.app.Fragment
import tracking.ScreenTrackable
import Zb.a_2

object ScreenViewTracker {

    fun trackScreen(fragment: Fragment) {
        // Only fragments that are trackable and also opt in are tracked.
        if (fragment is ScreenTrackable && fragment.shouldTrack()) {
            a_2.b(fragment)
        }
    }
}
