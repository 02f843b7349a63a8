/*
 * Switches between two panels, the main one and the change-address form, and turns each button tap
 * into an action dispatched to DoubleOptInViewModel. The resulting state comes back through
 * renderViewState, which sets the texts, the progress indicator and the visible panel. initViews
 * takes the screen's view model scoped to the fragment and RouterViewModel scoped to the
 * application. It then observes the state and passes the address from the arguments to loadUrl.
 * When the state asks for login, the dialog closes itself and the router opens login or
 * registration.
 */
package de.draveria.android.doi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import de.draveria.android.R
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.domain.analytics.Analytics
import de.draveria.domain.doi.ChangeEmail
import de.draveria.domain.doi.DoubleOptInViewState
import de.draveria.domain.doi.GoBack
import de.draveria.domain.doi.Logout
import de.draveria.domain.doi.ResendEmail
import de.draveria.domain.doi.ShowChangeEmailForm
import de.draveria.shared.base.club.ClubSharedViewModelDialogFragment

/**
 * The Club main screen's blocking overlay for a user whose e-mail address is not confirmed yet
 * (MainActivity.showDoubleOptInOverlay): resend the confirmation mail, change the address, or log
 * out. Its screen logic is DoubleOptInViewModel; the graph writes viewModelFactory and analytics
 * (DoubleOptInDialogFragment_MembersInjector).
 */
class DoubleOptInDialogFragment : ClubSharedViewModelDialogFragment() {

    lateinit var analytics: Analytics

    private lateinit var viewModel: DoubleOptInViewModel
    private lateinit var routerViewModel: RouterViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_double_opt_in, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocking: only logging out or confirming the address ends it.
        isCancelable = false
        view.requireViewById<Button>(R.id.doubleOptInResend).setOnClickListener { viewModel.dispatch(ResendEmail) }
        view.requireViewById<Button>(R.id.doubleOptInLogout).setOnClickListener { viewModel.dispatch(Logout) }
        view.requireViewById<Button>(R.id.doubleOptInChangeEmail).setOnClickListener { viewModel.dispatch(ShowChangeEmailForm) }
        view.requireViewById<Button>(R.id.doubleOptInBack).setOnClickListener { viewModel.dispatch(GoBack) }
        view.requireViewById<Button>(R.id.doubleOptInSubmitEmail).setOnClickListener {
            // The new address is read only when submit is tapped and is passed on exactly as
            // typed, without trimming.
            viewModel.dispatch(ChangeEmail(view.requireViewById<EditText>(R.id.doubleOptInNewEmail).text.toString()))
        }
    }

    override fun initViews() {
        // Scoped to this fragment, so each new dialog instance gets its own view model. The router
        // is scoped to the application, which requires the application to implement
        // ViewModelStoreOwner, or the cast throws.
        viewModel = viewModelBuilder.get(viewModelFactory, this, DoubleOptInViewModel::class.java)
        routerViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            RouterViewModel::class.java
        )
        viewModel.observeViewState().observe(viewLifecycleOwner, ::renderViewState)
        // requireArguments throws when the fragment was created without the bundle that
        // newInstance sets.
        viewModel.loadUrl(requireArguments().getString(KEY_EMAIL).orEmpty())
    }

    private fun renderViewState(viewState: DoubleOptInViewState) {
        val view = requireView()
        view.requireViewById<TextView>(R.id.doubleOptInEmail).text = viewState.email
        view.requireViewById<View>(R.id.doubleOptInEmailSent).isVisible = viewState.resendEmailSucceeded
        // The spinner shows if either flag is set. For example, loading false with
        // changeEmailInProgress true still shows it.
        view.requireViewById<View>(R.id.doubleOptInProgress).isVisible = viewState.loading || viewState.changeEmailInProgress
        view.requireViewById<TextView>(R.id.doubleOptInError).text = viewState.error
        view.requireViewById<TextView>(R.id.doubleOptInEmailError).text = viewState.emailError
        // The form wins when both flags are set. When neither is set, both panels keep their
        // current visibility, so a state can update the texts without switching panels.
        if (viewState.showChangeEmailForm) {
            view.requireViewById<View>(R.id.doubleOptInForm).isVisible = true
            view.requireViewById<View>(R.id.doubleOptInMain).isVisible = false
        } else if (viewState.showMainScreen) {
            view.requireViewById<View>(R.id.doubleOptInForm).isVisible = false
            view.requireViewById<View>(R.id.doubleOptInMain).isVisible = true
        }
        // Closes without the state-saved check, then navigates through the application-scoped
        // router, which outlives this dialog.
        if (viewState.goToLogin) {
            dismissAllowingStateLoss()
            routerViewModel.openLoginRegistration()
        }
    }

    companion object {
        private const val KEY_EMAIL = "email"

        /**
         * The supported way to create the dialog, since initViews reads the address from this
         * bundle.
         */
        fun newInstance(email: String) = DoubleOptInDialogFragment().apply {
            arguments = Bundle().apply { putString(KEY_EMAIL, email) }
        }
    }
}
