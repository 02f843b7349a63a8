package app.ui.util

import android.content.Intent
import android.content.pm.PackageManager

/**
 * Intent helpers for screens that start other apps.
 */
object IntentFactory {

    /**
     * True when some installed activity can handle the intent.
     */
    fun isResolvable(intent: Intent, packageManager: PackageManager): Boolean =
        intent.resolveActivity(packageManager) != null
}
