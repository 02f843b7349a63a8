package clubaccount

import android.content.Context
import android.preference.PreferenceManager
import app.preferences3.AppSettings
import app.preferences3.OldClubDataPersistence
import app.preferences3.SharedUserPersistence
import backend.BackendServer
import backend.startAtHostSetting
import calladapter.CallAdapterFactory
import com.google.gson.Gson
import config.ConfigWrapper
import de.draveria.android.base.AndroidSchedulersProvider
import de.draveria.android.data.preferences.DraveriaAppPreferences_Factory
import de.draveria.android.data.retrofit.ApiClient
import de.draveria.android.data.user.WwUserRepository
import de.draveria.android.domain.authentication.IdentityManagerImpl
import de.draveria.domain.discovery.SubscribeToNewslettersFromDiscoveryOverlayUseCase
import de.draveria.domain.login.LoginUserUseCase
import de.draveria.domain.login.reset.SendMagicLinkUseCase
import di2.NetworkModule
import host.HostResolverImpl
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import start.awaitMain
import de.draveria.shared.data.retrofit.cookies.WebViewProviderImpl

/**
 * The Club account jobs through the Club's use cases and WwUserRepository, over the Club network module's
 * Retrofit (with the RxJava 2 call adapter the Club API's interface needs, as ClubApiModule.createRetrofit adds it)
 * at the app's host setting, against the stand-in; the repository keeps its user and settings in preference files of the
 * test's own, not the app's.
 */
@RunWith(RobolectricTestRunner::class)
class ClubAccountTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var users: WwUserRepository

    @Before
    fun start() {
        server = startAtHostSetting(context)
        val module = NetworkModule()
        val appPreferences = DraveriaAppPreferences_Factory.newInstance(PreferenceManager.getDefaultSharedPreferences(context))
        val retrofit = module.provideRetrofit(module.provideBaseOkHttpClient(ConfigWrapper(context)), module.provideGson(),
            CallAdapterFactory(), module.provideHostResolver(HostResolverImpl(context, appPreferences)))
            .newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val preferences = { name: String -> context.getSharedPreferences("club-account-$name", Context.MODE_PRIVATE) }
        val settings = AppSettings(OldClubDataPersistence(preferences("default"), preferences("user")), preferences("shared"))
        val store = SharedUserPersistence(preferences("shared"), Gson())
        users = WwUserRepository(ApiClient { retrofit }, settings,
            store, IdentityManagerImpl(WebViewProviderImpl(), store, settings), { store.getUuid() != null })
    }

    @After
    fun stop() = server.stop()

    private fun <T : Any> TestObserver<T>.done() = apply { awaitMain { valueCount() > 0 || errorCount() > 0 || completions() > 0 } }

    @Test
    fun wrongPasswordIsRefused() {
        val login = LoginUserUseCase(AndroidSchedulersProvider(), users).execute("anna.berg@example.com" to "wrong").test().done()

        assertEquals("The e-mail address or the password is wrong", login.errors().single().message)
    }

    @Test
    fun loginLinkIsSentToAKnownAddress() {
        val request = SendMagicLinkUseCase(AndroidSchedulersProvider(), users)
            .execute("jonas.keller@example.com" to "https://127.0.0.1/").test().done()

        assertEquals(0, request.errorCount())
    }

    @Test
    fun aMemberSubscribesToTheNewslettersFromTheDiscoveryOverlay() {
        LoginUserUseCase(AndroidSchedulersProvider(), users).execute("jonas.keller@example.com" to "Lampe#77").test().done()

        val subscription = SubscribeToNewslettersFromDiscoveryOverlayUseCase(AndroidSchedulersProvider(), users).execute("1").test().done()

        assertEquals("jonas.keller@example.com", subscription.values().single().email)
    }
}
