package app.di

import androidx.fragment.app.Fragment
import common.ScreenTrackable
import dagger.android.HasAndroidInjector

object ScreenViewTracker {

    fun trackScreen(fragment: Fragment) {
        // Only fragments that are trackable and also opt in are tracked.
        if (fragment is ScreenTrackable && fragment.isTrackingEnabled()) {
            inject(fragment)
        }
    }

    /**
     * AndroidSupportInjection.inject(fragment) for androidx fragments (the served
     * dagger-android-support 2.23.2 takes support-library fragments): the injector of the nearest
     * parent fragment, else of the activity, else of the application, injects the fragment.
     */
    private fun inject(fragment: Fragment) {
        val injector = generateSequence(fragment.parentFragment) { it.parentFragment }
            .firstOrNull { it is HasAndroidInjector } as HasAndroidInjector?
            ?: fragment.activity as? HasAndroidInjector
            ?: fragment.activity?.application as? HasAndroidInjector
            ?: throw IllegalArgumentException("No injector was found for ${fragment.javaClass.canonicalName}")
        injector.androidInjector().inject(fragment)
    }
}
