/*
 * Checks the WRITE_EXTERNAL_STORAGE permission in the same two ways: isGranted compares the
 * application context's grant state with PERMISSION_GRANTED, and shouldShowRationale asks the
 * given activity whether to explain before requesting again.
 */
package permissions2

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.callaria.android.permissions.ShopAppPermission

class StoragePermissionChecker(private val appContext: Context) {

    fun isGranted() = ContextCompat.checkSelfPermission(
        appContext,
        ShopAppPermission.WRITE_EXTERNAL_STORAGE.stringValue
    ) == PackageManager.PERMISSION_GRANTED

    fun shouldShowRationale(activity: Activity) =
        activity.shouldShowRequestPermissionRationale(
            ShopAppPermission.WRITE_EXTERNAL_STORAGE.stringValue
        )
}
