package de.draveria.android.dragonfly.ui.home

import analytics.ScreenEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.EventTracker
import app.analytics.TrackingKeyReporter
import app.display2.DisplayedCategorySlider
import app.display2.DisplayedColorSplitBanner
import app.display2.DisplayedHeroBanner
import app.display2.DisplayedProductPromotion
import app.display2.DisplayedTextBanner
import app.wishlist.ObserveWishlistUseCase
import backend.BackendServer
import backend.RecordingAnalytics
import backend.StayingNavigator
import backend.dragonflyApi
import de.draveria.android.dragonfly.application.wishlist.AddToWishlistUseCase
import de.draveria.android.dragonfly.application.wishlist.RemoveFromWishlistUseCase
import de.draveria.android.dragonfly.infrastructure.di.DragonflyInfrastructureHiltModule
import de.draveria.android.dragonfly.infrastructure.homepage.HomepageRepositoryImpl
import de.draveria.android.dragonfly.infrastructure.wishlist.WishlistRepositoryImpl
import de.draveria.bea.foundation.AppTheme
import homepage.GetHomepageUseCase
import homepage.LoadHomepageUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.awaitMain

/** The Dragonfly Home tab (its screen and view model), on the Dragonfly client against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomepageScreenTest {
    private val server = BackendServer.start()

    @After
    fun stop() {
        server.stop()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: SemanticsNode) =
        nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun `the home tab shows the homepage loaded from the backend`() {
        val api = dragonflyApi(server)
        val homepage = HomepageRepositoryImpl(api, DragonflyInfrastructureHiltModule.provideTimeProvider())
        val wishlist = WishlistRepositoryImpl(api)
        val analytics = RecordingAnalytics()
        val cache = DragonflyInfrastructureHiltModule.provideEventCache()
        val viewModel = HomepageViewModel(StayingNavigator(), GetHomepageUseCase(homepage), LoadHomepageUseCase(homepage),
            ObserveWishlistUseCase(wishlist), AddToWishlistUseCase(wishlist), RemoveFromWishlistUseCase(wishlist),
            EventTracker(analytics, cache), TrackingKeyReporter(cache))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { HomepageScreen(store = viewModel, isTablet = false) } }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = { (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }

        // The screen's resume loads the homepage; its hero banner comes first.
        awaitMain { texts(root()).containsAll(listOf("New season", "Living Week", "Shop now")) }

        assertEquals(listOf(DisplayedHeroBanner::class, DisplayedCategorySlider::class, DisplayedProductPromotion::class,
            DisplayedColorSplitBanner::class, DisplayedTextBanner::class), viewModel.viewState.value!!.items.map { it::class })
        assertEquals(listOf(ScreenEvent.HomepageScreen), analytics.tracked.filterIsInstance<ScreenEvent>())
    }
}
