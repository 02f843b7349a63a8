/*
 * Checks the camera permission: isGranted asks the application context whether it is held, and
 * shouldShowRationale asks the given activity whether an explanation should precede another
 * request.
 */
package permissions2

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.callaria.android.permissions.ShopAppPermission

class CameraPermissionChecker(private val appContext: Context) {

    fun isGranted() = ContextCompat.checkSelfPermission(
        appContext,
        ShopAppPermission.CAMERA.stringValue
    ) == PackageManager.PERMISSION_GRANTED

    fun shouldShowRationale(activity: Activity) =
        activity.shouldShowRequestPermissionRationale(ShopAppPermission.CAMERA.stringValue)
}
