package backend

import android.content.Context
import android.preference.PreferenceManager
import app.di.SharedPreferencesProvider
import app.preferences3.AppSettings
import app.preferences3.OldClubDataPersistence
import app.settings.SettingsStateStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import config.CountryConfigProvider
import de.draveria.android.data.preferences.DraveriaAppPreferences_Factory
import de.draveria.android.dragonfly.infrastructure.persistence.UserSessionStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking

/** The app's settings over the device's preferences, as the object graph makes them. */
fun appSettingsOf(context: Context) = AppSettings(
    OldClubDataPersistence(PreferenceManager.getDefaultSharedPreferences(context),
        SharedPreferencesProvider().getUserSettingsPreferences(context)),
    SharedPreferencesProvider().getSharedAppsPreferences(context))

/**
 * Selects the shop the way the country selection stores it. The legacy store gets the code first: the start's
 * blacklist load reads the code on an io thread and, while the key is still absent, copies the legacy shop over it.
 */
fun selectShopOnDevice(context: Context, code: String) {
    SharedPreferencesProvider().getUserSettingsPreferences(context).edit().putString("selected_shop", code).commit()
    appSettingsOf(context).selectedLanguageCode = code
}

/**
 * The stand-in on 443 with the app's configure-host setting pointed at it: the clients the graph
 * builds from that bare host (Club, Dragonfly) then reach it. shop: the country it serves as (null: its default).
 */
fun startAtHostSetting(context: Context, shop: String? = null): BackendServer = BackendServer.start(443, shop).also {
    DraveriaAppPreferences_Factory.newInstance(PreferenceManager.getDefaultSharedPreferences(context)).setHost("127.0.0.1")
}

/**
 * The Dragonfly cookie banner answered before: consent kept in the app's store, whose DataStore is
 * closed again so that the graph can open it.
 */
fun grantDragonflyConsent(context: Context) {
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { context.preferencesDataStoreFile("dragonfly_data_store") })
    SettingsStateStore(UserSessionStoreImpl(store), CountryConfigProvider(appSettingsOf(context)).config).grantConsent()
    runBlocking { scope.coroutineContext[Job]!!.cancelAndJoin() }
}
