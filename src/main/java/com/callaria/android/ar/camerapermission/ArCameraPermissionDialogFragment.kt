/*
 * A bottom sheet that asks for the camera permission, or sends the user to app settings once they
 * have declined for good. onCreate registers the permission launcher. Its callback saves the
 * outcome in the persisted neverShowCameraPermissionPrompt flag and, on grant, posts a fragment
 * result under "ar_permission_key" carrying the nav-arg simple; it then dismisses. onViewCreated
 * reads the same flag to pick the button text and whether a click requests the permission or opens
 * settings. The binding is usable only between onCreateView and onDestroyView.
 */
package com.callaria.android.ar.camerapermission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callaria.android.base.openAppSettings
import com.callaria.android.deeplink.RouterViewModel
import com.callaria.android.permissions.ShopAppPermission
import app.binding2.ButtonCardBinding
import de.draveria.shared.base.SharedViewModelBottomSheetDialogFragment
import de.draveria.shared.screenHeight as getScreenHeight
import de.draveria.shared.setDebouncedClickListener
import app.ui.res.BottomSheetIds
import javax.inject.Inject
import app.product.permission.ArCameraPermissionDialogFragmentArgs
import permissions.PermissionChecker
import app.preferences3.AppSettings
import app.nav.StyleIds
import common.ScreenTrackable
import app.analytics2.AnalyticsTracker

/**
 * When a registry is passed in, it handles the permission request in place of the host activity's
 * registry.
 */
class ArCameraPermissionDialogFragment internal constructor(
    private val registry: ActivityResultRegistry? = null
) : SharedViewModelBottomSheetDialogFragment(), ScreenTrackable {

    /* Properties */
    @Inject
    lateinit var permissionsManager: PermissionChecker
    @Inject
    lateinit var sharedAppsDataPersistence: AppSettings
    @Inject
    lateinit var analytics: AnalyticsTracker

    private lateinit var routerViewModel: RouterViewModel
    private var _binding: ButtonCardBinding? = null
    val canDismiss: Boolean = true

    private val navArgs by navArgs<ArCameraPermissionDialogFragmentArgs>()
    /**
     * Read from the nav args on each access, so it needs the arguments bundle present.
     */
    private val sku get() = navArgs.simple.sku

    private lateinit var cameraPermission: ActivityResultLauncher<String>

    /* Public Methods */
    override fun setupViews() {
        routerViewModel = viewModelBuilder.get(viewModelFactory, this, RouterViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackFilterChange(
            "Camera Permission Page",
            "augmentedReality"
        )
        // Registration happens in onCreate because AndroidX rejects registering a launcher once
        // the lifecycle has reached STARTED.
        cameraPermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            registry ?: requireActivity().activityResultRegistry) { isGranted ->
            if (isGranted) {
                // A grant clears the flag, so a later denial is judged afresh.
                sharedAppsDataPersistence.neverShowCameraPermissionPrompt = false
                analytics.trackSkuColorChange(sku)
                analytics.trackSkuShare(sku)
                setFragmentResult(
                    "ar_permission_key",
                    bundleOf(
                        "ar_permission_dialog_simple" to navArgs.simple
                    )
                )
            } else {
                analytics.trackSkuRemind(sku)
                // After a denial, the flag is set only when the checker reports no rationale to
                // show. From then on the dialog offers settings instead of a request.
                if (!permissionsManager.shouldShowRationale(
                        requireActivity(),
                        ShopAppPermission.CAMERA
                    )) {
                    sharedAppsDataPersistence.neverShowCameraPermissionPrompt = true
                }
            }

            // Both outcomes close the sheet; only a grant leaves a result for the listener.
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ButtonCardBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet opens with a peek height equal to the screen height and skips the collapsed
        // state. Outside touches and cancel are turned off, so only the two buttons close it.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as? BottomSheetDialog
            val parentLayout =
                bottomSheetDialog?.findViewById<FrameLayout>(BottomSheetIds.bottom_sheet)
            parentLayout?.let { bottomSheet ->
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.skipCollapsed = true
                behaviour.peekHeight = requireContext().getScreenHeight()
            }
            bottomSheetDialog?.setCanceledOnTouchOutside(false)
            bottomSheetDialog?.setCancelable(false)
        }

        // In the settings case only the button label changes; the title and subtitle keep the text
        // from the layout.
        if (sharedAppsDataPersistence.neverShowCameraPermissionPrompt) {
            binding.primaryButton.text = getString(StyleIds.ar_permission_settings_button)
        } else {
            binding.primaryButton.text = getString(StyleIds.ar_permission_request_button)
            binding.subtitle.text = getString(StyleIds.ar_permission_subtitle)
            binding.title.text = getString(StyleIds.ar_permission_title)
        }

        binding.primaryButton.setDebouncedClickListener {
            activity?.apply {
                // The flag is read again at click time, so the action follows the latest saved
                // state. openAppSettings runs on the activity, which stays valid after dismiss.
                if (sharedAppsDataPersistence.neverShowCameraPermissionPrompt) {
                    dismiss()
                    openAppSettings()
                } else {
                    cameraPermission.launch(ShopAppPermission.CAMERA.stringValue)
                    analytics.trackSkuAddToCart(sku)
                }
            }
        }

        binding.secondaryButton.setDebouncedClickListener {
            dismiss()
        }
    }

    /**
     * Throws if used outside the view's lifetime, since onDestroyView nulls the backing field.
     */
    val binding get() = _binding!!

    companion object
}
