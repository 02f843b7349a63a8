/*
 * Creates the Dagger application component, injects the application with it, and then listens for
 * activity creation so that activities and their fragments are injected as they come up. For each
 * new activity, Injectable ones are injected directly. For a FragmentActivity, fragment callbacks
 * are registered on its fragment manager, and fragments with either marker interface are injected
 * when created. Under Robolectric no fragment is injected at all.
 */
package de.draveria.android.di

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection

import de.draveria.android.ClubApp
import de.draveria.shared.isRobolectric as isRunningUnitTest

class AppInjectorImpl : AppInjector {

    override fun createComponent(clubApp: ClubApp): AppComponent =
        DaggerAppComponent.builder()
            .apply { application(clubApp) }
            .build()
            .also {
                // The application is injected before the callbacks are registered, so it is ready
                // before any activity is handled.
                it.inject(clubApp)
                clubApp.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                        activity?.run { handleActivity(this) }
                    }

                    override fun onActivityStarted(activity: Activity?) {}

                    override fun onActivityResumed(activity: Activity?) {}

                    override fun onActivityPaused(activity: Activity?) {}

                    override fun onActivityStopped(activity: Activity?) {}

                    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}

                    override fun onActivityDestroyed(activity: Activity?) {}
                })
            }

    private fun handleActivity(activity: Activity) {
        if (activity is Injectable) {
            AndroidInjection.inject(activity)
        }
        // One fragment callback is registered per created activity; the true flag makes child
        // fragment managers of nested fragments report to it as well.
        if (activity is FragmentActivity) {
            (activity as FragmentActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
                    // This check runs before the marker check, so in unit tests even Injectable
                    // fragments stay uninjected.
                    if (isRunningUnitTest()) {
                        return
                    }
                    // Fragments with neither marker are left alone.
                    when (fragment) {
                        is Injectable, is InjectableOutsideTests -> AndroidSupportInjection.inject(fragment)
                        else -> Unit
                    }

                }
            }, true)
        }
    }

}
