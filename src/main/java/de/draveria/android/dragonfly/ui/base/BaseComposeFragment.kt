/*
 * Hosts a subclass's Compose screen in a ComposeView and wraps it in the app theme, header padding
 * and bar colours. The wrapping depends on two things: whether the view model provides a header
 * appearance, and whether the grandparent fragment is a NavigationHost. The companion flags are
 * process-wide state. prepareFadeTransition or prepareSlideTransition sets them before a fragment
 * change, and onCreateAnimation clears each one when the next matching enter or exit transition
 * plays. The view model is created lazily in this fragment's own store and is first read when the
 * view is built.
 */
package de.draveria.android.dragonfly.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation3.AnimationRes
import app.theme.CurrentAppTheme
import app.ui2.HeaderAppearanceProvider
import app.ui2.NavigationHost
import de.draveria.android.dragonfly.ui.utils.ui.setBarColors
import de.draveria.android.dragonfly.ui.utils.ui.setBarColorsWithColor
import de.draveria.bea.components.util.conditional
import de.draveria.bea.foundation.AppTheme
import kotlin.reflect.KClass

abstract class BaseComposeFragment(viewModelClass: KClass<out BaseViewModel<*, *>>) :
    Fragment() {

    /**
     * Scoped to this fragment's own ViewModelStore, so it lives and is cleared with this fragment.
     * Its concrete type comes from the constructor argument, and it is created on first access
     * through viewModel.
     */
    private val viewModelDelegate = createViewModelLazy(
        viewModelClass = viewModelClass,
        storeProducer = { viewModelStore },
    )

    val viewModel: BaseViewModel<*, *>
        get() = viewModelDelegate.value

    /**
     * Subclasses draw their screen here. onCreateView places it inside the theme, padding and box
     * chosen for the current header and host.
     */
    @Composable
    abstract fun Content()

    /**
     * Fade is checked before slide. If both were prepared, the fade plays and the slide flags stay
     * set for a later transition. An enter call clears only the enter flag, so the matching exit
     * flag waits for the outgoing fragment's own call.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (pendingEnterFade && enter) {
            pendingEnterFade = false
            return AnimationUtils.loadAnimation(requireActivity(), AnimationRes.NAVIGATION_FADE_IN)
        } else if (pendingExitFade && !enter) {
            pendingExitFade = false
            return AnimationUtils.loadAnimation(requireActivity(), AnimationRes.NAVIGATION_FADE_OUT)
        } else if (pendingEnterSlide && enter) {
            pendingEnterSlide = false
            return AnimationUtils.loadAnimation(
                requireActivity(),
                AnimationRes.NAVIGATION_SLIDE_IN_LEFT_TO_RIGHT,
            )
        } else if (pendingExitSlide && !enter) {
            pendingExitSlide = false
            return AnimationUtils.loadAnimation(
                requireActivity(),
                android.R.anim.slide_out_right,
            )
        }
        // No pending flag matches this direction, so the fragment's normal animation is used.
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireActivity()).apply {
            // Composition is disposed when the view lifecycle is destroyed, so a view recreated
            // from the back stack starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val headerHeight = 48.dp
            val vm = viewModel
            // Read once when the view is created and not observed, so later changes to
            // isStartItemCustom take effect only after the view is recreated.
            val isStartItemCustom = (vm as? HeaderAppearanceProvider)
                ?.appHeaderAppearance
                ?.value
                ?.isStartItemCustom
                ?: false
            // Only the grandparent is checked. With any other nesting, isNavigationHost is false
            // and overlayType stays null.
            val grandParentFragment = parentFragment?.parentFragment
            val isNavigationHost = grandParentFragment is NavigationHost
            val overlayType = (grandParentFragment as? NavigationHost)?.overlayType

            setContent {
                AppTheme(isNavigationHost) {
                    if (vm is HeaderAppearanceProvider) {
                        // Collected so that a change in header visibility recomposes the padding
                        // below.
                        val state = vm.appHeaderAppearance.collectAsState()
                        val isHeaderVisible = state.value?.isHeaderVisible

                        // With a custom start item, the content gets no padding and has to make
                        // room for the header itself.
                        if (isStartItemCustom) {
                            this@BaseComposeFragment.Content()
                        } else if (isNavigationHost) {
                            // Inside a host, the top padding is 48 + 20 = 68 dp when the header is
                            // visible, and 0 dp when it is hidden or the appearance is null. A
                            // MEDIUM overlay also limits the height to the intrinsic minimum.
                            Box(
                                modifier = Modifier
                                    .padding(
                                        top = if (isHeaderVisible == true) headerHeight + 20.dp else 0.dp,
                                    )
                                    .conditional(overlayType is OverlayType.MEDIUM, {
                                        height(IntrinsicSize.Min)
                                    }),
                            ) {
                                this@BaseComposeFragment.Content()
                            }
                        } else {
                            // Outside a host, the status bar inset is added, plus 48 dp when the
                            // header is visible.
                            Box(
                                modifier = Modifier
                                    .statusBarsPadding()
                                    .padding(top = if (isHeaderVisible == true) headerHeight else 0.dp),
                            ) {
                                this@BaseComposeFragment.Content()
                            }
                        }

                        // Bar colours follow the header tint only outside a host.
                        if (!isNavigationHost) {
                            this@BaseComposeFragment.setBarColors(
                                vm.appHeaderAppearance.collectAsStateWithLifecycle()
                                    .value
                                    .itemsTintColor,
                            )
                        }
                    } else {
                        // Without a header provider, the same MEDIUM rule applies without padding,
                        // and the bars use shadesWhite.
                        if (overlayType is OverlayType.MEDIUM) {
                            Box(modifier = Modifier.height(IntrinsicSize.Min)) {
                                this@BaseComposeFragment.Content()
                            }
                        } else {
                            this@BaseComposeFragment.Content()
                        }
                        this@BaseComposeFragment.setBarColorsWithColor(CurrentAppTheme.colors.shadesWhite)
                    }
                }
            }
        }
    }

    /**
     * These flags are static and shared by every instance of every subclass, so a prepared flag is
     * taken by whichever fragment's onCreateAnimation runs next.
     */
    companion object {
        // Each flag makes the next matching enter or exit transition play its custom animation once.
        private var pendingEnterFade: Boolean = false
        private var pendingExitFade: Boolean = false
        private var pendingEnterSlide: Boolean = false
        private var pendingExitSlide: Boolean = false

        /**
         * Sets both fade flags. Call it before committing the transaction so that both the
         * entering and the leaving fragment pick them up.
         */
        fun prepareFadeTransition() {
            pendingEnterFade = true
            pendingExitFade = true
        }

        fun prepareSlideTransition() {
            pendingEnterSlide = true
            pendingExitSlide = true
        }
    }
}
