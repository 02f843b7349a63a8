package inapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

/**
 * BrazeInitializer's in-app message listener, registered both with Braze's in-app message manager
 * and as activity lifecycle callbacks. It keeps Braze's default decisions (a message is shown when
 * it arrives; clicks are left to the SDK).
 */
class InAppMessagesListener : IInAppMessageManagerListener, Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
