/*
 * Starts a file download from a fragment, asking for storage write permission first on API levels
 * up to Q and downloading directly on newer ones. The requested URL is held in pendingFileUrl so
 * that a grant from the system dialog can restart the same download. A flag persisted in the app
 * settings records a permanent denial, so later attempts open the storage permission prompt screen
 * instead of the system dialog.
 */
package com.callaria.android.base

import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.callaria.android.permissions.ShopAppPermission
import de.draveria.shared.downloadFile
import permissions.PermissionChecker
import app.nav.ColorIds
import app.preferences3.AppSettings

abstract class FileDownloadFragment : ShopDeeplinkFragment() {

    lateinit var permissionsManager: PermissionChecker

    lateinit var sharedAppsDataPersistence: AppSettings

    private var pendingFileUrl: String? = null

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onPermissionResult(isGranted = isGranted) }

    protected fun startFileDownload(fileUrl: String) {
        pendingFileUrl = fileUrl
        requireActivity().vibrate(vibrationTime = 150)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            downloadFileWithPermission(fileUrl)
        } else {
            requireContext().downloadFile(fileUrl)
        }
    }

    private fun downloadFileWithPermission(fileUrl: String) {
        val permission = ShopAppPermission.WRITE_EXTERNAL_STORAGE
        when {
            // A grant clears the denial flag before downloading, so a permission given later in
            // the system settings resets the prompt path.
            permissionsManager.isGranted(permission) -> {
                sharedAppsDataPersistence.neverShowStoragePermissionPrompt = false
                requireContext().downloadFile(fileUrl)
            }

            sharedAppsDataPersistence.neverShowStoragePermissionPrompt ->
                findNavController().navigate(
                    ColorIds.storagePermissionPrompt,
                )

            else -> permissionLauncher.launch(permission.stringValue)
        }
    }

    /**
     * On a grant, startFileDownload runs again with the saved URL, vibrating once more and now
     * passing the permission check. A denial with no rationale to show is treated as permanent and
     * sets the flag that downloadFileWithPermission checks next time.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            sharedAppsDataPersistence.neverShowStoragePermissionPrompt = false
            pendingFileUrl?.let { startFileDownload(it) }
        } else {
            val shouldShowRationale = permissionsManager.shouldShowRationale(
                requireActivity(),
                ShopAppPermission.WRITE_EXTERNAL_STORAGE
            )
            if (!shouldShowRationale) {
                sharedAppsDataPersistence.neverShowStoragePermissionPrompt = true
            }
        }
    }
}
