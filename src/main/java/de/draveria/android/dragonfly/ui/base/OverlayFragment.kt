/*
 * Shows a stack of navigation destinations inside a dialog. On a tablet whose overlay type floats,
 * that dialog is a sized AppCompatDialog; otherwise it is a bottom sheet, and EDGE types get a
 * sheet dialog that draws behind system bars. Args travel serialized in the fragment arguments.
 * onCreateView builds the nested nav graph and binds the header, and onViewCreated then sets up
 * either the sheet behavior or the dialog window. Back presses, sheet hiding and dialog cancelling
 * are reported to the injected NavigationListener as Dismiss, Back or Homepage destinations.
 */
package de.draveria.android.dragonfly.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.window.layout.WindowMetricsCalculator
import app.color.ScreenMetrics
import app.navigation.NavigationListener
import app.navigation3.DestinationIds
import app.navigation3.DrawableIds
import app.navigation3.NavigationGraphIds
import app.navigation3.ThemeIds
import javax.inject.Provider
import app.ui.res.BottomSheetIds
import app.ui2.ActionCallbacks
import app.ui2.BaseFragment
import app.ui2.HeaderAppearanceProvider
import app.ui2.NavigationHost
import app.ui2.isTopLevelFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.OverlayBinding
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.checkout.CheckoutViewModel
import java.io.Serializable
import javax.inject.Inject
import navigation3.fromId
import navigation3.toIdAndArgs

class OverlayFragment : BaseFragment(), NavigationHost {

    /**
     * Stored as one Serializable entry under a fixed key, so toBundle and fromBundle must use the
     * same key.
     */
    data class Args(
        val navigationDestinations: List<NavigationDestination>,
        val overlayType: OverlayType,
        val isDismissible: Boolean,
    ) : Serializable {
        fun toBundle() = Bundle().apply {
            putSerializable("OverlayFragment.Args", this@Args)
        }

        companion object {
            fun fromBundle(bundle: Bundle): Args {
                // Sets the class loader so the app's Args and NavigationDestination classes can be
                // resolved when the bundle deserializes the value.
                bundle.classLoader = Args::class.java.classLoader
                return bundle.getSerializable("OverlayFragment.Args") as Args
            }
        }
    }

    @Inject
    lateinit var appHeaderAppearanceSupport: AppHeaderAppearanceSupport

    @Inject
    lateinit var navigator: NavigationListener

    @Inject
    lateinit var isTablet: Provider<Boolean>

    /**
     * Looked up by id on every access, and the cast throws if no such child fragment exists yet.
     */
    private val navHostFragment: NavHostFragment
        get() = childFragmentManager.findFragmentById(DestinationIds.nav_host_fragment) as NavHostFragment

    override val navController: NavController
        get() = navHostFragment.navController

    private var binding: OverlayBinding? = null

    /**
     * Lazy, so the arguments are read on first use rather than at construction; requireArguments
     * throws if none were set.
     */
    private val args by lazy {
        Args.fromBundle(requireArguments())
    }

    override val overlayType: OverlayType
        get() = args.overlayType

    private val isDismissible: Boolean
        get() = args.isDismissible

    /**
     * The provider is queried on each access, and both conditions must hold, so a non-floating
     * type gets a bottom sheet even on a tablet.
     */
    private val isTabletLayout: Boolean
        get() = isTablet.get() && overlayType.isFloatingOnTablet

    override fun getTheme(): Int {
        // Tablet layout is checked first, so a floating EDGE overlay on a tablet keeps the
        // inherited theme.
        return when {
            isTabletLayout -> {
                super.getTheme()
            }

            overlayType is OverlayType.EDGE || overlayType is OverlayType.FULLSCREEN -> {
                ThemeIds.Overlay_EdgeToEdge_Fullscreen
            }

            else -> ThemeIds.Overlay
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back callback uses this fragment as its lifecycle owner, and the cast requires every
        // branch's dialog to be an OnBackPressedDispatcherOwner.
        return (if (isTabletLayout) {
            AppCompatDialog(requireContext(), theme)
        } else if (overlayType is OverlayType.EDGE) {
            createEdgeDialog()
        } else {
            super.onCreateDialog(savedInstanceState)
        }).apply {
            (this as OnBackPressedDispatcherOwner).onBackPressedDispatcher.addCallback(this@OverlayFragment) { dismissTopFragment() }
        }
    }

    private fun createEdgeDialog(): EdgeToEdgeBottomSheetDialog = EdgeToEdgeBottomSheetDialog(requireContext(), theme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = OverlayBinding.inflate(inflater, container, false)
        this.binding = binding
        // With an empty destination list the bare layout is returned, with no graph set and no
        // header bound.
        val destination = args.navigationDestinations.firstOrNull() ?: return binding.root
        val graph = navController.navInflater.inflate(NavigationGraphIds.root)
        val (destinationId, arguments) = destination.toIdAndArgs()
        // For destinations [A, B, C], A becomes the start with its arguments, then B and C are
        // pushed, leaving C visible.
        graph.setStartDestination(destinationId)
        navController.setGraph(graph, arguments)

        // The first destination is the graph's start; the remaining ones are stacked on top of it
        args.navigationDestinations.drop(1).map { it.toIdAndArgs() }.forEach {
            navController.navigate(it.destinationId, it.args)
        }

        // Binds to the nav host's child fragment manager so the header follows fragments inside
        // this overlay's own stack.
        appHeaderAppearanceSupport.bind(
            appBar = binding.appBar,
            fragmentManager = navHostFragment.childFragmentManager,
            lifecycleScope = lifecycleScope,
            isOverlay = true,
            overlayStartDestination = destination,
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes setupDialogWindow skip its work for a view that no
        // longer exists.
        binding = null
        appHeaderAppearanceSupport.unbind()
    }

    override fun onResume() {
        super.onResume()
        appHeaderAppearanceSupport.refresh()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (isTabletLayout) {
            setupDialogWindow()
        } else {
            setupBottomSheet(view)
        }
    }

    private fun setupBottomSheet(view: View) {
        // BottomSheetBehavior.from needs a CoordinatorLayout child, so setup is skipped when the
        // sheet's parent has other layout params.
        val coordinatorLayoutParams = (view.parent as? View)?.layoutParams as? CoordinatorLayout.LayoutParams
        if (coordinatorLayoutParams != null) {
            BottomSheetBehavior.from(view.parent as View).run {
                // A non-dismissible sheet can't be hidden or dragged; FULLSCREEN and EDGE are
                // never draggable.
                setCancelable(isDismissible)
                isHideable = isDismissible
                isDraggable = overlayType !is OverlayType.FULLSCREEN && overlayType !is OverlayType.EDGE && isDismissible
                // Skipping the collapsed state and peeking at the full computed height makes the
                // sheet open expanded at that size.
                skipCollapsed = true
                peekHeight = computeSheetHeight()
                state = BottomSheetBehavior.STATE_EXPANDED
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Collapsing or hiding both dismiss the dialog, but only hiding reports a
                        // Dismiss for the first destination together with the current nested
                        // destination.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dismissAllowingStateLoss()
                        }

                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            args.navigationDestinations.firstOrNull()?.let { firstDestination ->
                                navigator.onNavigationChanged(
                                    NavigationDestination.Dismiss(firstDestination, true),
                                    navHostFragment.findNavController().currentDestination?.let { NavigationDestination.fromId(it.id) },
                                )
                            }
                        }
                    }
                })
            }
        }
    }

    private fun setupDialogWindow() {
        // Binding is non-null only between onCreateView and onDestroyView.
        if (binding != null) {
            isCancelable = isDismissible
            sizeDialogWindow()
            val backgroundDrawable = ResourcesCompat.getDrawable(resources, DrawableIds.tablet_edge_to_edge_dialog_background, null)
            dialog?.window?.setBackgroundDrawable(backgroundDrawable)
            // Cancelling the tablet dialog reports the same Dismiss as hiding the bottom sheet.
            dialog?.setOnCancelListener {
                args.navigationDestinations.firstOrNull()?.let { firstDestination ->
                    navigator.onNavigationChanged(
                        NavigationDestination.Dismiss(firstDestination, true),
                        navHostFragment.findNavController().currentDestination?.let { NavigationDestination.fromId(it.id) },
                    )
                }
            }
        }
    }

    /**
     * For example, a MEDIUM sheet on a 2000 px screen gets 2000 × 0.75 = 1500 px, while EDGE uses
     * the full current window height instead.
     */
    private fun computeSheetHeight(): Int = when (overlayType) {
        is OverlayType.EDGE -> WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity()).bounds.height()
        else -> (ScreenMetrics.getHeight(requireContext()) * overlayType.heightRatio).toInt()
    }

    /**
     * On a 1000 × 2000 screen the margins are 150 and 380 px, giving a 700 × 1240 window.
     */
    private fun sizeDialogWindow() {
        val widthMargin = ScreenMetrics.getWidth(requireContext()) * 0.15
        val width = ScreenMetrics.getWidth(requireContext()) - (widthMargin * 2).toInt()

        val heightMargin = ScreenMetrics.getHeight(requireContext()) * 0.19
        val height = ScreenMetrics.getHeight(requireContext()) - (heightMargin * 2).toInt()

        dialog?.window?.setLayout(width, height)
    }

    /**
     * Handles back presses. It does nothing when there is no destination, no primary fragment, or
     * the overlay isn't dismissible. Without a HeaderAppearanceProvider it dismisses the overlay.
     * With one and an empty nested back stack, it runs the primary action and then goes home if
     * checkout reached its thank-you state, or dismisses otherwise. With one and a non-empty stack
     * on a non-top-level fragment, it runs the secondary action and goes Back.
     */
    private fun dismissTopFragment() {
        val childFragmentManager = navHostFragment.childFragmentManager
        val topFragment = childFragmentManager.primaryNavigationFragment
        val headerAppearanceProvider = (topFragment as? BaseComposeFragment)?.viewModel as? HeaderAppearanceProvider
        val topLevelDestination = args.navigationDestinations.firstOrNull() ?: return

        if (topFragment == null) {
            return
        }

        val navHost = topFragment.parentFragment?.parentFragment as? NavigationHost
        val currentDestination = topFragment.findNavController().currentDestination?.let { NavigationDestination.fromId(it.id) }

        if (isDismissible) {
            if (headerAppearanceProvider == null) {
                navigator.onNavigationChanged(NavigationDestination.Dismiss(topLevelDestination), currentDestination)
            } else if (childFragmentManager.backStackEntryCount == 0) {
                (headerAppearanceProvider as? ActionCallbacks)?.onPrimaryAction()
                if (headerAppearanceProvider is CheckoutViewModel && headerAppearanceProvider.isThankYouReached()) {
                    navigator.onNavigationChanged(NavigationDestination.Homepage(clearBackStack = true), currentDestination)
                } else {
                    navigator.onNavigationChanged(NavigationDestination.Dismiss(topLevelDestination), currentDestination)
                }
            } else if (!topFragment.isTopLevelFragment()) {
                (headerAppearanceProvider as? ActionCallbacks)?.onSecondaryAction()
                navigator.onNavigationChanged(NavigationDestination.Back, currentDestination)
            }
        }
    }

    /**
     * Clears fitsSystemWindows on the sheet's coordinator and container after attaching, so the
     * sheet content extends under the system bars.
     */
    class EdgeToEdgeBottomSheetDialog internal constructor(context: Context, themeResId: Int) : BottomSheetDialog(context, themeResId) {
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            findViewById<View>(BottomSheetIds.coordinator)?.fitsSystemWindows = false
            findViewById<View>(BottomSheetIds.container)?.fitsSystemWindows = false
        }
    }
}
