package de.draveria.android.dragonfly.ui.pdp

import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import backend.dragonflyApi
import backend.grantDragonflyConsent
import common.R
import de.draveria.android.data.preferences.DraveriaAppPreferences_Factory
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

/**
 * The Dragonfly product detail page as the program opens it: the Dragonfly main screen navigates to
 * it, the graph creates its fragment and view model, its data comes from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PdpFromBackendTest {
    // The graph's Dragonfly client takes the bare host setting, so the stand-in answers on 443.
    private val server = BackendServer.start(443)
    // The main screen the start opens, with the cookie banner answered before (its screen is another part's).
    private lateinit var main: MainScreen
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        main = MainScreen()
        activity = main.activity
    }

    @After
    fun stop() {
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

        awaitMain { main.bottomNavigation.getBadge(R.id.cart)?.number == 1 }
        assertEquals(1, runBlocking { dragonflyApi(server).getCartCount().body()!!.count })
    }

    @Test
    fun `picking a size shows that size with its price`() {
        val viewModel = viewModel(opened("sofa-alba"))

        viewModel.sendAction(PdpAction.UserAction.SizeVariant("NH-1001-3"))
        awaitMain { viewModel.viewState.value!!.productVariant!!.variantId == "NH-1001-3" }

        assertEquals("3-seater", viewModel.viewState.value!!.productVariant!!.size)
        assertEquals(1099.0, viewModel.viewState.value!!.calculatedPrices!!.price.amount, 0.0)
    }

    @Test
    fun `a sold-out size takes a back-in-stock reminder`() {
        val viewModel = viewModel(opened("coffee-table-pila"))
        assertTrue(viewModel.viewState.value!!.productVariant!!.showBackInRenreZo)

        remind(viewModel, shows = "Back in renre zo activated")
        assertTrue(viewModel.viewState.value!!.isBackInRenreZoActivated)
    }

    @Test
    fun `the reminder sheet sends a back-in-stock reminder for a sold-out size`() {
        val viewModel = viewModel(opened("coffee-table-pila"))

        activity.navigateTo(NavigationDestination.ProductBackInRenreZoBottomSheet)
        awaitMain { fragments(activity.supportFragmentManager.fragments).any { it is BackInRenreZoDialogFragment } }
        val sheet = fragments(activity.supportFragmentManager.fragments).filterIsInstance<BackInRenreZoDialogFragment>().single()
        val form = ViewModelProvider(sheet)[BackInRenreZoViewModel::class.java]
        form.sendAction(BackInRenreZoAction.EmailUpdated("guest@example.com"))
        form.sendAction(BackInRenreZoAction.ButtonAction.RemindMeButton("guest@example.com"))

        awaitToast("Back in renre zo activated")
        assertTrue(viewModel.viewState.value!!.isBackInRenreZoActivated)
    }

    @Test
    fun `a size in stock takes no reminder`() {
        val viewModel = viewModel(opened("sofa-alba"))

        remind(viewModel, shows = "Generic error")
        assertFalse(viewModel.viewState.value!!.isBackInRenreZoActivated)
    }

    @Test
    fun `an unknown handle shows the error page`() {
        val viewModel = viewModel(page("no-such-product"))

        awaitMain { viewModel.viewState.value!!.hasError }
        assertEquals(null, viewModel.viewState.value!!.productVariant)
    }

    /** The reminder dialog hands back the e-mail it validated; the answer shows as a toast. */
    private fun remind(viewModel: PdpViewModel, shows: String) {
        viewModel.sendAction(PdpAction.BackInRenreZoEmailValidationSucceeded("guest@example.com"))
        awaitToast(shows)
    }

    private fun awaitToast(text: String) {
        awaitMain { text in texts(activity.findViewById<ToastComposeView>(R.id.toastView)!!) }
    }

    private fun page(handle: String): PdpFragment {
        activity.navigateTo(NavigationDestination.Pdp(handle))
        awaitMain { fragments(activity.supportFragmentManager.fragments).any { it is PdpFragment } }
        return fragments(activity.supportFragmentManager.fragments).filterIsInstance<PdpFragment>().single()
    }

    private fun opened(handle: String): PdpFragment {
        val page = page(handle)
        awaitMain { viewModel(page).viewState.value!!.productVariant != null }
        return page
    }

    private fun viewModel(page: PdpFragment) = page.viewModel as PdpViewModel

    private fun fragments(list: List<Fragment>): List<Fragment> = list + list.flatMap { fragments(it.childFragmentManager.fragments) }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The texts a compose view shows. */
    private fun texts(view: View): List<String> {
        val root = ((view as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        return nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    }
}
