package de.draveria.android.dragonfly.ui.myaccount

import android.os.Bundle
import backend.dragonflyApi
import backend.startAtHostSetting
import dagger.hilt.android.internal.lifecycle.graphViewModel
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import de.draveria.android.dragonfly.ui.login.LoginScreen
import de.draveria.bea.foundation.AppTheme
import org.robolectric.Robolectric
import de.draveria.android.dragonfly.domain.entities.common.NavigateToDeepLink
import de.draveria.android.dragonfly.domain.entities.myaccount.MyAccountItemType
import de.draveria.android.dragonfly.ui.login.LoginAction
import de.draveria.android.dragonfly.ui.login.LoginViewModel
import de.draveria.android.dragonfly.ui.main.MainAction
import de.draveria.android.dragonfly.ui.main.MainViewModel
import de.draveria.android.dragonfly.ui.registration.RegistrationAction
import de.draveria.android.dragonfly.ui.registration.RegistrationViewModel
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordViewModel
import de.draveria.android.dragonfly.ui.resetpasswordemailsent.ResetPasswordEmailSentViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain
import java.util.HashMap

/** The Dragonfly customer account's jobs, through the view models the program's graph creates, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CustomerAccountTest {
    // The graph's Dragonfly client follows the configure-host setting (a bare host).
    private val server = startAtHostSetting(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        server.stop()
    }

    private fun signedInEmail() = runBlocking { dragonflyApi(server).getCustomerInfo().body()?.email }

    private fun args(email: String? = null) = Bundle().apply {
        putString("email", email)
        putSerializable("fromNavigationDestination", null)
    }

    private fun logIn(email: String, password: String): LoginViewModel =
        graphViewModel(LoginViewModel::class.java, args()).apply {
            sendAction(LoginAction.UpdateEmail(email))
            sendAction(LoginAction.UpdatePassword(password))
            sendAction(LoginAction.ButtonClick.LoginButton)
        }

    @Test
    fun `a new customer registers and is signed in`() {
        val viewModel = graphViewModel(RegistrationViewModel::class.java, args())
        viewModel.sendAction(RegistrationAction.UpdateEmail("lena.vogt@example.com"))
        viewModel.sendAction(RegistrationAction.UpdatePassword("Teppich-2026!"))
        viewModel.sendAction(RegistrationAction.UserAction.RegisterButton)

        awaitMain { signedInEmail() == "lena.vogt@example.com" }
        assertEquals(null, viewModel.viewState.value!!.registrationError)
    }

    @Test
    fun `registration flags a short password and refuses an address that has an account`() {
        val viewModel = graphViewModel(RegistrationViewModel::class.java, args())
        viewModel.sendAction(RegistrationAction.UpdatePassword("Kurz-2026"))
        awaitMain { viewModel.viewState.value!!.password == "Kurz-2026" }
        assertEquals(false, viewModel.viewState.value!!.isPasswordValid)

        viewModel.sendAction(RegistrationAction.UpdateEmail("anna.berg@example.com"))
        viewModel.sendAction(RegistrationAction.UpdatePassword("Teppich-2026!"))
        viewModel.sendAction(RegistrationAction.UserAction.RegisterButton)
        awaitMain { viewModel.viewState.value!!.registrationError != null }
        assertEquals(null, signedInEmail())
    }

    @Test
    fun `a customer logs in on the login screen`() {
        val viewModel = graphViewModel(LoginViewModel::class.java, args())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { LoginScreen(viewModel) } }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = { (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

        awaitMain { nodes(root()).count { SemanticsActions.SetText in it.config } == 2 }
        val (email, password) = nodes(root()).filter { SemanticsActions.SetText in it.config }
        email.config[SemanticsActions.SetText].action!!(AnnotatedString("anna.berg@example.com"))
        password.config[SemanticsActions.SetText].action!!(AnnotatedString("Sofa2024!"))
        awaitMain { viewModel.viewState.value!!.loginButtonEnabled }
        nodes(root()).first { it.config.getOrNull(SemanticsProperties.TestTag) == "LoginScreen.Button.Login" }
            .config[SemanticsActions.OnClick].action!!()

        awaitMain { signedInEmail() == "anna.berg@example.com" }
    }

    @Test
    fun `a wrong password is refused`() {
        val viewModel = logIn("anna.berg@example.com", "Sofa2023!")

        awaitMain { viewModel.viewState.value!!.loginError != null }
        assertEquals(null, signedInEmail())
        assertTrue(viewModel.viewState.value!!.loginButtonEnabled)
    }

    @Test
    fun `a password reset sends the mail and the e-mail-sent screen shows the address`() {
        val viewModel = graphViewModel(ResetPasswordViewModel::class.java, args("jonas.keller@example.com"))
        val out = System.out
        val printed = java.io.ByteArrayOutputStream()
        System.setOut(java.io.PrintStream(printed, true))
        try {
            viewModel.sendAction(ResetPasswordAction.ButtonAction.ResetPasswordButton)
            awaitMain { "mail to jonas.keller@example.com: reset your password" in printed.toString() }
        } finally {
            System.setOut(out)
        }
        assertEquals(null, viewModel.viewState.value!!.error)

        val sent = graphViewModel(ResetPasswordEmailSentViewModel::class.java, args("jonas.keller@example.com"))
        awaitMain { sent.viewState.value!!.email == "jonas.keller@example.com" }
    }

    @Test
    fun `a password reset for an unknown address is refused`() {
        val viewModel = graphViewModel(ResetPasswordViewModel::class.java, args("niemand@example.com"))
        viewModel.sendAction(ResetPasswordAction.ButtonAction.ResetPasswordButton)

        awaitMain { viewModel.viewState.value!!.error != null }
        assertTrue(viewModel.viewState.value!!.resetPasswordButtonEnabled)
    }

    @Test
    fun `the account shows the signed-in customer and links the orders, and logging out signs off`() {
        logIn("anna.berg@example.com", "Sofa2024!")
        awaitMain { signedInEmail() == "anna.berg@example.com" }
        // The main screen hands its item titles over on start.
        val titles = HashMap(MyAccountItemType.values().associateWith { it.name })
        graphViewModel(MainViewModel::class.java).sendAction(MainAction.OnStart(titles))

        val viewModel = graphViewModel(MyAccountViewModel::class.java)
        awaitMain { viewModel.viewState.value!!.myAccount?.header?.subtitle == "Anna" }
        val items = viewModel.viewState.value!!.myAccount!!.items
        val orders = items.first { it.title == "ORDERS" }.events!!.onTap.filterIsInstance<NavigateToDeepLink>().single()
        assertEquals("https://127.0.0.1/customer/account/orders/", orders.url)

        viewModel.sendAction(MyAccountAction.ClickAction.ListItem(items.first { it.title == "LOGOUT" }))
        awaitMain { signedInEmail() == null }
        awaitMain { viewModel.viewState.value!!.myAccount?.items?.first()?.title == "LOGIN" }
    }
}
