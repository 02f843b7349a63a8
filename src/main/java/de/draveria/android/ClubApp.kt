/*
 * Application entry point that starts Firebase, builds the dependency graph, runs the app
 * initializers and sets up cookies and country handling. Startup time is recorded once everything
 * but the cookie, country and event bus setup has run, and is handed out once through
 * consumeStartupTime. The country handler and settings are used again on every configuration
 * change to report the selected shop to analytics. The class also owns a single ViewModelStore for
 * the whole process.
 */
package de.draveria.android

import android.app.Application
import android.content.res.Configuration
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.google.firebase.FirebaseApp
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.draveria.android.data.persistence.SettingsPersistence
import de.draveria.android.di.AppComponent
import de.draveria.android.di.AppInjector
import de.draveria.android.di.AppInjectorImpl
import de.draveria.android.domain.deeplinking.WwCountryHandler
import de.draveria.android.eventbus.EventBusWrapper
import de.draveria.domain.analytics.Analytics
import de.draveria.shared.initializer.AppInitializersContainer
import javax.inject.Inject

class ClubApp : Application(), HasAndroidInjector, ApplicationInterface, ViewModelStoreOwner {

    override lateinit var appComponent: AppComponent
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appInitializersContainer: AppInitializersContainer

    @Inject
    lateinit var settingsPersistence: SettingsPersistence

    @Inject
    lateinit var countryHandler: WwCountryHandler

    @Inject
    lateinit var analytics: Analytics

    /**
     * Zero means there is no pending startup time: either onCreate has not run yet or the value
     * was already consumed.
     */
    private var startTimeMillis: Long = 0
    override fun getViewModelStore(): ViewModelStore = viewModelStore
    private var appInjector: AppInjector = AppInjectorImpl()

    /**
     * Returns the elapsed milliseconds as text exactly once, then resets. For example, a start at
     * 1000 and a call at 3500 give "2500", and a second call gives null.
     */
    override fun consumeStartupTime(): String? {
        val time = if (startTimeMillis == 0L) {
            null
        } else {
            "" + (System.currentTimeMillis() - startTimeMillis)
        }
        startTimeMillis = 0
        return time
    }

    private val viewModelStore = ViewModelStore()

    override fun androidInjector(): DispatchingAndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * A locale or other configuration change lets the country handler react first. The resulting
     * shop is then tracked, with a fixed placeholder value when no shop is stored.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        countryHandler.handleConfigurationChange()
        val selectedShop =
                settingsPersistence.getSelectedShop() ?: "invalidConfigurationCountry"
        analytics.trackInfo("shopCountry", selectedShop)
    }

    override fun onCreate() {
        super.onCreate()

        // Firebase is initialized before anything in the graph or the initializers can depend on
        // it.
        FirebaseApp.initializeApp(this)

        // The @Inject lateinit fields below are read only after this call; reading a lateinit
        // field before it is set throws.
        appComponent = appInjector.inject(this)
        appInitializersContainer.initialize(this)
        // Taken after the initializers, so the measured startup time excludes their work.
        startTimeMillis = System.currentTimeMillis()
        CookieSyncManager.createInstance(this)
        CookieManager.getInstance().setAcceptCookie(true)
        countryHandler.initialize()
        EventBusWrapper.register(this)
    }
}
