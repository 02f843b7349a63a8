package start

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.draveria.android.oneapplication.features.country.CountrySelectionActivity
import de.draveria.android.oneapplication.features.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the program starts its next activity (the view models work on Rx's
 * io threads and deliver on the main thread), or fails after a few seconds.
 */
fun nextStartedActivity(timeoutMillis: Long = 5000): Intent {
    val app: Application = RuntimeEnvironment.getApplication()
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).nextStartedActivity?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no activity was started")
}

/** Runs the main looper until the condition holds, or fails after a few seconds. */
fun awaitMain(timeoutMillis: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met")
}

/** The country selection that the launcher opens for a new user, its countries shown. */
fun countrySelectionFromLauncher(): CountrySelectionActivity {
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    return Robolectric.buildActivity(CountrySelectionActivity::class.java, nextStartedActivity()).setup().get().also { activity ->
        awaitMain { activity.binding.recyclerView.childCount > 0 }
    }
}

/** The item captioned [name], scrolled to as the user scrolls down the list to find it. */
fun RecyclerView.itemNamed(name: String): View {
    while (true) {
        (0 until childCount).map { getChildAt(it) }.firstOrNull { item ->
            item.findViewById<TextView>(app.R.id.item_caption)?.text == name
        }?.let { return it }
        check(canScrollVertically(1)) { "no item named $name" }
        scrollBy(0, height / 2)
    }
}

/**
 * A new user's start: the launcher, then a tap on [country] (one with a single language) in the country selection.
 * Returns the intent of the screen the choice leads on to (the Shop's or Dragonfly's main screen).
 */
fun chooseCountryFromLauncher(country: String): Intent {
    countrySelectionFromLauncher().binding.recyclerView.itemNamed(country).performClick()
    return nextStartedActivity(10000)
}
