/*
 * Renders BackInRenreZoDialogScreen with the tablet flag taken from the base class. The close
 * action dismisses the dialog. The email passed to onEmailValid is posted as a fragment result
 * under "dialog_back_in_stock_reminder" with the key "email".
 */
package de.draveria.android.dragonfly.ui.pdp.bisr

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class BackInRenreZoDialogFragment : BackInRenreZoFragmentBase() {

    @Composable
    override fun Content() {
        val isTablet = this.isTablet.get()
        BackInRenreZoDialogScreen(
            isTablet = isTablet,
            onCloseClick = { dismiss() },
            onEmailValid = { email ->
                setFragmentResult(
                    "dialog_back_in_stock_reminder",
                    bundleOf("email" to email)
                )
            }
        )
    }

    companion object
}
