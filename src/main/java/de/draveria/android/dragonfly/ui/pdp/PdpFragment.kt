/*
 * Hosts PdpScreen in a fragment: Content wraps it in AppTheme with an injected tablet flag, and
 * onCreate forwards any e-mail returned by the back-in-stock reminder dialog to the view model as
 * an action.
 */
package de.draveria.android.dragonfly.ui.pdp

import javax.inject.Provider
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import de.draveria.bea.foundation.AppTheme
import javax.inject.Inject

class PdpFragment : PdpFragmentBase(PdpViewModel::class) {
    @Inject
    lateinit var isTablet: Provider<Boolean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Receives the e-mail entered in the back-in-stock reminder dialog
        setFragmentResultListener("dialog_back_in_stock_reminder") { _, result ->
            result.getString("email")?.let { validatedEmail ->
                (viewModel as PdpViewModel).sendAction(
                    PdpAction.BackInRenreZoEmailValidationSucceeded(validatedEmail)
                )
            }
        }
    }

    @Composable
    override fun Content() {
        AppTheme {
            // The provider is read again on every call to Content.
            PdpScreen(isTablet = isTablet.get())
        }
    }
}
