/*
 * Contract for querying whether a permission is granted and whether to show rationale.
 */
package permissions

import android.app.Activity
import com.callaria.android.permissions.ShopAppPermission

interface PermissionChecker {
    fun shouldShowRationale (activity: Activity, permission: ShopAppPermission): Boolean
    fun isGranted(permission: ShopAppPermission): Boolean
}
