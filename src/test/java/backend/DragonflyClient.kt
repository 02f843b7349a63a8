package backend

import app.navigation.NavigationListener
import app.navigation.ToastData
import app.injection.withConfiguredHost
import appinfo.AppInfoInterceptor
import config.CountryConfigProvider
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.infrastructure.di.DragonflyInfrastructureHiltModule
import org.robolectric.RuntimeEnvironment
import shop.network.api.ProductApi

/** The Dragonfly API client as the infrastructure module builds it, on the app's environment with the host setting's value (the stand-in's) as the graph joins it. */
fun dragonflyApi(server: BackendServer): ProductApi {
    val context = RuntimeEnvironment.getApplication()
    val environment = CountryConfigProvider(appSettingsOf(context)).config
    val configuration = environment.withConfiguredHost(server.host())
    val module = DragonflyInfrastructureHiltModule
    return module.provideApi(module.provideRetrofit(module.provideRepositoryClient(AppInfoInterceptor(context)), configuration))
}

/** A navigator that stays where it is, runs what waits on navigation at once, and records where it was sent. */
class RecordingNavigator : NavigationListener {
    val destinations = mutableListOf<NavigationDestination>()
    override fun showToast(toastData: ToastData) = Unit
    override fun onNavigationChanged(to: NavigationDestination, from: NavigationDestination?) { destinations += to }
    override fun openUrl(url: String, from: NavigationDestination?) = Unit
    override fun canNavigateBack() = false
    override fun runAfterNavigation(from: NavigationDestination?, action: () -> Unit) = action()
}

/** Lets the stand-in's app-start message name a newer latest app version (its own names an older one than the app's). */
fun BackendServer.releaseAppVersion(version: String) {
    store.content.getAsJsonObject("appStartMessage").addProperty("latestVersion", version)
}
