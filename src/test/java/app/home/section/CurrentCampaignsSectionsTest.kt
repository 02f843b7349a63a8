package app.home.section

import android.preference.PreferenceManager
import app.shop.ShopApiProvider
import backend.BackendServer
import calladapter.CallAdapterFactory
import config.ConfigWrapper
import de.draveria.android.data.preferences.DraveriaAppPreferences_Factory
import de.draveria.domain.entities.campaign.CampaignSection
import de.draveria.domain.entities.campaign.CopItem
import di2.NetworkModule
import host.HostResolverImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The campaigns overview rests on this rule: loading the current campaigns lays out one slot per component the
 * backend sends, in its order, and each campaign then fills its own slot.
 */
@RunWith(RobolectricTestRunner::class)
class CurrentCampaignsSectionsTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // As in ClubConfigurationFromBackendTest: the host setting holds a bare host, the stand-in answers on 443.
        server = BackendServer.start(443)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun currentCampaignsFillTheirSlotsInTheBackendsOrder() {
        val context = RuntimeEnvironment.getApplication()
        val appPreferences = DraveriaAppPreferences_Factory.newInstance(PreferenceManager.getDefaultSharedPreferences(context))
        appPreferences.setHost("127.0.0.1")
        val module = NetworkModule()
        val retrofit = module.provideRetrofit(module.provideBaseOkHttpClient(ConfigWrapper(context)), module.provideGson(),
            CallAdapterFactory(), module.provideHostResolver(HostResolverImpl(context, appPreferences)))
        val response = ShopApiProvider { retrofit }.getApi().getCurrentCampaigns().blockingGet()
        val campaigns = response.metadata!!.map(response.serverTime)

        val reducer = CurrentCampaignsReducer()
        var state = reducer.reduce(CurrentCampaignsViewState(), CopItemsLoadedAction(campaigns))
        campaigns.components.orEmpty().filterIsInstance<CopItem.CampaignCopItem>().forEach {
            state = reducer.reduce(state, ShowCampaign(it.id, it.campaign))
        }

        // The stand-in's running campaigns, soonest ending first.
        assertEquals(listOf("Light Days", "Living Week", "Sleep Well"),
            state.componentsContent.filterIsInstance<CampaignSection>().map { it.campaign.name })
        assertEquals(campaigns.components!!.map { it.id }, state.componentsContent.map { it.id })
    }
}
