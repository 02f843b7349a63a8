package de.draveria.android.dragonfly.ui.wishlist

import analytics.AnalyticsEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import analytics.EventCache
import app.analytics.EventTracker
import app.analytics.store.AnalyticsTracker
import app.consent.IsCookieConsentShown
import app.consent.SetAppShouldAskAgain
import app.core.UuidGenerator
import app.navigation.NavigationListener
import app.navigation.ToastData
import app.userdata.UserProvider
import app.wishlist.ObserveWishlistUseCase
import appinfo.AppInfoInterceptor
import backend.BackendServer
import backend.appSettingsOf
import config.CountryConfigProvider
import de.draveria.android.dragonfly.application.cart.AddToCartUseCase
import de.draveria.android.dragonfly.application.product.bisr.AddBackInRenreZoUseCase
import de.draveria.android.dragonfly.application.wishlist.AddToWishlistUseCase
import de.draveria.android.dragonfly.application.wishlist.GetWishlistUseCase
import de.draveria.android.dragonfly.application.wishlist.RemoveFromWishlistUseCase
import de.draveria.android.dragonfly.domain.analytics.ProductWishlistEvent
import de.draveria.android.dragonfly.domain.analytics.UserIdentificationSource
import de.draveria.android.dragonfly.domain.entities.components.ProductWishlistItem
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.domain.user.User
import de.draveria.android.dragonfly.infrastructure.cart.CartRepositoryImpl
import de.draveria.android.dragonfly.infrastructure.di.DragonflyInfrastructureHiltModule
import de.draveria.android.dragonfly.infrastructure.product.bisr.BackInRenreZoRepositoryImpl
import de.draveria.android.dragonfly.infrastructure.user.UserRepositoryImpl
import de.draveria.android.dragonfly.infrastructure.wishlist.WishlistRepositoryImpl
import de.draveria.bea.foundation.AppTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shop.network.api.ProductApi
import start.awaitMain
import time.TimeProviderImpl
import tracking.CookieConsent
import user.settings.AppPreferences
import user.settings.UserSessionStore

/** The Dragonfly wishlist tab (its screen and view model), on the Dragonfly client against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WishlistFromBackendTest {
    private val server = BackendServer.start()
    private val tracked = mutableListOf<AnalyticsEvent>()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the wishlist screen shows what was wished and its delete icon removes the item`() {
        val api = api()
        runBlocking {
            AddToWishlistUseCase(WishlistRepositoryImpl(api))("NH-1001-2")
            AddToWishlistUseCase(WishlistRepositoryImpl(api))("NH-1003-1")
        }
        val viewModel = viewModel(api)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { WishlistScreen(viewModel) } }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = { (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }

        // The screen's resume loads the list.
        awaitMain { texts(root()).containsAll(listOf("Sofa Alba", "Armchair Tove")) }

        nodes(root()).first { it.config.getOrNull(SemanticsProperties.TestTag) == "WishlistItem.DeleteIcon" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        awaitMain { "Sofa Alba" !in texts(root()) }

        val onServer = runBlocking { api.getWishlist().body()!!.components.filterIsInstance<ProductWishlistItem>() }
        assertEquals(listOf("Armchair Tove"), onServer.map { it.title })
        assertEquals(false, tracked.filterIsInstance<ProductWishlistEvent>().single().isAdded)
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: SemanticsNode) =
        nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun api(): ProductApi {
        val context = RuntimeEnvironment.getApplication()
        val environment = CountryConfigProvider(appSettingsOf(context)).config
        val configuration = environment.copy(urls = environment.urls.copy(host = server.host()))
        val module = DragonflyInfrastructureHiltModule
        return module.provideApi(module.provideRetrofit(module.provideRepositoryClient(AppInfoInterceptor(context)), configuration))
    }

    private fun viewModel(api: ProductApi): WishlistViewModel {
        val wishlist = WishlistRepositoryImpl(api)
        return WishlistViewModel(
            GetWishlistUseCase(wishlist), RemoveFromWishlistUseCase(wishlist), ObserveWishlistUseCase(wishlist),
            navigator, IsCookieConsentShown(preferences), SetAppShouldAskAgain(preferences),
            UserProvider(UserRepositoryImpl(api, session, UuidGenerator(), TimeProviderImpl())),
            AddBackInRenreZoUseCase(BackInRenreZoRepositoryImpl(api)), AddToCartUseCase(CartRepositoryImpl(api)),
            EventTracker(analytics, cache),
        )
    }

    // The tree has no implementation of these interfaces (nor a built Dragonfly main screen navigator);
    // the test hands plain in-memory ones.
    private val navigator = object : NavigationListener {
        override fun showToast(toastData: ToastData) = Unit
        override fun onNavigationChanged(to: NavigationDestination, from: NavigationDestination?) = Unit
        override fun openUrl(url: String, from: NavigationDestination?) = Unit
        override fun canNavigateBack() = false
        override fun runAfterNavigation(from: NavigationDestination?, action: () -> Unit) = action()
    }
    private val preferences = object : AppPreferences {
        override val clubMember: Boolean? = null
        override fun setClubMember(isClub: Boolean) = Unit
        override val isAppOpenedOnce = true
        override var storedAppVersionCode = 0
        override var lastSyncTimestamp = 0L
        override fun setTrackingEnabled(enabled: Boolean) = Unit
        override fun setRatingPromptShouldAskAgain(shouldAskAgain: Boolean) = Unit
        override fun setPermissionPromptShouldAskAgain(shouldAskAgain: Boolean) = Unit
        override val isTimeMachineEnabled = false
        override val isOnboardingCompleted = true
    }
    private val session = object : UserSessionStore {
        override var accessToken: String? = null
        override var credentials: CookieConsent? = null
        override var user: User? = null
    }
    private val analytics = object : AnalyticsTracker {
        override fun init() = Unit
        override fun flush() = Unit
        override fun getUserId(): String? = null
        override fun track(event: AnalyticsEvent) { tracked += event }
        override fun identify(source: UserIdentificationSource) = Unit
    }
    private val cache = object : EventCache {
        private val events = mutableMapOf<String, AnalyticsEvent>()
        override fun putIfAbsent(key: String, event: AnalyticsEvent) = events.putIfAbsent(key, event) != null
        override fun remove(key: String) { events.remove(key) }
        override fun put(key: String, event: AnalyticsEvent) { events[key] = event }
    }
}
