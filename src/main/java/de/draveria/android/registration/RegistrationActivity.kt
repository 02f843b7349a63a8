/*
 * Runs the Club sign-up form. The email, password and terms switch go to RegistrationViewModel as
 * a Register action, and renderViewState draws each RegistrationViewState the view model emits. A
 * state may ask for the Italian consent step, whose result comes back through onActivityResult as
 * a RegisterAfterItalyConfirmed action. A state carrying a user ends the flow. onInitialize
 * creates the view model and starts observing, while onCreate inflates the binding, so both must
 * exist before any dispatch or render uses them.
 */
package de.draveria.android.registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import databinding.ActivityRegistrationBinding
import de.draveria.android.R
import de.draveria.android.login.ItalyPrivacyOverlayActivity
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.android.setupToolbar
import de.draveria.domain.registration.Register
import de.draveria.domain.registration.RegisterAfterItalyConfirmed
import de.draveria.domain.registration.RegistrationViewState
import de.draveria.domain.registration.ShowPrefilledEmail
import de.draveria.domain.validation.EmailOk
import de.draveria.domain.validation.PasswordOk
import de.draveria.shared.domain.user.User as SharedUser
import de.draveria.shared.setDebouncedClickListener
/**
 * The Club registration screen, which LoginActivity's register button starts with the typed email
 * (extra "ww_email_extra"): email, password and the terms toggle go to the graph's
 * RegistrationViewModel (an Italian shop's registration first asks the consent step, ItalyPrivacyOverlayActivity,
 * whose answer goes with it); a registered user is kept in the session and the Club main screen opens,
 * as after a login.
 */
class RegistrationActivity : ClubBaseActivity() {

    /**
     * Assigned in onInitialize. onCreate dispatches to it right after super.onCreate, so
     * onInitialize has to have run by then, or reading this lateinit property throws.
     */
    private lateinit var viewModel: RegistrationViewModel
    lateinit var binding: ActivityRegistrationBinding

    override fun onInitialize(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, viewModelFactory)[RegistrationViewModel::class.java]
        viewModel.observeViewState().observe(this) { it?.let(::renderViewState) }
        viewModel.loadUrl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getString(R.string.register))

        // A missing extra becomes an empty string, and a blank one dispatches nothing, so the
        // email field keeps whatever it already holds.
        val prefill = intent.getStringExtra(WW_EMAIL_EXTRA).orEmpty()
        if (prefill.isNotBlank()) viewModel.dispatch(ShowPrefilledEmail(prefill))

        // Each tap sends the switch and both field texts as they stand at that moment. The default
        // debounce interval drops taps that come within a second of an accepted one.
        binding.registerButton.setDebouncedClickListener {
            viewModel.dispatch(
                Register(
                    binding.termsSwitch.isChecked,
                    binding.emailInput.text.toString(),
                    binding.passwordInput.text.toString()
                )
            )
        }
    }

    /**
     * Every state rewrites the button, the progress bar and all three error texts, so they follow
     * the latest state. The email text is replaced only when the state carries one.
     */
    private fun renderViewState(viewState: RegistrationViewState) = with(viewState) {
        email?.let { binding.emailInput.setText(it) }
        binding.registerButton.isEnabled = !loading
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.emailLayout.error = if (emailValidation != EmailOk) getString(R.string.email_registration_error) else null
        binding.passwordLayout.error = if (passwordValidation != PasswordOk) getString(R.string.password_registration_error) else null
        binding.termsSwitch.error = if (toggleError) getString(R.string.terms_and_conditions) else null
        // The consent screen starts again each time a rendered state has this flag set.
        if (showItalyAdditionalStep) {
            startActivityForResult(Intent(this@RegistrationActivity, ItalyPrivacyOverlayActivity::class.java), REQUEST_ITALY_REDIRECT)
        }
        error?.let { Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show() }

        // The blocking overlay type crosses over by name, so valueOf throws if the shared enum has
        // no constant with that exact name. Clearing the task into a new one removes this screen
        // and the ones below it before the main screen opens.
        user?.let {
            userSession.setUser(with(it) { SharedUser(userToken, firstName, lastName, gender, customerId, loginHash, email, isLogin,
                isLoggedIn, partialLogin, redirectUrl, SharedUser.BlockingOverlayType.valueOf(blockAppOverlay.name), "") })
            setResult(Activity.RESULT_OK)
            startActivity(Intent(applicationContext, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(AFTER_LOGIN_EXTRA, true)
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled consent step dispatches nothing. If the result intent or its extra is
        // missing, the terms count as accepted, and the choice reaches the view model as 1 or 0.
        if (requestCode == REQUEST_ITALY_REDIRECT && resultCode == Activity.RESULT_OK) {
            val accepted = data?.getBooleanExtra(TERMS_ACCEPTED_EXTRA, true) ?: true
            viewModel.dispatch(RegisterAfterItalyConfirmed(binding.emailInput.text.toString(),
                binding.passwordInput.text.toString(), if (accepted) 1 else 0))
        }
    }

    companion object {
        private const val WW_EMAIL_EXTRA = "ww_email_extra"
        private const val TERMS_ACCEPTED_EXTRA = "italy_accepted"
        /**
         * Request code of the consent step; onActivityResult reacts only to results that carry it.
         */
        private const val REQUEST_ITALY_REDIRECT = 123
        private const val AFTER_LOGIN_EXTRA = "after_login_registration"
    }
}
