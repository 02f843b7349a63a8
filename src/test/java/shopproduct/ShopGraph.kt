package shopproduct

import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity
import org.robolectric.Robolectric

/** The program graph's view models, with the Shop API on the stand-in (any screen of the graph hands out its factory). */
fun shopViewModels(server: BackendServer): ViewModelProvider {
    val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
    screen.sharedAppsDataPersistence.selectedLanguageCode = "de"
    screen.sharedAppsDataPersistence.setShopApiBaseUrl(server.baseUrl() + "now-api/")
    return ViewModelProvider(screen, screen.viewModelFactory)
}
