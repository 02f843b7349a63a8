package de.draveria.android.dragonfly.ui.main

import android.view.View
import android.view.ViewGroup
import android.preference.PreferenceManager
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.BackendServer
import de.draveria.android.dragonfly.ui.cookie.cookiebanner.CookieBannerAction
import de.draveria.android.dragonfly.ui.cookie.cookiebanner.CookieBannerFragment
import de.draveria.android.dragonfly.ui.cookie.cookiebanner.CookieBannerViewModel
import de.draveria.android.dragonfly.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import de.draveria.android.data.preferences.DraveriaAppPreferences_Factory
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

/** The Dragonfly main screen as the program creates it (OneApp's graph), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // The graph's Dragonfly client follows the configure-host setting (a bare host), so the stand-in answers on 443.
        server = BackendServer.start(443)
        val context = RuntimeEnvironment.getApplication()
        DraveriaAppPreferences_Factory.newInstance(PreferenceManager.getDefaultSharedPreferences(context)).setHost("127.0.0.1")
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a first-start user gets the cookie banner, and accepting it leaves the home tab with the stand-in's homepage`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = { all(activity.supportFragmentManager) }

        awaitMain { fragments().any { it is CookieBannerFragment && "Accept cta" in texts(it) } }
        val banner = fragments().first { it is CookieBannerFragment }
        nodes(banner).first { it.config.getOrNull(SemanticsProperties.TestTag) == "CookieBanner.Contents.AcceptCta" }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The banner closes only after the consent is stored (CookieBannerViewModel), and the home tab is under it.
        awaitMain(10000) { fragments().none { it is CookieBannerFragment } }
        // The served homepage's hero banner shows first.
        val home = fragments().single { it is HomeFragment }
        awaitMain(10000) { texts(home).containsAll(listOf("New season", "Living Week", "Shop now")) }
    }

    @Test
    fun `a user who declined is not asked again at the next start`() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitMain { all(first.get().supportFragmentManager).any { it is CookieBannerFragment && "Refuse" in texts(it).joinToString() } }
        val banner = all(first.get().supportFragmentManager).first { it is CookieBannerFragment }
        ((banner as CookieBannerFragment).viewModel as CookieBannerViewModel).sendAction(CookieBannerAction.Click.Decline)
        awaitMain { all(first.get().supportFragmentManager).none { it is CookieBannerFragment } }
        first.pause().stop().destroy()

        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitMain { all(next.supportFragmentManager).any { it is HomeFragment } }
        assertEquals(emptyList<Fragment>(), all(next.supportFragmentManager).filterIsInstance<CookieBannerFragment>())
    }

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun roots(view: View?): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }

    // Robolectric draws no frames, and Compose measures a change that cannot resize its view only in
    // the draw pass; so, as Compose's own test rule does when idle, pending layout is measured first.
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(fragment: Fragment) =
        roots(fragment.view).onEach { it.measureAndLayoutForTest() }.flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun texts(fragment: Fragment) =
        nodes(fragment).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
}
