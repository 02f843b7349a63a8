package de.draveria.android.dragonfly.ui.bottomsheetoverlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import de.draveria.bea.foundation.AppTheme
import javax.inject.Inject
import javax.inject.Provider

/**
 * The Dragonfly bottom-sheet dialogs: a sheet whose view is the subclass's composable content in
 * the app theme. The Hilt bases of the subclasses inject them through injectIfNeeded when attached;
 * their view models come from the graph's Hilt view-model factory. The sheet holds its fragment
 * component, which those bases cast it to.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    @Inject
    lateinit var isTablet: Provider<Boolean>

    @Composable
    abstract fun Content()

    protected abstract fun injectIfNeeded()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition lives as long as the dialog's view, not the window it is attached to.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    this@BaseBottomSheetDialogFragment.Content()
                }
            }
        }
    }
}
