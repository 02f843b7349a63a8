package permissions

import de.draveria.android.permission.ClubAppPermission
import notifications3.PermissionChecker as NotificationPermissionChecker

/**
 * Written as missing (CampaignViewModel is its caller): whether a Club permission is granted, as
 * ShopAppPermissionChecker answers it for the Shop's permissions.
 */
class PermissionsManager(
    private val postNotificationPermissionDelegate: NotificationPermissionChecker
) {

    fun isGranted(permission: ClubAppPermission): Boolean {
        return when (permission) {
            ClubAppPermission.POST_NOTIFICATIONS -> postNotificationPermissionDelegate.isGranted()
        }
    }
}
