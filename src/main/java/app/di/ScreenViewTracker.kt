package app.di

import androidx.fragment.app.Fragment
import common.ScreenTrackable
import dagger.android.support.AndroidSupportInjection

object ScreenViewTracker {

    fun trackScreen(fragment: Fragment) {
        // Only fragments that are trackable and also opt in are tracked.
        if (fragment is ScreenTrackable && fragment.isTrackingEnabled()) {
            AndroidSupportInjection.inject(fragment)
        }
    }
}
