package shop.network.api

import appinfo.AppInfoInterceptor
import backend.BackendServer
import backend.appSettingsOf
import config.CountryConfigProvider
import de.draveria.android.dragonfly.domain.entities.components.ProductCell
import de.draveria.android.dragonfly.domain.user.UserAuthorization
import de.draveria.android.dragonfly.infrastructure.di.DragonflyInfrastructureHiltModule
import de.draveria.android.dragonfly.infrastructure.plp.PlpRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Dragonfly product API, built by the Dragonfly infrastructure module on the configured host, and its listing repository, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductApiFromBackendTest {
    private val server = BackendServer.start()
    private lateinit var api: ProductApi

    @Before
    fun buildApi() {
        val context = RuntimeEnvironment.getApplication()
        // The app's environment for the selected country, its host pointed at the stand-in.
        val environment = CountryConfigProvider(appSettingsOf(context)).config
        val configuration = environment.copy(urls = environment.urls.copy(host = server.host()))
        val module = DragonflyInfrastructureHiltModule
        api = module.provideApi(module.provideRetrofit(module.provideRepositoryClient(AppInfoInterceptor(context)), configuration))
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a listing filter narrows the listing`() = runBlocking {
        val listings = PlpRepositoryImpl(api)
        listings.fetchPlpList("living", null)
        val all = listings.observePlpList().value!!.getOrThrow().components.filterIsInstance<ProductCell>()
        listings.fetchPlpList("living", "color=green,grey")
        val green = listings.observePlpList().value!!.getOrThrow().components.filterIsInstance<ProductCell>()

        assertTrue(all.size > green.size)
        assertEquals(listOf("Sofa Alba", "Armchair Tove"), green.map { it.title })
    }

    @Test
    fun `login refuses a wrong password`() = runBlocking {
        val refused = api.loginCustomer(UserAuthorization("anna.berg@example.com", "wrong"))
        val accepted = api.loginCustomer(UserAuthorization("anna.berg@example.com", "Sofa2024!"))

        assertFalse(refused.isSuccessful)
        assertEquals("anna.berg@example.com", accepted.body()!!.email)
    }
}
