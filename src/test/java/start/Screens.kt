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
 * io threads and deliver on the main thread), or fails after fifteen seconds (a slow machine).
 */
fun nextStartedActivity(timeoutMillis: Long = 15000): Intent {
    val app: Application = RuntimeEnvironment.getApplication()
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).nextStartedActivity?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no activity was started")
}

/** Runs the main looper until the condition holds, or fails after fifteen seconds. */
fun awaitMain(timeoutMillis: Long = 15000, condition: () -> Boolean) {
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

/** The list's row captioned [name], scrolled into view. */
fun RecyclerView.itemNamed(name: String): View {
    for (position in 0 until adapter!!.itemCount) {
        scrollToPosition(position)
        awaitMain { findViewHolderForAdapterPosition(position) != null }
        val item = findViewHolderForAdapterPosition(position)!!.itemView
        if (item.findViewById<TextView>(app.R.id.item_caption)?.text == name) return item
    }
    throw AssertionError("no row $name")
}

/**
 * A new user's start: the launcher, then a tap on [country] (one with a single language) in the country selection.
 * Returns the intent of the screen the choice leads on to (the Shop's or Dragonfly's main screen).
 */
fun chooseCountryFromLauncher(country: String): Intent {
    countrySelectionFromLauncher().binding.recyclerView.itemNamed(country).performClick()
    return nextStartedActivity(10000)
}
