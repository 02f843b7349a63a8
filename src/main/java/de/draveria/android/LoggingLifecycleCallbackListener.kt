/*
 * Writes an "AppTrail" log line whenever an activity or fragment is created or resumed. Each line
 * holds the stage, the class name and either the intent extras and data or the fragment arguments.
 * Activity creation also hooks this same object into that activity's fragment manager, so fragment
 * events are only seen for FragmentActivity hosts. Failures while reading the intent are reported
 * through Timber with the activity's state.
 */
package de.draveria.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import de.draveria.android.logger.Log
import de.draveria.domain.analytics.Analytics
import timber.log.Timber

class LoggingLifecycleCallbackListener(analytics: Analytics) :
        FragmentManager.FragmentLifecycleCallbacks(),
        Application.ActivityLifecycleCallbacks {

    /**
     * Fragment callbacks are registered before logging so that fragments created in this activity
     * are already traced. The true flag also covers nested child fragments.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        registerFragmentCallbacks(activity)

        logTrail("Create", activity.javaClass.name, describeIntent(activity))
    }

    override fun onActivityResumed(activity: Activity) {
        logTrail("Resume", activity.javaClass.name, describeIntent(activity))
    }

    override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fm, fragment, savedInstanceState)
        // Fragments without arguments log an empty extras part.
        logTrail(
                "Create",
                fragment.javaClass.name,
                fragment.arguments?.toString() ?: ""
        )
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        logTrail(
                "Resume",
                f.javaClass.name,
                f.arguments?.toString() ?: ""
        )
    }

    /**
     * A null intent yields "null null". Any exception while rendering the extras or data string is
     * caught, reported, and replaced by a text naming the exception, so the trail line is still
     * written.
     */
    private fun describeIntent(activity: Activity) = try {
        "" + activity.intent?.extras.toString() + " " + activity.intent?.dataString

    } catch (excp: Exception) {
        logExtrasCrash(activity, excp)
        "Extras not available $excp"
    }

    private fun registerFragmentCallbacks(activity: Activity) {
        // Access Fragment lifecycle.
        (activity as? FragmentActivity)?.supportFragmentManager
                ?.registerFragmentLifecycleCallbacks(this, true)
    }

    /**
     * Reports the activity name, the exception, and the destroyed, finishing, task-root and
     * configuration-change flags as one map. A null activity reports nothing.
     */
    private fun logExtrasCrash(activity: Activity?, excp: Exception) = if (activity != null) {
        Timber.e(
                "GetExtras crashed%s",
                mapOf(
                        "Relevant activity" to activity.javaClass.simpleName,
                        "Exception occured" to "${excp.javaClass.simpleName} ${excp.localizedMessage}",
                        "Activity is destroyed" to activity.isDestroyed.toString(),
                        "Activity is finishing" to activity.isFinishing.toString(),
                        "Activity taskRoot" to activity.isTaskRoot.toString(),
                        "Activity is Changing Configurations" to
                                activity.isChangingConfigurations.toString()
                )
        )
    } else Unit

    /**
     * Produces lines such as "Resume com.example.MainActivity Bundle[{id=5}] null".
     */
    private fun logTrail(stage: String, className: String, extras: String) =
            Log.write("AppTrail", String.format("%s %s %s", stage, className, extras))


    /**
     * The remaining activity events are not traced.
     */
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
}
