package de.draveria.android.dragonfly.ui.main

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import analytics.common.AnalyticsHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.segment.analytics.kotlin.core.Analytics
import common.R
import dagger.hilt.android.internal.lifecycle.graphViewModel
import de.draveria.android.dragonfly.infrastructure.analytics.AnalyticsImpl
import de.draveria.android.dragonfly.ui.cookie.cookiebanner.CookieBannerFragment
import de.draveria.android.dragonfly.ui.myaccount.MyAccountViewModel
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import start.awaitMain
import start.composeNodes
import start.chooseCountryFromLauncher

/**
 * The Dragonfly main screen as a new user reaches it: the launcher, then a tap on Portugal in the country
 * selection.
 */
internal fun mainActivityFromLauncher(): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java, chooseCountryFromLauncher("Portugal")).setup()

/**
 * The Dragonfly main screen as a new user meets it, on the stand-in at the host setting (443, started by the
 * test): reached from the launcher, its cookie banner accepted by a tap (unless [acceptCookies] is false);
 * its fragments, the texts and taps of their Compose content, its header and tabs.
 */
internal class MainScreen(acceptCookies: Boolean = true) {
    val controller: ActivityController<MainActivity> = mainActivityFromLauncher()
    val activity: MainActivity = controller.get()

    init {
        if (acceptCookies) {
            awaitMain(10000) { fragments().any { it is CookieBannerFragment && tagged(it.view, "CookieBanner.Contents.AcceptCta").isNotEmpty() } }
            tap(fragments().first { it is CookieBannerFragment }.view, "CookieBanner.Contents.AcceptCta")
            awaitMain(10000) { fragments().none { it is CookieBannerFragment } }
            awaitStartChecked()
        }
    }

    /**
     * Destroys the screen, which disposes its compositions and cancels their coroutines, and runs what
     * that leaves on the main looper: no work of this screen outlives the test.
     */
    fun close() {
        controller.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun fragments(): List<Fragment> = all(activity.supportFragmentManager.fragments)

    private fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }

    inline fun <reified T : Fragment> await(): T {
        try {
            awaitMain(10000) { fragments().any { it is T && it.isResumed } }
        } catch (e: AssertionError) {
            throw AssertionError("no ${T::class.simpleName} among ${fragments().map { it.javaClass.simpleName + ":" + it.isResumed }}")
        }
        return fragments().filterIsInstance<T>().single { it.isResumed }
    }

    fun nodes(view: View?): List<SemanticsNode> = composeNodes(view)

    fun texts(view: View?) = nodes(view).flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Waits until the view shows all the texts. */
    fun awaitTexts(view: View?, vararg shown: String) {
        try {
            awaitMain(10000) { texts(view).containsAll(shown.toList()) }
        } catch (e: AssertionError) {
            throw AssertionError("${shown.toList()} not among ${texts(view)} (fragments ${fragments().map { it.javaClass.simpleName + ":" + it.isResumed }})")
        }
    }

    /** Taps the innermost clickable that shows the text (or has it as its icon's description). */
    fun click(view: View?, text: String) {
        val shows = { node: SemanticsNode -> SemanticsActions.OnClick in node.config && (text in texts(node) || text in descriptions(node)) }
        try {
            awaitMain(10000) { nodes(view).any(shows) }
        } catch (e: AssertionError) {
            throw AssertionError("no clickable $text among ${texts(view)} ${nodes(view).filter { SemanticsActions.OnClick in it.config }.map { texts(it) + descriptions(it) }}")
        }
        nodes(view).last(shows).config[SemanticsActions.OnClick].action!!()
    }

    fun descriptions(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { descriptions(it) }

    /** Scrolls the first lazy list of the view to the item, letting the clock run a few frames for it. */
    fun scrollTo(view: View?, index: Int) {
        awaitMain(10000) { nodes(view).any { SemanticsActions.ScrollToIndex in it.config } }
        nodes(view).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(index)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    fun tagged(view: View?, tag: String) = nodes(view).filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** The header's icons after its start item: search, then my account (the homepage's header). */
    fun headerIcon(index: Int) {
        val header = activity.findViewById<View>(R.id.appBar)
        awaitMain { nodes(header).count { SemanticsActions.OnClick in it.config } >= 2 }
        nodes(header).filter { SemanticsActions.OnClick in it.config }.takeLast(2)[index].config[SemanticsActions.OnClick].action!!()
    }

    /** Types the values into the view's text fields, in their order. */
    fun fill(view: View?, vararg values: String) {
        awaitMain { nodes(view).count { SemanticsActions.SetText in it.config } == values.size }
        nodes(view).filter { SemanticsActions.SetText in it.config }.zip(values)
            .forEach { (field, value) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(value)) }
    }

    /** Taps the node with the test tag once it is enabled. */
    fun tap(view: View?, tag: String) {
        val node = { tagged(view, tag).single() }
        awaitMain { tagged(view, tag).size == 1 && SemanticsProperties.Disabled !in node().config }
        node().config[SemanticsActions.OnClick].action!!()
    }

    /** Fills the login screen's two fields and taps its login button once it is enabled. */
    fun logIn(view: View?, email: String, password: String) {
        fill(view, email, password)
        tap(view, "LoginScreen.Button.Login")
    }

    val bottomNavigation: BottomNavigationView get() = activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigation)!!
}

/** The Segment instance behind the screen's tracker (null: it set up none); the tracker keeps its holder to itself. */
internal fun MainActivity.segment(): Analytics? =
    (AnalyticsImpl::class.java.getDeclaredField("segmentInstanceProvider").apply { isAccessible = true }.get(analytics) as AnalyticsHolder).get()

/** Whether the Segment instance behind the screen's tracker sends what it is given (null: the tracker set up none). */
internal fun MainActivity.tracking(): Boolean? = segment()?.enabled

/**
 * Waits until the main screen's start has checked the user at the stand-in: a guest's answer (401)
 * signs off whoever has signed in by the time it comes, so a test logs in only after it. The start
 * gives the account its rows after that check.
 */
internal fun awaitStartChecked() {
    val account = graphViewModel(MyAccountViewModel::class.java)
    awaitMain(10000) { account.viewState.value?.myAccount?.items.orEmpty().isNotEmpty() }
}
