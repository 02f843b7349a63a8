package clubmain

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import de.draveria.android.R
import de.draveria.android.campaign.cdp.CampaignDetailsFragment
import de.draveria.android.campaign.cop.CampaignsOverviewFragment
import de.draveria.android.login.LoginActivity
import de.draveria.android.oneapplication.features.splash.SplashActivity
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.android.product.ProductDetailsActivity
import de.draveria.android.product.ProductDetailsFragment
import de.draveria.android.registration.RegistrationActivity
import de.draveria.shared.view.cookies.CookieConsentBottomSheetFragment
import org.junit.Assert.assertEquals
import product.detail.ProductDetailViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.awaitMain
import start.chooseCountryFromLauncher
import start.nextStartedActivity
import java.time.Duration
import com.callaria.android.main.MainActivity as ShopMainActivity

/*
 * The Club as its user reaches it: a new user chooses a country at the launcher, lands on the Shop main screen and
 * switches to the Club with the Club switch at the end of its bottom bar; a member signs in on the Club's login screen,
 * which a guest's tap on a campaign opens. Every setting comes from these taps (the tests write only the host setting).
 */

/** Screens a path opened; a main screen starts a fresh task (FLAG_ACTIVITY_CLEAR_TASK), which closes them. */
private val openScreens = mutableListOf<ActivityController<out Activity>>()

private fun closeOpenScreens() {
    // Screens of an earlier test belong to its application, which is gone.
    openScreens.filter { it.get().application === RuntimeEnvironment.getApplication() && !it.get().isDestroyed }.forEach {
        val state = (it.get() as ComponentActivity).lifecycle.currentState
        if (state == Lifecycle.State.RESUMED) it.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) it.stop()
        it.destroy()
    }
    openScreens.clear()
}

private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
    Robolectric.buildActivity(type, intent).setup().also { openScreens += it }.get()

private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Answers the cookie banner that a new user's main screen shows (its accept button). */
private fun answerCookieBanner(screen: FragmentActivity) {
    val banner = { screen.supportFragmentManager.findFragmentByTag("CookieConsentBottomSheetFragment") as CookieConsentBottomSheetFragment? }
    awaitMain(10000) { banner()?.view != null }
    idle(2)  // a tap comes after the banner shows
    banner()!!.binding.actionButton.performClick()
    awaitMain { banner() == null }
}

/**
 * A new user's way into the Club: the launcher, [country] chosen, the Shop main screen's cookie banner answered (unless
 * [answerCookies] is false) and its Club switch tapped. Returns the intent of the Club main screen the program starts.
 */
fun clubFromLauncher(country: String = "Germany", answerCookies: Boolean = true): Intent {
    val shopMain = open(ShopMainActivity::class.java, chooseCountryFromLauncher(country))
    if (answerCookies) answerCookieBanner(shopMain)
    idle(2)  // the switch takes taps a moment after the screen shows
    shopMain.requireViewById<View>(shop.R.id.bottomBarAnimation).performClick()
    // The bottom bar's cover slides in before the switch.
    var club: Intent? = null
    val end = System.currentTimeMillis() + 10000
    while (club == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        club = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }
    assertEquals(MainActivity::class.java.name, club!!.component!!.className)
    closeOpenScreens()
    return club
}

/** The Club main screen the program started with [intent], kept to be closed when the next main screen opens. */
fun clubMain(intent: Intent): MainActivity = open(MainActivity::class.java, intent)

/** The home tab's campaign list of the Club main screen, once the stand-in's campaigns are shown. */
fun campaignList(main: MainActivity): RecyclerView {
    val tab = main.supportFragmentManager.findFragmentById(R.id.club_main_container)!!
        .childFragmentManager.fragments.single() as CampaignsOverviewFragment
    val list = tab.requireView().requireViewById<RecyclerView>(R.id.promoRecyclerView)
    awaitMain(10000) { list.childCount > 0 && (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.cardBadgeText) != null } }
    return list
}

/** The Club's login screen, as a guest's tap on a campaign on the home tab opens it. */
fun loginFromHomeTab(main: MainActivity): LoginActivity {
    val list = campaignList(main)
    (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(R.id.cardBadgeText) != null }.performClick()
    val login = nextStartedActivity(10000)
    assertEquals(LoginActivity::class.java.name, login.component!!.className)
    // The login covers the main screen, which goes to the background.
    openScreens.single { it.get() === main }.pause().stop()
    return open(LoginActivity::class.java, login).also { idle(1) }  // its buttons take taps a moment after it shows
}

/**
 * A member's way into the Club: the new user's way, then the login screen that a campaign tap opens, signed in with
 * [email] and [password] (a seeded user of the stand-in). Returns the intent of the Club main screen the login opens
 * (it opens the campaign tapped).
 */
fun signInFromLauncher(email: String = "anna.berg@example.com", password: String = "Sofa2024!", country: String = "Germany"): Intent {
    val login = loginFromHomeTab(clubMain(clubFromLauncher(country)))
    login.binding.emailInput.setText(email)
    login.binding.passwordInput.setText(password)
    login.binding.loginButton.performClick()
    val main = nextStartedActivity(20000)
    assertEquals(MainActivity::class.java.name, main.component!!.className)
    closeOpenScreens()
    return main
}

/**
 * A returning member: signed in as in [signInFromLauncher], the app started again at the launcher, which routes a
 * member to the space last visited, the Club. Returns the intent of the Club main screen it starts (on its home tab).
 */
fun clubMemberFromLauncher(email: String = "anna.berg@example.com", password: String = "Sofa2024!", country: String = "Germany"): Intent {
    signInFromLauncher(email, password, country)
    return relaunch().also { assertEquals(MainActivity::class.java.name, it.component!!.className) }
}

/**
 * A new member's way into the Club: the new user's way, then the login screen's register button with [email], and the
 * registration sent with [password] and the terms accepted; then the app started again at the launcher. Returns the
 * intent of the Club main screen it starts.
 */
fun clubRegisteredFromLauncher(email: String, password: String, country: String = "Germany"): Intent {
    val login = loginFromHomeTab(clubMain(clubFromLauncher(country)))
    login.binding.emailInput.setText(email)
    login.binding.registerButton.performClick()
    val registration = open(RegistrationActivity::class.java, nextStartedActivity()).also { idle(1) }
    awaitMain { registration.binding.emailInput.text.toString() == email }
    registration.binding.passwordInput.setText(password)
    registration.binding.termsSwitch.isChecked = true
    registration.binding.registerButton.performClick()
    assertEquals(MainActivity::class.java.name, nextStartedActivity(20000).component!!.className)
    return relaunch().also { assertEquals(MainActivity::class.java.name, it.component!!.className) }
}

/** A returning user's start: the launcher, which routes a member by the stored space; returns the intent it starts. */
private fun relaunch(): Intent {
    closeOpenScreens()
    open(SplashActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
    return nextStartedActivity(20000)
}

/**
 * A product a member views: [campaign] tapped on the home tab, [product] tapped in the campaign's details and its page
 * shown (which marks it recently viewed), then closed with back, as are the details. Needs a screen tall enough for the
 * details' first products.
 */
fun viewProduct(main: MainActivity, campaign: String, product: String) {
    val list = campaignList(main)
    (0 until list.childCount).map(list::getChildAt).single { it.findViewById<TextView>(R.id.cardBadgeText)?.text == campaign }.performClick()
    val host = main.supportFragmentManager.findFragmentById(R.id.club_main_container) as NavHostFragment
    val details = { (host.childFragmentManager.primaryNavigationFragment as? CampaignDetailsFragment)?.takeIf { it.view != null } }
    val tile = { details()?.binding?.recyclerView?.let { grid -> (0 until grid.childCount).map(grid::getChildAt)
        .singleOrNull { it.findViewById<TextView>(R.id.product_name)?.text == product } } }
    awaitMain(10000) { tile() != null }
    idle(1)  // the grid takes taps a second apart
    tile()!!.performClick()
    var started: Intent? = null
    awaitMain { generateSequence { shadowOf(main).nextStartedActivity }
        .firstOrNull { it.component?.className == ProductDetailsActivity::class.java.name }?.also { started = it } != null }
    val pageScreen = Robolectric.buildActivity(ProductDetailsActivity::class.java, started).setup()
    val page = (pageScreen.get().supportFragmentManager.findFragmentById(R.id.pdp_nav_host) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as ProductDetailsFragment
    awaitMain(10000) { page.nonNullBinding.titleView.text.toString() == product }
    // Leaving the page ends its work: wait until it has stored the product as recently viewed.
    val pageState = ViewModelProvider(page, page.viewModelFactory)[ProductDetailViewModel::class.java].observeViewState()
    awaitMain(10000) { pageState.value?.shouldMarkAsRecentlyViewed == false }
    pageScreen.get().onBackPressedDispatcher.onBackPressed()
    pageScreen.pause().stop().destroy()
    main.onBackPressedDispatcher.onBackPressed()
    shadowOf(Looper.getMainLooper()).idle()
}
