/*
 * Tests of the customer account flows: login, registration, password reset, push and data
 * settings, the cart kept through a login, and logout. Some tests drive the Compose screens
 * through MainScreen, which opens, taps and fills them. Others skip the UI and get a view model
 * from graphViewModel with an argument Bundle, then send it actions. Results are checked against
 * the server through dragonflyApi (customer info, cart pieces), through view states and through
 * the bottom navigation's badges. Every wait goes through awaitMain with a condition. Only tests
 * that open the screen set main, so stop closes it only if it was set and then stops the server.
 */
package de.draveria.android.dragonfly.ui.myaccount

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import de.draveria.android.dragonfly.ui.myaccount.datacapture.MyAccountDataCaptureAction
import de.draveria.android.dragonfly.ui.myaccount.datacapture.MyAccountDataCaptureFragment
import de.draveria.android.dragonfly.ui.myaccount.datacapture.MyAccountDataCaptureViewModel
import backend.cartPieces
import backend.dragonflyApi
import backend.startAtHostSetting
import common.R
import app.navigation3.Strings
import dagger.hilt.android.internal.lifecycle.graphViewModel
import de.draveria.android.dragonfly.domain.entities.common.NavigateToDeepLink
import de.draveria.android.dragonfly.domain.entities.notifications.PushNotificationsState
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.home.HomeFragment
import de.draveria.android.dragonfly.ui.login.LoginAction
import de.draveria.android.dragonfly.ui.login.LoginFragment
import de.draveria.android.dragonfly.ui.main.MainScreen
import de.draveria.android.dragonfly.ui.main.tracking
import de.draveria.android.dragonfly.ui.notifications.PushNotificationsFragment
import de.draveria.android.dragonfly.ui.pdp.PdpFragment
import de.draveria.android.dragonfly.ui.notifications.PushNotificationsViewModel
import de.draveria.android.dragonfly.ui.login.LoginViewModel
import de.draveria.android.dragonfly.ui.registration.RegistrationAction
import de.draveria.android.dragonfly.ui.registration.RegistrationFragment
import de.draveria.android.dragonfly.ui.registration.RegistrationViewModel
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordViewModel
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordFragment
import de.draveria.android.dragonfly.ui.resetpasswordemailsent.ResetPasswordEmailSentFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

/** The Dragonfly customer account's jobs, from the main screen's account icon, and their rules through the view models the program's graph creates, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CustomerAccountTest {
    // The graph's Dragonfly client follows the configure-host setting (a bare host).
    private val server = startAtHostSetting(RuntimeEnvironment.getApplication())

    /**
     * Left unset by tests that use view models alone.
     */
    private lateinit var main: MainScreen

    @After
    fun stop() {
        // Closing an unset lateinit would throw UninitializedPropertyAccessException and hide the
        // test's own result.
        if (::main.isInitialized) main.close()
        server.stop()
    }

    /**
     * Asks the server who is signed in; a missing body gives null, which the tests read as no
     * customer signed in. runBlocking blocks the caller, which is often an awaitMain condition.
     */
    private fun signedInEmail() = runBlocking { dragonflyApi(server).getCustomerInfo().body()?.email }

    /**
     * The Bundle handed to graphViewModel as the screen's arguments.
     */
    private fun args(email: String? = null) = Bundle().apply {
        // Null by default, so a view model built with args() gets no email.
        putString("email", email)
        // No origin destination under fromNavigationDestination.
        putSerializable("fromNavigationDestination", null)
    }

    /**
     * Drives the login with no screen at all, through the view model the graph creates.
     */
    private fun logIn(email: String, password: String): LoginViewModel =
        graphViewModel(LoginViewModel::class.java, args()).apply {
            sendAction(LoginAction.UpdateEmail(email))
            sendAction(LoginAction.UpdatePassword(password))
            // Sent after both fields, so the click comes after the email and the password have
            // been set.
            sendAction(LoginAction.ButtonClick.LoginButton)
        }

    /** My account as the main screen's header opens it, through its account icon. */
    private fun openAccount(): MyAccountFragment {
        main = MainScreen()
        // Waits for the home first, so the header exists before its icon is used.
        main.await<HomeFragment>()
        main.headerIcon(1)
        return main.await<MyAccountFragment>()
    }

    /** The login as a guest opens it: the header's account icon, then my account's Login row. */
    private fun openLogin(): LoginFragment {
        val account = openAccount()
        // Matches the row by its visible text.
        main.click(account.view, "LOGIN")
        return main.await<LoginFragment>()
    }

    @Test
    fun `the login's register link opens the registration, where a new customer registers and is signed in`() {
        val login = openLogin()
        // Taps by test tag instead of by text.
        main.tap(login.view, "LoginScreen.Button.Register")
        val registration = main.await<RegistrationFragment>()
        main.fill(registration.view, "lena.vogt@example.com", "Teppich-2026!")
        main.tap(registration.view, "RegistrationScreen.Button.Register")

        // The sign-in is checked at the server, not in the app's state.
        awaitMain { signedInEmail() == "lena.vogt@example.com" }
        // The registration must also have closed.
        awaitMain { main.fragments().none { it is RegistrationFragment } }
    }

    @Test
    fun `the registration flags no error under a well-formed email address`() {
        val login = openLogin()
        main.tap(login.view, "LoginScreen.Button.Register")
        val registration = main.await<RegistrationFragment>()
        // The same address and password as the successful registration above.
        main.fill(registration.view, "lena.vogt@example.com", "Teppich-2026!")
        // Both fields are taken once the register button is enabled.
        awaitMain { main.tagged(registration.view, "RegistrationScreen.Button.Register").singleOrNull()
            ?.config?.contains(SemanticsProperties.Disabled) == false }

        // The message is read from the app's resources, so the check follows its resolved text.
        val emailError = main.activity.getString(Strings.registration_email_error)
        // The message must not appear anywhere in the screen's texts.
        assertFalse(emailError in main.texts(registration.view))
    }

    @Test
    fun `what a guest put in the cart stays in the cart when the guest logs in`() {
        main = MainScreen()
        // Goes straight to the product page by its destination, without clicking through the tabs.
        main.activity.navigateTo(NavigationDestination.Pdp("sofa-alba"))
        val page = main.await<PdpFragment>()
        main.click(page.view, "Add to cart")
        // The cart badge shows the guest's one piece before any login.
        awaitMain { main.bottomNavigation.getBadge(R.id.cart)?.number == 1 }
        // A guest's heart asks for the login; the wish is made after it, once the login has fetched the cart's count.
        main.click(page.view, "add to wishlist")
        // The same credentials that the other tests sign in with.
        main.logIn(main.await<LoginFragment>().view, "anna.berg@example.com", "Sofa2024!")
        // The wishlist badge reaching 1 shows the wish was made after the login.
        awaitMain { main.bottomNavigation.getBadge(R.id.wishlist)?.number == 1 }

        // After the login, the cart count is still 1 and belongs to the signed-in customer.
        assertEquals("anna.berg@example.com", signedInEmail())
        assertEquals(1, main.bottomNavigation.getBadge(R.id.cart)?.number)
        // The customer's cart at the stand-in, which its cart page lists: the page's first size.
        assertEquals(mapOf("NH-1001-2" to 1), server.cartPieces())
    }

    @Test
    fun `registration flags a short password and refuses an address that has an account`() {
        // Built with no screen; its arguments carry no email.
        val viewModel = graphViewModel(RegistrationViewModel::class.java, args())
        // Nine characters, which the view model is expected to flag as invalid.
        viewModel.sendAction(RegistrationAction.UpdatePassword("Kurz-2026"))
        // Waits until the state holds this password, so the validity read next belongs to it and
        // not to the initial state.
        awaitMain { viewModel.viewState.value!!.password == "Kurz-2026" }
        assertEquals(false, viewModel.viewState.value!!.isPasswordValid)

        // An address that already has an account, together with a password the registration
        // accepts.
        viewModel.sendAction(RegistrationAction.UpdateEmail("anna.berg@example.com"))
        viewModel.sendAction(RegistrationAction.UpdatePassword("Teppich-2026!"))
        viewModel.sendAction(RegistrationAction.UserAction.RegisterButton)
        // Done once the view model reports any registration error.
        awaitMain { viewModel.viewState.value!!.registrationError != null }
        // Nobody is signed in at the server afterwards.
        assertEquals(null, signedInEmail())
    }

    @Test
    fun `a wrong password is refused`() {
        // The password differs by one digit from the account's Sofa2024!.
        val viewModel = logIn("anna.berg@example.com", "Sofa2023!")

        awaitMain { viewModel.viewState.value!!.loginError != null }
        assertEquals(null, signedInEmail())
        // The button is enabled again after the refusal, so the customer can retry.
        assertTrue(viewModel.viewState.value!!.loginButtonEnabled)
    }

    @Test
    fun `the login's forgot-password link opens the reset, which sends the mail and shows the address`() {
        val login = openLogin()
        main.tap(login.view, "LoginScreen.Button.ForgotPassword")
        val reset = main.await<ResetPasswordFragment>()
        main.fill(reset.view, "jonas.keller@example.com")
        // The sent mail appears only as a line on standard output, so the output is captured
        // around the tap.
        val out = System.out
        val printed = java.io.ByteArrayOutputStream()
        // Autoflush makes each printed line visible to the check at once.
        System.setOut(java.io.PrintStream(printed, true))
        try {
            main.tap(reset.view, "ResetPasswordScreen.Button.ResetPassword")
            awaitMain { "mail to jonas.keller@example.com: reset your password" in printed.toString() }
        } finally {
            // Restored in finally, so output is not lost for later tests even when the wait fails.
            System.setOut(out)
        }

        // After the mail, the confirmation screen must show the address.
        val sent = main.await<ResetPasswordEmailSentFragment>()
        awaitMain { main.texts(sent.view).any { "jonas.keller@example.com" in it } }
    }

    @Test
    fun `a password reset for an unknown address is refused`() {
        // The unknown address comes in through the arguments; no text is typed.
        val viewModel = graphViewModel(ResetPasswordViewModel::class.java, args("niemand@example.com"))
        viewModel.sendAction(ResetPasswordAction.ButtonAction.ResetPasswordButton)

        awaitMain { viewModel.viewState.value!!.error != null }
        // The button is enabled again after the refusal.
        assertTrue(viewModel.viewState.value!!.resetPasswordButtonEnabled)
    }

    @Test
    fun `my account's push notifications row opens the push settings, whose toggle turns notifications off and on`() {
        val account = openAccount()
        // Scrolls the account list to position 10 so the row is drawn before it is clicked.
        main.scrollTo(account.view, 10)
        // Opens the section; its sub rows include Push notifications.
        main.click(account.view, "NOTIFICATIONS")
        main.click(account.view, "Push notifications")
        val settings = main.await<PushNotificationsFragment>()
        val viewModel = settings.viewModel as PushNotificationsViewModel
        // Starts from ALLOWED, so each tap below has a known state to flip from.
        awaitMain { viewModel.viewState.value?.pushNotificationsState == PushNotificationsState.ALLOWED }

        main.tap(settings.view, "PushNotificationsScreen.Toggle")
        // One tap moves ALLOWED to SOFT_TOGGLE_DECLINED; the second tap turns it back.
        awaitMain { viewModel.viewState.value?.pushNotificationsState == PushNotificationsState.SOFT_TOGGLE_DECLINED }
        main.tap(settings.view, "PushNotificationsScreen.Toggle")
        awaitMain { viewModel.viewState.value?.pushNotificationsState == PushNotificationsState.ALLOWED }
    }

    @Test
    fun `my account's data processing row opens the data settings, whose toggle declines the tracking consent`() {
        val account = openAccount()
        main.scrollTo(account.view, 16)
        // Opens the section that holds the Data processing row.
        main.click(account.view, "ABOUT US")
        // Its rows open below it, at the list's end.
        main.scrollTo(account.view, 16)
        main.click(account.view, "Data processing")
        val settings = main.await<MyAccountDataCaptureFragment>()
        // Read again on every call; it gives null while no tagged toggle, or more than one, is
        // drawn.
        val toggle = { main.tagged(settings.view, "MyAccountDataCapture.Contents.Toggle").singleOrNull()?.config?.getOrNull(SemanticsProperties.ToggleableState) }
        awaitMain { toggle() == ToggleableState.On }

        // One tap switches the consent from On to Off.
        main.tap(settings.view, "MyAccountDataCapture.Contents.Toggle")

        awaitMain { toggle() == ToggleableState.Off }
        // The stored consent is declined: the settings read it so when opened again, and tracking is off again.
        val again = graphViewModel(MyAccountDataCaptureViewModel::class.java).apply { sendAction(MyAccountDataCaptureAction.OnCreate) }
        // A fresh view model reads the stored consent, not the screen's state.
        awaitMain { again.viewState.value?.isDataToggleSelected == false }
        // Tracking follows the consent that is now declined.
        awaitMain { main.activity.tracking() == false }
    }

    @Test
    fun `the header's account icon opens my account, whose login signs the customer in and whose logout signs off`() {
        val login = openLogin()
        // Signs in through the login screen, not through the view model.
        main.logIn(login.view, "anna.berg@example.com", "Sofa2024!")
        awaitMain { signedInEmail() == "anna.berg@example.com" }

        // The login closes with the account it was opened from (the navigator steps back once in the main
        // screen's overlays); the account icon opens it again, now with the signed-in customer's items.
        awaitMain { main.fragments().none { it is MyAccountFragment } }
        // Opens my account again, now for the signed-in customer.
        main.headerIcon(1)
        val account = main.await<MyAccountFragment>()
        // ORDERS appears only once the signed-in items have loaded.
        main.awaitTexts(account.view, "ORDERS")
        // Reads the item from the view state, where its tap events can be inspected.
        val orders = (account.viewModel as MyAccountViewModel).viewState.value!!.myAccount!!.items.first { it.title == "ORDERS" }
        // The row's taps must hold exactly one deep link, and it must point at the orders page on
        // the test host.
        assertEquals("https://127.0.0.1/customer/account/orders/", orders.events!!.onTap.filterIsInstance<NavigateToDeepLink>().single().url)

        // Logout is the list's last row (16: header, spacer, the eight items and their six sub rows before it);
        // logging out leaves for the home.
        main.scrollTo(account.view, 16)
        // Logout is the last row, so the scroll above has to reach the list's end first.
        main.click(account.view, "LOGOUT")
        // Logout is checked at the server: the customer info no longer has an email.
        awaitMain { signedInEmail() == null }
        // Logging out also closes my account.
        awaitMain { main.fragments().none { it is MyAccountFragment } }
    }
}
