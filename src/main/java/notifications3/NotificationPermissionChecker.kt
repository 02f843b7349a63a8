/*
 * Reports whether the app may post notifications. The runtime POST_NOTIFICATIONS check applies
 * only on Android 13 (API 33) and later.
 */
package notifications3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class NotificationPermissionChecker(appContext: Context) : PermissionChecker {
    private val context = appContext

    override fun isGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            // Before API 33 no runtime notification permission exists, so the check reports
            // granted.
            true
        }
    }
}
