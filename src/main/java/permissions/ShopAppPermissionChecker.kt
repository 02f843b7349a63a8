/*
 * Implements the permission checks by routing each ShopAppPermission value to its dedicated
 * delegate. The camera and storage delegates answer both questions. The notification delegate
 * answers only the granted check.
 */
package permissions

import android.app.Activity
import com.callaria.android.permissions.ShopAppPermission
import notifications3.PermissionChecker as NotificationPermissionChecker
import permissions2.CameraPermissionChecker
import permissions2.StoragePermissionChecker

class ShopAppPermissionChecker(
    private val writeStoragePermissionDelegate: StoragePermissionChecker,
    private val cameraPermissionDelegate: CameraPermissionChecker,
    private val postNotificationPermissionDelegate: NotificationPermissionChecker
) : PermissionChecker {

    override fun shouldShowRationale(activity: Activity, permission: ShopAppPermission): Boolean {
        // Only CAMERA and WRITE_EXTERNAL_STORAGE are handled. Any other value, for example
        // POST_NOTIFICATIONS, throws IllegalArgumentException naming its stringValue, so callers
        // must avoid asking for it.
        return when (permission) {
            ShopAppPermission.CAMERA -> cameraPermissionDelegate.shouldShowRationale(activity)
            ShopAppPermission.WRITE_EXTERNAL_STORAGE -> writeStoragePermissionDelegate.shouldShowRationale(activity)
            else -> throw IllegalArgumentException(
                "Not implemented shouldShowPermissionRationale for ${permission.stringValue}"
            )
        }
    }

    override fun isGranted(permission: ShopAppPermission): Boolean {
        // This when has no else branch, so it compiles only while it covers every
        // ShopAppPermission value. Adding a value forces a new branch here, while
        // shouldShowRationale would silently throw for it.
        return when (permission) {
            ShopAppPermission.CAMERA -> cameraPermissionDelegate.isGranted()
            ShopAppPermission.WRITE_EXTERNAL_STORAGE -> writeStoragePermissionDelegate.isGranted()
            ShopAppPermission.POST_NOTIFICATIONS -> postNotificationPermissionDelegate.isGranted()
        }
    }

}
