package de.draveria.android.dragonfly.ui.main

import android.os.Looper
import android.preference.PreferenceManager
import androidx.compose.ui.semantics.SemanticsActions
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import start.awaitMain
import start.composeNodes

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

    // The screens a test opens, closed after it so that none of their Compose work outlives it.
    private val screens = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun stop() {
        screens.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    @Test
    fun `a first-start user gets the cookie banner, and accepting it leaves the home tab with the stand-in's homepage`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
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
        // That layout changed state (the hero banner's position); its Compose work runs now, not lost after the test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `a user who declined is not asked again at the next start`() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitMain { all(first.get().supportFragmentManager).any { it is CookieBannerFragment && "Refuse" in texts(it).joinToString() } }
        val banner = all(first.get().supportFragmentManager).first { it is CookieBannerFragment }
        ((banner as CookieBannerFragment).viewModel as CookieBannerViewModel).sendAction(CookieBannerAction.Click.Decline)
        awaitMain { all(first.get().supportFragmentManager).none { it is CookieBannerFragment } }
        first.pause().stop().destroy()

        val next = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        awaitMain { all(next.supportFragmentManager).any { it is HomeFragment } }
        assertEquals(emptyList<Fragment>(), all(next.supportFragmentManager).filterIsInstance<CookieBannerFragment>())
    }

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun nodes(fragment: Fragment) = composeNodes(fragment.view)

    private fun texts(fragment: Fragment) =
        nodes(fragment).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
}
