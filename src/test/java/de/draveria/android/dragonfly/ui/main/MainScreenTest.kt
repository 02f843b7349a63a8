package de.draveria.android.dragonfly.ui.main

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.BackendServer
import backend.dragonflyApi
import backend.releaseAppVersion
import backend.startAtHostSetting
import common.R
import de.draveria.android.dragonfly.ui.cop.ClubFragment
import de.draveria.android.dragonfly.ui.pdp.PdpFragment
import de.draveria.android.dragonfly.ui.appupdate.AppUpdateFragment
import kotlinx.coroutines.runBlocking
import de.draveria.android.dragonfly.ui.cookie.cookiebanner.CookieBannerFragment
import de.draveria.android.dragonfly.ui.home.HomeFragment
import de.draveria.android.dragonfly.ui.webview.defaultwebview.DefaultWebViewFragment
import de.draveria.android.dragonfly.ui.webview.defaultwebview.DefaultWebViewFragmentArgs
import androidx.compose.ui.state.ToggleableState
import dagger.hilt.android.internal.lifecycle.graphViewModel
import de.draveria.android.dragonfly.ui.cookie.datacapture.DataCaptureFragment
import de.draveria.android.dragonfly.ui.myaccount.datacapture.MyAccountDataCaptureAction
import de.draveria.android.dragonfly.ui.myaccount.datacapture.MyAccountDataCaptureViewModel
import org.junit.Assert.assertEquals
import de.draveria.android.oneapplication.features.splash.SplashActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import start.awaitMain
import start.composeNodes
import start.nextStartedActivity

/** The Dragonfly main screen as a new user reaches it from the launcher (OneApp's graph), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // The graph's Dragonfly client follows the configure-host setting (a bare host), so the stand-in answers on 443.
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
    }

    // The screens a test opens, closed after it so that none of their Compose work outlives it.
    private val screens = mutableListOf<ActivityController<MainActivity>>()

    private var main: MainScreen? = null

    @After
    fun stop() {
        screens.forEach { it.close() }
        main?.close()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    @Test
    fun `a first-start user gets the cookie banner, and accepting it turns tracking on and leaves the home tab with the stand-in's homepage`() {
        val activity = mainActivityFromLauncher().also { screens += it }.get()
        val fragments = { all(activity.supportFragmentManager) }

        awaitMain { fragments().any { it is CookieBannerFragment && "Accept cta" in texts(it) } }
        val banner = fragments().first { it is CookieBannerFragment }
        // Tracking is off until the cookies are accepted.
        assertEquals(false, activity.tracking())
        nodes(banner).first { it.config.getOrNull(SemanticsProperties.TestTag) == "CookieBanner.Contents.AcceptCta" }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The banner closes only after the consent is stored (CookieBannerViewModel), and the home tab is under it.
        awaitMain(10000) { fragments().none { it is CookieBannerFragment } }
        awaitMain { activity.tracking() == true }
        // The served homepage's hero banner shows first.
        val home = fragments().single { it is HomeFragment }
        awaitMain(10000) { texts(home).containsAll(listOf("New season", "Living Week", "Shop now")) }
        // That layout changed state (the hero banner's position); its Compose work runs now, not lost after the test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `the banner's settings open the data capture, whose data toggle off declines tracking and leaves for the home tab`() {
        val activity = mainActivityFromLauncher().also { screens += it }.get()
        val fragments = { all(activity.supportFragmentManager) }
        awaitMain { fragments().any { it is CookieBannerFragment && tap(it, "CookieBanner.Contents.DataCaptureSettingsCta") } }

        val capture = { fragments().filterIsInstance<DataCaptureFragment>().singleOrNull() }
        val toggle = { capture()?.let { tagged(it, "DataCapture.Contents.Toggle") }?.config?.getOrNull(SemanticsProperties.ToggleableState) }
        awaitMain(10000) { toggle() == ToggleableState.On }
        tap(capture()!!, "DataCapture.Contents.Toggle")
        awaitMain { toggle() == ToggleableState.Off }
        tap(capture()!!, "DataCapture.Contents.ConfirmSelectionCta")

        awaitMain(10000) { fragments().none { it is DataCaptureFragment || it is CookieBannerFragment } && fragments().any { it is HomeFragment } }
        // The account's data-processing screen reads the stored consent.
        val account = graphViewModel(MyAccountDataCaptureViewModel::class.java).apply { sendAction(MyAccountDataCaptureAction.OnCreate) }
        awaitMain { account.viewState.value?.isDataToggleSelected == false }
    }

    @Test
    fun `a user who declined is not asked again at the next start`() {
        val first = mainActivityFromLauncher()
        awaitMain { all(first.get().supportFragmentManager).any { it is CookieBannerFragment && "Refuse" in texts(it).joinToString() } }
        val banner = all(first.get().supportFragmentManager).first { it is CookieBannerFragment }
        tapLink(banner, "CookieBanner.Contents.RefuseText", "Refuse")
        awaitMain { all(first.get().supportFragmentManager).none { it is CookieBannerFragment } }
        first.pause().stop().destroy()

        // The next start, from the launcher, leads the user who chose Portugal straight to this screen.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = nextStartedActivity()
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val next = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { screens += it }.get()
        awaitMain { all(next.supportFragmentManager).any { it is HomeFragment } }
        assertEquals(emptyList<Fragment>(), all(next.supportFragmentManager).filterIsInstance<CookieBannerFragment>())
    }

    @Test
    fun `when the stand-in names a newer app version, the start shows its update message, and closing it dismisses it there`() {
        server.releaseAppVersion("9.0.0")
        // The update message shows over the cookie banner, which waits under it.
        val main = MainScreen(acceptCookies = false).also { main = it }

        val update = main.await<AppUpdateFragment>()
        main.awaitTexts(update.view, "Our app got better", "Update now")
        main.click(update.view, "close")

        awaitMain { main.fragments().none { it is AppUpdateFragment } }
        awaitMain { runBlocking { dragonflyApi(server).getAppUpdateConfig("android", "2.102.1", "phone", "35").code() } == 204 }
    }

    @Test
    fun `the home's service banner opens the shop's terms page`() {
        val main = MainScreen().also { main = it }
        val home = main.await<HomeFragment>()
        main.scrollTo(home.view, 4)
        main.click(home.view, "Learn more")

        // The web page's loading indicator turns for as long as no page loads (none does here): from now on frames
        // come only as the clock runs, a frame at a time.
        ShadowChoreographer.setPaused(true)
        val page = { main.fragments().filterIsInstance<DefaultWebViewFragment>().singleOrNull { it.isResumed } }
        repeat(600) { if (page() == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        assertEquals(server.baseUrl() + "i/terms_and_conditions/", DefaultWebViewFragmentArgs.fromBundle(page()!!.requireArguments()).webViewData.initialUrl)
    }

    @Test
    fun `a product of a campaign on the club tab opens its product page`() {
        val main = MainScreen().also { main = it }
        main.bottomNavigation.selectedItemId = R.id.cop
        // The campaigns come after up to five seconds; the first campaign shows two of its products.
        main.click(main.await<ClubFragment>().view, "Product Cell Image")
        main.await<PdpFragment>()
    }

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun nodes(fragment: Fragment) = composeNodes(fragment.view)

    private fun tagged(fragment: Fragment, tag: String) = nodes(fragment).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Taps the node with the test tag, if it is shown. */
    private fun tap(fragment: Fragment, tag: String): Boolean =
        tagged(fragment, tag)?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() != null

    private fun texts(fragment: Fragment) =
        nodes(fragment).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** Taps the link in the tagged text as a finger does: a touch where the text's layout puts the link's letters. */
    private fun tapLink(fragment: Fragment, tag: String, link: String) {
        val node = tagged(fragment, tag)!!
        val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
        val letters = layout.layoutInput.text.text.indexOf(link).let { it until it + link.length }
        val y = layout.getBoundingBox(letters.first).center.y
        val x = (0 until layout.size.width).first { layout.getOffsetForPosition(Offset(it + 0.5f, y)) in letters } + 0.5f
        val at = node.positionInRoot + Offset(x, y)
        val root = composeView(fragment.view)!!
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, at.x, at.y, 0).also { root.dispatchTouchEvent(it) }.recycle()
            // The text's tap detector takes each touch on the main thread before the next comes, as on a device.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun composeView(view: View?): View? = when (view) {
        is ViewRootForTest -> view.view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeView(view.getChildAt(it)) }
        else -> null
    }
}
