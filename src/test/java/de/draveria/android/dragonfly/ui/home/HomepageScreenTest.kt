package de.draveria.android.dragonfly.ui.home

import analytics.AnalyticsEvent
import analytics.EventCache
import analytics.ScreenEvent
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.EventTracker
import app.analytics.TrackingKeyReporter
import app.analytics.store.AnalyticsTracker
import app.display2.DisplayedCategorySlider
import app.display2.DisplayedColorSplitBanner
import app.display2.DisplayedHeroBanner
import app.display2.DisplayedProductPromotion
import app.display2.DisplayedTextBanner
import app.navigation.NavigationListener
import app.wishlist.ObserveWishlistUseCase
import appinfo.AppInfoInterceptor
import backend.BackendServer
import backend.appSettingsOf
import config.CountryConfigProvider
import de.draveria.android.dragonfly.application.wishlist.AddToWishlistUseCase
import de.draveria.android.dragonfly.application.wishlist.RemoveFromWishlistUseCase
import de.draveria.android.dragonfly.domain.analytics.UserIdentificationSource
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.infrastructure.di.DragonflyInfrastructureHiltModule
import de.draveria.android.dragonfly.infrastructure.homepage.HomepageRepositoryImpl
import de.draveria.android.dragonfly.infrastructure.wishlist.WishlistRepositoryImpl
import de.draveria.bea.foundation.AppTheme
import homepage.GetHomepageUseCase
import homepage.LoadHomepageUseCase
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.navigation.ToastData

/** The Dragonfly Home tab: the homepage loaded from the backend stand-in through the app's own API client. */
@RunWith(RobolectricTestRunner::class)
class HomepageScreenTest {
    private val server = BackendServer.start()

    @After
    fun stop() {
        server.stop()
    }

    /** The analytics SDK's end: what reaches it. */
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val tracker = object : AnalyticsTracker {
        override fun init() = Unit
        override fun flush() = Unit
        override fun getUserId(): String? = null
        override fun track(event: AnalyticsEvent) { tracked += event }
        override fun identify(source: UserIdentificationSource) = Unit
    }
    private val cache = object : EventCache {
        val events = mutableMapOf<String, AnalyticsEvent>()
        override fun putIfAbsent(key: String, event: AnalyticsEvent) = events.putIfAbsent(key, event) != null
        override fun remove(key: String) { events.remove(key) }
        override fun put(key: String, event: AnalyticsEvent) { events[key] = event }
    }
    private val navigator = object : NavigationListener {
        override fun showToast(toastData: ToastData) = Unit
        override fun onNavigationChanged(to: NavigationDestination, from: NavigationDestination?) = Unit
        override fun openUrl(url: String, from: NavigationDestination?) = Unit
        override fun canNavigateBack() = false
        override fun runAfterNavigation(from: NavigationDestination?, action: () -> Unit) = action()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: SemanticsNode) =
        nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun `the home tab shows the homepage loaded from the backend`() {
        val context = RuntimeEnvironment.getApplication()
        val environment = CountryConfigProvider(appSettingsOf(context)).config
        val configuration = environment.copy(urls = environment.urls.copy(host = server.host()))
        val module = DragonflyInfrastructureHiltModule
        val api = module.provideApi(module.provideRetrofit(module.provideRepositoryClient(AppInfoInterceptor(context)), configuration))
        val homepage = HomepageRepositoryImpl(api, module.provideTimeProvider())
        val wishlist = WishlistRepositoryImpl(api)
        val viewModel = HomepageViewModel(navigator, GetHomepageUseCase(homepage), LoadHomepageUseCase(homepage),
            ObserveWishlistUseCase(wishlist), AddToWishlistUseCase(wishlist), RemoveFromWishlistUseCase(wishlist),
            EventTracker(tracker, cache), TrackingKeyReporter(cache))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { HomepageScreen(store = viewModel, isTablet = false) } }
        // The screen loads on resume; the answer arrives on OkHttp's thread.
        repeat(50) {
            if (viewModel.viewState.value?.items.isNullOrEmpty()) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

        val state = viewModel.viewState.value!!
        assertEquals(false, state.isLoading)
        assertEquals(listOf(DisplayedHeroBanner::class, DisplayedCategorySlider::class, DisplayedProductPromotion::class,
            DisplayedColorSplitBanner::class, DisplayedTextBanner::class), state.items.map { it::class })
        assertTrue(texts(root).containsAll(listOf("New season", "Living Week", "Shop now")))
        assertEquals(listOf<AnalyticsEvent>(ScreenEvent.HomepageScreen), tracked.filterIsInstance<ScreenEvent>())
    }
}
