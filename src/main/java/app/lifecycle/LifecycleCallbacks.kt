/*
 * Gives Application.ActivityLifecycleCallbacks empty defaults for created, started, resumed and
 * save-state, so implementers override only what they need; paused, stopped and destroyed still
 * must be implemented.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // nothing
    }

    override fun onActivityResumed(activity: Activity) {
        // nothing
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // nothing
    }
}
