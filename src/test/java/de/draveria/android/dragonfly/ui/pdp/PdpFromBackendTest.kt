/*
 * Drives the product detail page end to end under Robolectric, reaching it by taps on home, search
 * or listing content or by navigateTo with a product handle. Each test gets a new main screen in
 * start and closes it, with the server, in stop. Compose content is read through its unmerged
 * semantics tree and clicked through semantics actions, and state comes from the page's
 * PdpViewModel. Some results are checked again on the server through its API client. The page and
 * opened helpers find the fragment by walking nested fragment managers, and opened also waits for
 * a loaded variant.
 */
package de.draveria.android.dragonfly.ui.pdp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import de.draveria.android.dragonfly.ui.imagezoom.ImageZoomFragment
import de.draveria.android.dragonfly.ui.login.LoginFragment
import de.draveria.android.dragonfly.ui.plp.PlpFragment
import de.draveria.android.dragonfly.ui.plp.PlpViewModel
import app.display.state.PlpListItem
import de.draveria.android.dragonfly.ui.search.SearchFragment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import backend.dragonflyApi
import backend.startAtHostSetting
import common.R
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.home.HomeFragment
import de.draveria.android.dragonfly.ui.main.MainActivity
import de.draveria.android.dragonfly.ui.main.MainScreen
import de.draveria.android.dragonfly.ui.pdp.bisr.BackInRenreZoAction
import de.draveria.android.dragonfly.ui.pdp.bisr.BackInRenreZoDialogFragment
import de.draveria.android.dragonfly.ui.pdp.bisr.BackInRenreZoViewModel
import de.draveria.android.dragonfly.ui.toast.ToastComposeView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.awaitMain
import java.time.Duration

/**
 * The Dragonfly product detail page as the program opens it: the Dragonfly main screen navigates to
 * it, the graph creates its fragment and view model, its data comes from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PdpFromBackendTest {
    // The graph's Dragonfly client takes the bare host setting, so the stand-in answers on 443.
    private val server = startAtHostSetting(RuntimeEnvironment.getApplication())
    // The main screen a new user reaches from the launcher, the cookie banner accepted.
    private lateinit var main: MainScreen
    /**
     * Taken from main once per test, so that the helpers below can navigate and find the toast
     * view directly on the activity.
     */
    private lateinit var activity: MainActivity

    /**
     * JUnit builds a new instance for each test, so every test gets its own server from the field
     * initializer and its own main screen from here.
     */
    @Before
    fun start() {
        main = MainScreen()
        activity = main.activity
    }

    @After
    fun stop() {
        // Both are torn down after each test: the screen first, then the server that was started
        // when this test instance was created.
        main.close()
        server.stop()
    }

    @Test
    fun `a new-in tile on the home opens its product page, and adding it to the cart counts it on the cart tab`() {
        val home = main.await<HomeFragment>()
        // The promotion's cells sit below the hero banner and the category slider.
        main.scrollTo(home.view, 2)
        main.click(home.view, "Sofa Brisa")

        val page = main.await<PdpFragment>()
        main.awaitTexts(page.view, "Sofa Brisa")
        main.click(page.view, "Add to cart")

        // The badge is read again on each check until it shows 1. The server's own count is then
        // fetched, so both the app and the backend agree on the one added item.
        awaitMain { main.bottomNavigation.getBadge(R.id.cart)?.number == 1 }
        // The call runs inside runBlocking, and body() is forced with !!, so an answer without a
        // body fails the test.
        assertEquals(1, runBlocking { dragonflyApi(server).getCartCount().body()!!.count })
    }

    @Test
    fun `the product page's brand opens the brand's listing`() {
        val home = main.await<HomeFragment>()
        main.scrollTo(home.view, 2)
        main.click(home.view, "Sofa Brisa")
        // The brand's name is shown as a clickable text on the product page, and clicking it leads
        // to the brand's listing.
        main.click(main.await<PdpFragment>().view, "Nordhaus")

        val listing = main.await<PlpFragment>().viewModel as PlpViewModel
        // The listing's items arrive after the fragment exists, so the test waits, with a longer
        // limit of 10000 passed to awaitMain, until itemsList is set.
        awaitMain(10000) { listing.viewState.value?.itemsList != null }
        // Only product items are kept, since other list item kinds are filtered out. The titles
        // are sorted, so the check does not depend on the order the backend returns.
        assertEquals(listOf("Armchair Tove", "Bed Sova", "Coffee table Runa", "Sofa Alba", "Sofa Brisa"),
            listing.viewState.value!!.itemsList!!.filterIsInstance<PlpListItem.ProductListItem>().map { it.product.title }.sorted())
    }

    @Test
    fun `a tap on the product page's image opens it zoomed in the gallery, which closes back to the product`() {
        val home = main.await<HomeFragment>()
        main.scrollTo(home.view, 2)
        main.click(home.view, "Sofa Brisa")
        val page = main.await<PdpFragment>()
        // This is a lambda, so each call reads the semantics tree again as the page composes. It
        // picks the last clickable node whose content description starts with "Product image", and
        // it yields null until one exists.
        val image = { main.nodes(page.view).lastOrNull { SemanticsActions.OnClick in it.config && main.descriptions(it).any { d -> d.startsWith("Product image") } } }
        awaitMain { image() != null }
        // The node's click action is invoked directly instead of through a touch event.
        image()!!.config[SemanticsActions.OnClick].action!!()

        val zoom = main.await<ImageZoomFragment>()
        // The gallery's counter text ends with " Image of 3". Waiting for it shows that the zoom
        // screen has composed its images.
        awaitMain { main.texts(zoom.view).any { it.endsWith(" Image of 3") } }
        main.click(zoom.view, "close")

        // Closing removes ImageZoomFragment from every fragment manager, and the product page
        // underneath must then be resumed again.
        awaitMain { main.fragments().none { it is ImageZoomFragment } }
        assertTrue(page.isResumed)
    }

    @Test
    fun `a guest's back-in-stock reminder for a sold-out product found by the search asks for the login, then is set for the customer`() {
        main.await<HomeFragment>()
        // The first header icon on the home opens the search screen.
        main.headerIcon(0)
        val search = main.await<SearchFragment>()
        awaitMain { main.tagged(search.view, "SearchBar.Input").isNotEmpty() }
        val input = main.tagged(search.view, "SearchBar.Input").single()
        // SetText puts "Pila" into the field as if it had been typed, which starts the suggestion
        // delay.
        input.config[SemanticsActions.SetText].action!!(AnnotatedString("Pila"))
        // The suggestions wait 300 ms for more typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        awaitMain { "Coffee table Pila" in main.texts(search.view) }
        // The IME action submits the query, which opens a listing of the matches.
        main.tagged(search.view, "SearchBar.Input").single().config[SemanticsActions.OnImeAction].action!!()
        main.click(main.await<PlpFragment>().view, "Coffee table Pila")

        // Its one size is sold out: the page offers the reminder instead of the cart.
        val page = main.await<PdpFragment>()
        main.click(page.view, "Back in stock reminder activate")
        // The reminder tap from a guest leads to the login screen, and the test signs in there
        // with a known test account.
        main.logIn(main.await<LoginFragment>().view, "anna.berg@example.com", "Sofa2024!")

        // After the login, the toast and the view model's flag both show that the reminder was
        // set.
        awaitToast("Back in renre zo activated")
        assertTrue(viewModel(page).viewState.value!!.isBackInRenreZoActivated)
    }

    @Test
    fun `a size picked in the product page's size sheet shows with its price`() {
        val home = main.await<HomeFragment>()
        main.scrollTo(home.view, 2)
        main.click(home.view, "Coffee table Runa")
        val page = main.await<PdpFragment>()
        main.click(page.view, "Ø 60 cm")

        // The sheet is a popup window of its own.
        val sheet = { windows().last() }
        awaitMain { "Ø 80 cm" in main.texts(sheet()) }
        // The click goes to the popup's own view tree, not to the page's.
        main.click(sheet(), "Ø 80 cm")

        // The test waits until the picked variant's id switches to the 80 cm one. Only then is the
        // price read, so that it belongs to that size.
        awaitMain { viewModel(page).viewState.value!!.productVariant!!.variantId == "NH-1004-80" }
        // A delta of 0.0 means the amount must be exactly 329.0.
        assertEquals(329.0, viewModel(page).viewState.value!!.calculatedPrices!!.price.amount, 0.0)
    }

    @Test
    fun `the reminder sheet sends a back-in-stock reminder for a sold-out size`() {
        // opened waits for a loaded variant, so the sheet below acts on a product that is already
        // known.
        val viewModel = viewModel(opened("coffee-table-pila"))

        // The sheet is opened by its navigation destination, without going through a button on the
        // page.
        activity.navigateTo(NavigationDestination.ProductBackInRenreZoBottomSheet)
        // The dialog may sit in a child fragment manager, so the search covers every nested
        // manager.
        awaitMain { fragments(activity.supportFragmentManager.fragments).any { it is BackInRenreZoDialogFragment } }
        val sheet = fragments(activity.supportFragmentManager.fragments).filterIsInstance<BackInRenreZoDialogFragment>().single()
        // ViewModelProvider with the sheet as owner returns the instance held in the sheet's
        // ViewModelStore under the class's default key.
        val form = ViewModelProvider(sheet)[BackInRenreZoViewModel::class.java]
        // The e-mail is first entered into the form, and then the remind button's action carries
        // the same address.
        form.sendAction(BackInRenreZoAction.EmailUpdated("guest@example.com"))
        form.sendAction(BackInRenreZoAction.ButtonAction.RemindMeButton("guest@example.com"))

        awaitToast("Back in renre zo activated")
        assertTrue(viewModel.viewState.value!!.isBackInRenreZoActivated)
    }

    @Test
    fun `a size in stock takes no reminder`() {
        val viewModel = viewModel(opened("sofa-alba"))

        // sofa-alba has a size in stock, so the reminder is refused with the "Generic error"
        // toast, and the flag stays false.
        remind(viewModel, shows = "Generic error")
        assertFalse(viewModel.viewState.value!!.isBackInRenreZoActivated)
    }

    @Test
    fun `an unknown handle shows the error page`() {
        // page is used here instead of opened, because an unknown handle never loads a variant and
        // opened would keep waiting.
        val viewModel = viewModel(page("no-such-product"))

        // The error flag is set while productVariant stays null.
        awaitMain { viewModel.viewState.value!!.hasError }
        assertEquals(null, viewModel.viewState.value!!.productVariant)
    }

    /** The reminder dialog hands back the e-mail it validated; the answer shows as a toast. */
    private fun remind(viewModel: PdpViewModel, shows: String) {
        // The validated-email action goes straight to the view model, skipping the dialog that
        // would normally send it.
        viewModel.sendAction(PdpAction.BackInRenreZoEmailValidationSucceeded("guest@example.com"))
        awaitToast(shows)
    }

    private fun awaitToast(text: String) {
        // The toast view is a compose view found by its id, and texts reads its semantics tree on
        // each check.
        awaitMain { text in texts(activity.findViewById<ToastComposeView>(R.id.toastView)!!) }
    }

    private fun page(handle: String): PdpFragment {
        // A navigation request alone does not create the fragment at once, so the lookup below
        // waits for it first.
        activity.navigateTo(NavigationDestination.Pdp(handle))
        awaitMain { fragments(activity.supportFragmentManager.fragments).any { it is PdpFragment } }
        // single() fails if more than one product page is present in the nested managers.
        return fragments(activity.supportFragmentManager.fragments).filterIsInstance<PdpFragment>().single()
    }

    private fun opened(handle: String): PdpFragment {
        val page = page(handle)
        // The page counts as opened once its view state holds a variant. Until then,
        // productVariant stays null.
        awaitMain { viewModel(page).viewState.value!!.productVariant != null }
        return page
    }

    /** The app's windows, the latest last. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        // WindowManagerGlobal is a hidden platform class, so it is reached by reflection. Its
        // getInstance singleton keeps the root view of each added window in mViews, in the order
        // the windows were added.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // The private mViews field has to be made accessible before it can be read. Its value is
        // cast to a list of views.
        return global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    }

    /**
     * The fragment's viewModel is cast to the page's concrete type, so the tests can reach its
     * viewState and sendAction.
     */
    private fun viewModel(page: PdpFragment) = page.viewModel as PdpViewModel

    /**
     * The walk is depth first: the given fragments come first, then each fragment's child
     * fragments, recursively. An empty list yields an empty list.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> = list + list.flatMap { fragments(it.childFragmentManager.fragments) }

    /**
     * The walk is pre-order: a node comes first, then the nodes under each of its children, in
     * order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The texts a compose view shows. */
    private fun texts(view: View): List<String> {
        // The compose view's first child is taken as the compose root that implements
        // ViewRootForTest. The unmerged tree keeps the texts of merged children as separate nodes.
        val root = ((view as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Each node's Text is a list of annotated strings. Nodes without Text add nothing through
        // orEmpty.
        return nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    }
}
