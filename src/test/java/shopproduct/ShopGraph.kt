package shopproduct

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.callaria.android.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shop.R
import start.awaitMain
import start.chooseCountryFromLauncher

/** The Shop main screen, as a new user reaches it from the launcher. */
fun shopMain(country: String = "Germany"): MainActivity =
    Robolectric.buildActivity(MainActivity::class.java, chooseCountryFromLauncher(country)).setup().get()

/**
 * New view models of the program's graph, from the factory of the Shop main screen a new user reaches
 * (kept apart from the screen's own).
 */
fun shopViewModels(): ViewModelProvider = ViewModelProvider(ViewModelStore(), shopMain().viewModelFactory)

/** The Shop main screen, with the served tab [tabId] selected in its bottom navigation. */
fun shopMainOnTab(tabId: Int): MainActivity {
    val activity = shopMain()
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

/**
 * Opens [page]'s file input on [screen] and refuses the camera: the image picker must open, and its
 * answer must reach the page.
 */
fun assertFileInputAnsweredWithoutCamera(screen: Activity, page: WebView) {
    var answered = false
    shadowOf(page).webChromeClient!!.onShowFileChooser(page, { answered = true }, null)
    val request = shadowOf(screen).lastRequestedPermission
    screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

    val chooser = shadowOf(screen).nextStartedActivityForResult
    assertEquals(Intent.ACTION_CHOOSER, chooser?.intent?.action)
    shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null)
    assertTrue(answered)
}
