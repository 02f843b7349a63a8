/*
 * Robolectric tests that open the overlays the main screen's navigator shows over its tabs:
 * sheets, web pages, the login, the cart and the checkout. Each test either calls the activity's
 * navigateTo or clicks a tab, then waits on the main looper until the expected fragment has a
 * view. Fragments are found by walking every child fragment manager. Compose content is searched
 * through the semantics tree of each ViewRootForTest under a fragment's view. Web pages are
 * checked through the shadow WebView's last loaded URL, and links are followed by calling the
 * page's WebViewClient directly. Each test closes its screen, drains the looper and stops the
 * server.
 */
package de.draveria.android.dragonfly.ui.main

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.navigation3.Strings
import backend.startAtHostSetting
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.cart.CartFragment
import de.draveria.android.dragonfly.ui.checkout.CheckoutFragment
import de.draveria.android.dragonfly.ui.cookie.cookiedetails.CookieDetailsFragment
import de.draveria.android.dragonfly.ui.cookie.datacapture.DataCaptureFragment
import de.draveria.android.dragonfly.ui.cop.CampaignsOverviewPageViewModel
import de.draveria.android.dragonfly.ui.cop.ClubFragment
import de.draveria.android.dragonfly.ui.home.HomeFragment
import de.draveria.android.dragonfly.ui.login.LoginFragment
import de.draveria.android.dragonfly.ui.newpassword.NewPasswordFragment
import de.draveria.android.dragonfly.ui.pdp.PdpAction
import de.draveria.android.dragonfly.ui.pdp.PdpFragment
import de.draveria.android.dragonfly.ui.pdp.detailswebview.PdpDetailsWebViewFragment
import de.draveria.android.dragonfly.ui.common.ProductInfoDialogFragment
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogData
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogSource
import de.draveria.android.dragonfly.ui.pdp.PdpViewModel
import de.draveria.android.dragonfly.ui.permissions.SystemSettingsPermissionsBottomSheetDialogFragment
import de.draveria.android.dragonfly.ui.webview.NavigationPolicy.NavigationDecision.Block
import de.draveria.android.dragonfly.ui.webview.NavigationPolicy.NavigationDecision.Deeplink
import de.draveria.android.dragonfly.ui.webview.WebViewModel
import common.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import start.nextStartedActivity
import java.net.URI

/**
 * The Dragonfly screens that the main screen's navigator opens over its tabs (sheets, overlays, web
 * pages), as the graph creates them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OverlayScreensTest {
    /**
     * Starts when the test instance is built, so the server is already up when start() builds the
     * main screen.
     */
    private val server = startAtHostSetting(RuntimeEnvironment.getApplication())
    /**
     * Set in start() and read through activity, which asks the controller again on every use.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    /**
     * The main screen is built before the choreographer is paused, so its startup frames run
     * freely; only later frames wait for await.
     */
    @Before
    fun start() {
        // The main screen a new user reaches from the launcher, the cookie banner accepted.
        controller = MainScreen().controller
        // Frames come when the test lets the clock run (see await): the web pages' loading
        // indicator animates without end and would otherwise keep the main looper busy for ever.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        // The screen's compositions end with it, so none of its work outlives the test.
        controller.close()
        // Runs the tasks the close posted while the server still answers; only then is it stopped.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    @Test
    fun `the data capture's cookie details link lists the cookie details`() {
        // Navigates and then waits until the fragment has a view.
        val capture = open<DataCaptureFragment>(NavigationDestination.DataCapture)
        // Matches by test tag; click waits until such a clickable node is drawn.
        click(capture) { it.config.getOrNull(SemanticsProperties.TestTag) == "DataCapture.Contents.CookieDetailsCta" }

        // The expected title comes from the app's string resources, so the check follows the
        // resolved text rather than a literal.
        await { fragments().any { it is CookieDetailsFragment && activity.getString(Strings.cookieDetailsItem1Title) in texts(it) } }
    }

    @Test
    fun `the reset mail's link opens the new-password page, and its link home refreshes the user and opens the home tab`() {
        // The link of the stand-in's reset mail, as the app's link entry hands it to the open main screen.
        val url = server.baseUrl() + "customer/account/restorepass/"
        // newIntent hands the link to the activity that is already running instead of starting a
        // new one.
        controller.newIntent(MainActivity.createIntent(activity, url))
        val page = awaitFragment<NewPasswordFragment>()
        // The page counts as open only once the shadow WebView records this exact URL as loaded.
        await { webView(page.requireView())?.let { shadowOf(it).lastLoadedUrl } == url }

        // The page reports that the reset URL has finished loading, then the user follows a link
        // to the site root.
        follow(webView(page.requireView())!!, url, "https://127.0.0.1/")

        await { fragments().none { it is NewPasswordFragment } && fragments().any { it is HomeFragment } }
    }

    @Test
    fun `the permissions sheet opens the app's system settings and closes`() {
        // The bottom sheet's fragment is looked up among all fragments like any other overlay.
        val sheet = open<SystemSettingsPermissionsBottomSheetDialogFragment>(NavigationDestination.SystemSettingsPermissionsBottomSheet)
        // Matches a node whose own subtree holds the button's text; click takes the last such
        // node, which is the deepest one in the tree.
        click(sheet) { activity.getString(Strings.systemSettingsPermissionsButton) in textsUnder(it) }

        // Robolectric records the started activity instead of launching it, so only its action is
        // compared.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStartedActivity().action)
        await { fragments().none { it is SystemSettingsPermissionsBottomSheetDialogFragment } }
    }

    @Test
    fun `a product's shipping link opens its page in the details sheet`() {
        val pdp = open<PdpFragment>(NavigationDestination.Pdp("sofa-alba"))
        // The shipping URL points at the test server, so the sheet's load can be compared with it
        // exactly.
        val url = server.baseUrl() + "page/delivery/"

        (pdp.viewModel as PdpViewModel).sendAction(PdpAction.UserAction.ShippingCost("Delivery", url))

        // Waits for the sheet with a view; single() fails if two such sheets exist.
        val sheet = awaitFragment<PdpDetailsWebViewFragment>()
        await { webView(sheet.requireView())?.let { shadowOf(it).lastLoadedUrl } == url }
    }

    @Test
    fun `a product's details open in the product info sheet`() {
        val pdp = open<PdpFragment>(NavigationDestination.Pdp("sofa-alba"))
        // A title, a text and the accordion source; the sheet should show both strings.
        val details = ProductInfoDialogData("Care", "Wipe with a damp cloth.", source = ProductInfoDialogSource.PRODUCT_DETAILS_ACCORDION_OPTIONS)

        (pdp.viewModel as PdpViewModel).sendAction(PdpAction.OpenDetailsOverlayBottomSheet(details))

        val sheet = awaitFragment<ProductInfoDialogFragment>()
        await { texts(sheet).containsAll(listOf("Care", "Wipe with a damp cloth.")) }
    }

    @Test
    fun `the club tab shows the campaigns overview`() {
        // Clicks the bottom navigation item's view, as a finger would, rather than setting the
        // selection.
        activity.findViewById<View>(R.id.cop)!!.performClick()
        val club = awaitFragment<ClubFragment>()

        // Its repository answers the example page after up to five seconds.
        await { (club.viewModel as CampaignsOverviewPageViewModel).viewState.value?.page != null }
        // Once a page is present, loading must also have finished in the same state.
        assertFalse((club.viewModel as CampaignsOverviewPageViewModel).viewState.value!!.isLoading)
    }

    @Test
    fun `the cart tab opens the cart page, whose checkout asks a guest for the login, then opens the checkout page`() {
        awaitStartChecked()
        activity.findViewById<View>(R.id.cart)!!.performClick()
        val cart = awaitFragment<CartFragment>()
        // Waits for any load at all, so a wrong URL fails on the assertion below with both values
        // shown rather than as a timeout.
        await { webView(cart.requireView())?.let { shadowOf(it).lastLoadedUrl } != null }
        val page = webView(cart.requireView())!!
        assertEquals("https://127.0.0.1/cart/", shadowOf(page).lastLoadedUrl)

        val checkout = "https://127.0.0.1/checkout/"
        // The checkout link is followed from the loaded cart page; a guest is then expected to get
        // the login instead.
        follow(page, "https://127.0.0.1/cart/", checkout)
        val login = awaitFragment<LoginFragment>()
        // The login is ready once exactly two nodes accept text.
        await { nodes(login).count { SemanticsActions.SetText in it.config } == 2 }
        // Pairs the text fields in tree order with the email and then the password.
        nodes(login).filter { SemanticsActions.SetText in it.config }.zip(listOf("anna.berg@example.com", "Sofa2024!"))
            .forEach { (field, value) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(value)) }
        // Clicks only while the login button is not marked Disabled, so click keeps waiting until
        // both fields are taken.
        click(login) { it.config.getOrNull(SemanticsProperties.TestTag) == "LoginScreen.Button.Login" && SemanticsProperties.Disabled !in it.config }

        val checkoutPage = awaitFragment<CheckoutFragment>()
        await { webView(checkoutPage.requireView())?.let { shadowOf(it).lastLoadedUrl } == checkout }
    }

    @Test
    fun `from the cart page only product, checkout and home links leave, other shop links stay blocked`() {
        // Cart() with its default arguments, the same destination the cart tab uses.
        val cart = open<CartFragment>(NavigationDestination.Cart())
        // The policy is read from the web view model's current state; it is not driven by a loaded
        // page.
        val policy = (cart.viewModel as WebViewModel).viewState.value!!.navigationPolicy

        // A product path such as /sofa-123.html maps to the product page, with the path segment
        // passed on as the product key.
        assertEquals(Deeplink(NavigationDestination.Pdp("sofa-123.html")), policy.resolve(URI("https://127.0.0.1/sofa-123.html")))
        assertEquals(Deeplink(NavigationDestination.Homepage(true)), policy.resolve(URI("https://127.0.0.1/")))
        // The account path and the category path /sofas are shop links that are neither product,
        // checkout nor home, so both are blocked.
        assertEquals(Block, policy.resolve(URI("https://127.0.0.1/customer/account/")))
        assertEquals(Block, policy.resolve(URI("https://127.0.0.1/sofas")))
    }

    /**
     * Robolectric runs no page, so a link on it cannot be tapped: the page's client hears what the WebView
     * would tell it, that the page has loaded and that the user follows the link.
     */
    private fun follow(page: WebView, loaded: String, link: String) {
        // The shadow gives access to the client the fragment installed on its WebView.
        shadowOf(page).webViewClient.apply {
            // The client gets a WebView whose getProgress returns 100 as the view that finished
            // loading.
            onPageFinished(object : WebView(activity) { override fun getProgress() = 100 }, loaded)
            // The return value is not checked; the tests wait for whatever the client does with
            // the link.
            shouldOverrideUrlLoading(page, linkTo(link))
        }
    }

    /** A main-frame link the page's user follows. */
    private fun linkTo(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        // Main-frame, with a user gesture, not a redirect, a GET without headers: a plain link tap
        // on the page.
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Runs the main looper frame by frame until the condition holds, or fails after a few seconds. */
    private fun await(condition: () -> Boolean) {
        // The deadline is wall-clock time. Each round sleeps at least 5 ms, so there are at most
        // 4000 rounds, or about 64 seconds of looper time at 16 ms a round.
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            // Moves the looper clock by 16 ms, running the tasks that fall due and, with the
            // choreographer paused, about one frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // The condition is checked only after a step, so even a condition that already holds
            // costs one 16 ms step.
            if (condition()) return
            // Gives threads outside the main looper real time to run before the next check.
            Thread.sleep(5)
        }
        // The error carries no detail; the failing test's await call shows which condition timed
        // out.
        throw AssertionError("condition not met")
    }

    /**
     * The fragment type comes only from the call site's type argument, so it must match the
     * destination's screen.
     */
    private inline fun <reified F : Fragment> open(destination: NavigationDestination): F {
        activity.navigateTo(destination)
        return awaitFragment()
    }

    private inline fun <reified F : Fragment> awaitFragment(): F {
        // A fragment counts only once its view exists, so callers can use requireView() straight
        // away.
        await { fragments().any { it is F && it.view != null } }
        // single() throws if more than one instance of F is in the tree at this moment.
        return fragments().filterIsInstance<F>().single()
    }

    /**
     * Returns the given fragments followed by every descendant, however deep, so nested children
     * are searched as well.
     */
    private fun fragments(list: List<Fragment> = activity.supportFragmentManager.fragments): List<Fragment> =
        list + list.flatMap { fragments(it.childFragmentManager.fragments) }

    /**
     * Collects every Compose root under the view; it does not look for further roots inside a root
     * it has found.
     */
    private fun roots(view: View?): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first WebView in depth-first order, or null before one is added.
     */
    private fun webView(view: View?): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order: each parent comes before its children, which is why the last match in click is
     * the innermost node.
     */
    private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }

    /**
     * Uses the unmerged tree, so each node keeps its own test tag, text and actions instead of
     * merging them into its parent.
     */
    private fun nodes(fragment: Fragment) = roots(fragment.view).flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun node(fragment: Fragment, tag: String) = nodes(fragment).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * The node's own texts followed by those of all its descendants.
     */
    private fun textsUnder(node: SemanticsNode) = tree(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun texts(fragment: Fragment) = nodes(fragment).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** Clicks the innermost clickable node that matches, once it is drawn. */
    private fun click(fragment: Fragment, match: (SemanticsNode) -> Boolean) {
        // A lambda, so the nodes are collected again on every check; the tree changes between
        // frames.
        val clickable = { nodes(fragment).lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && match(it) } }
        await { clickable() != null }
        // Looks the node up once more so that the node from the current frame is clicked.
        clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
