/*
 * Fragment whose Compose content renders RegistrationScreen, backed by a fragment-scoped
 * RegistrationViewModel.
 */
package de.draveria.android.dragonfly.ui.registration

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

internal class RegistrationFragment : RegistrationFragmentBase(
    RegistrationViewModel::class
) {

    @Composable
    override fun Content() {
        // Lazily fetches the fragment-scoped instance, reused across recompositions.
        val viewModel: RegistrationViewModel by viewModels()
        RegistrationScreen(viewModel)
    }

}
