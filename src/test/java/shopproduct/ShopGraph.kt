package shopproduct

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import backend.appSettingsOf
import backend.selectShopOnDevice
import com.callaria.android.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import shop.R
import start.awaitMain

/** The program graph's view models, with the Shop API on the stand-in (any screen of the graph hands out its factory). */
fun shopViewModels(server: BackendServer): ViewModelProvider {
    useStandIn(server)
    val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
    return ViewModelProvider(screen, screen.viewModelFactory)
}

/** Points the app's Shop API and web base at the stand-in, as the Shop main screen reads them. */
fun useStandIn(server: BackendServer) {
    val settings = appSettingsOf(RuntimeEnvironment.getApplication())
    selectShopOnDevice(RuntimeEnvironment.getApplication(), "de")
    settings.setShopApiBaseUrl(server.baseUrl() + "now-api/")
    settings.setShopWebBaseUrl(server.baseUrl())
}

/** The Shop main screen, with the served tab [tabId] selected in its bottom navigation. */
fun shopMainOnTab(tabId: Int): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val tabs = activity.requireViewById<BottomNavigationView>(R.id.bottomNavigation)
    awaitMain { tabs.menu.findItem(tabId) != null }
    tabs.selectedItemId = tabId
    return activity
}

fun <T : View> viewsOf(view: View, type: Class<T>): List<T> = when {
    type.isInstance(view) -> listOf(type.cast(view)!!)
    view is ViewGroup -> (0 until view.childCount).flatMap { viewsOf(view.getChildAt(it), type) }
    else -> emptyList()
}

fun fragmentsOf(manager: FragmentManager): List<Fragment> =
    manager.fragments.flatMap { listOf(it) + fragmentsOf(it.childFragmentManager) }
