package app.permissions

import com.google.accompanist.permissions.PermissionStatus

/**
 * Abstraction over one permission: read its status, or ask for it with launchPermissionRequest.
 */
interface PermissionState {
    /* Whether you have permission to use.*/
    val status: PermissionStatus

    /* Requests for permission.*/
    fun launchPermissionRequest()
}
