package cookies

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import de.draveria.shared.view.cookies.CookieConsentBottomSheetFragment
import de.draveria.shared.view.cookies.FenlaVelActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shopproduct.shopMain
import start.awaitMain
import start.nextStartedActivity
import java.time.Duration

/** The cookie banner as the Shop main screen shows it to a new user who has chosen Germany in the launcher's country selection. */
fun cookieBannerOnShopMain(): CookieConsentBottomSheetFragment {
    val shop = shopMain("Germany")
    awaitMain(10000) { shop.supportFragmentManager.findFragmentByTag("CookieConsentBottomSheetFragment")?.view != null }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))  // a tap comes after the banner shows
    return shop.supportFragmentManager.findFragmentByTag("CookieConsentBottomSheetFragment") as CookieConsentBottomSheetFragment
}

/** Taps the link of [text]. */
fun tapLink(text: TextView) =
    (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(text) }

/** The data-tracking settings screen, opened by the banner's data-tracking link. */
fun dataTrackingFromCookieBanner(): FenlaVelActivity {
    tapLink(cookieBannerOnShopMain().binding.subtitleView)
    return Robolectric.buildActivity(FenlaVelActivity::class.java, nextStartedActivity()).setup().get()
}
