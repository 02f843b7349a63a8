/*
 * Stand-in for the debug build's tool set (debug.DebugTools, a debug-only module that is not in this tree), which
 * DebugInitializer starts in debug builds. It keeps the application it is given and whether it was started; it
 * has no tools to show.
 */
package debug

import android.app.Application

object DebugTools {

    var application: Application? = null
        private set

    var isStarted: Boolean = false
        private set

    fun init(application: Application) {
        this.application = application
    }

    fun start() {
        isStarted = application != null
    }
}
