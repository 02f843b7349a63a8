/*
 * Reports whether an activity is currently in multi-window mode; it can only be called on API 24
 * and above.
 */
package app.display

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

object MultiWindowChecker {

    @RequiresApi(Build.VERSION_CODES.N)
    fun isInMultiWindow(activity: Activity) = activity.isInMultiWindowMode

}
