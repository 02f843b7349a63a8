package app.ui.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.os.bundleOf

/**
 * Builds screen intents with their extras; a null extra is stored as null.
 */
object IntentFactory {

    fun create(context: Context, activityClass: Class<*>, vararg extras: Pair<String, Any?>): Intent {
        val intent = Intent(context, activityClass)
        putExtras(intent, *extras)
        return intent
    }

    fun putExtras(intent: Intent, vararg extras: Pair<String, Any?>) {
        intent.putExtras(bundleOf(*extras))
    }

    // Resolves through the selector when there is one, as the system resolves such an intent.
    fun isResolvable(intent: Intent, packageManager: PackageManager): Boolean =
        (intent.selector ?: intent).resolveActivity(packageManager) != null
}
