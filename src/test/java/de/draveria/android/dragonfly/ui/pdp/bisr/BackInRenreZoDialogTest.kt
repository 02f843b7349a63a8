package de.draveria.android.dragonfly.ui.pdp.bisr

import android.preference.PreferenceManager
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.settings.SettingsStateStore
import backend.BackendServer
import backend.appSettingsOf
import config.CountryConfigProvider
import de.draveria.android.data.preferences.DraveriaAppPreferences_Factory
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.infrastructure.persistence.UserSessionStoreImpl
import de.draveria.android.dragonfly.ui.main.MainActivity
import de.draveria.android.dragonfly.ui.pdp.PdpFragment
import de.draveria.android.dragonfly.ui.pdp.PdpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

/** The back-in-stock reminder sheet as the product page opens it, the graph creating it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackInRenreZoDialogTest {
    private val server = BackendServer.start(443)

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the reminder sheet sends a back-in-stock reminder for a sold-out size`() {
        val context = RuntimeEnvironment.getApplication()
        DraveriaAppPreferences_Factory.newInstance(PreferenceManager.getDefaultSharedPreferences(context)).setHost("127.0.0.1")
        // The cookie banner was answered before (as in PdpFromBackendTest).
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { context.preferencesDataStoreFile("dragonfly_data_store") })
        SettingsStateStore(UserSessionStoreImpl(store), CountryConfigProvider(appSettingsOf(context)).config).grantConsent()
        runBlocking { scope.coroutineContext[Job]!!.cancelAndJoin() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.navigateTo(NavigationDestination.Pdp("coffee-table-pila"))
        awaitMain { fragments(activity.supportFragmentManager.fragments).any { (it as? PdpFragment)?.let { page -> (page.viewModel as PdpViewModel).viewState.value?.productVariant != null } == true } }
        val page = fragments(activity.supportFragmentManager.fragments).filterIsInstance<PdpFragment>().single()

        activity.navigateTo(NavigationDestination.ProductBackInRenreZoBottomSheet)
        awaitMain { fragments(activity.supportFragmentManager.fragments).any { it is BackInRenreZoDialogFragment } }
        val sheet = fragments(activity.supportFragmentManager.fragments).filterIsInstance<BackInRenreZoDialogFragment>().single()
        val form = ViewModelProvider(sheet)[BackInRenreZoViewModel::class.java]
        form.sendAction(BackInRenreZoAction.EmailUpdated("guest@example.com"))
        form.sendAction(BackInRenreZoAction.ButtonAction.RemindMeButton("guest@example.com"))

        awaitMain { (page.viewModel as PdpViewModel).viewState.value!!.isBackInRenreZoActivated }
    }

    private fun fragments(list: List<Fragment>): List<Fragment> = list + list.flatMap { fragments(it.childFragmentManager.fragments) }
}
