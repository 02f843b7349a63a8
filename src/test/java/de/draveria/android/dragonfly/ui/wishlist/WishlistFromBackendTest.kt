package de.draveria.android.dragonfly.ui.wishlist

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.EventTracker
import app.consent.IsCookieConsentShown
import app.consent.SetAppShouldAskAgain
import app.core.UuidGenerator
import app.userdata.UserProvider
import app.wishlist.ObserveWishlistUseCase
import backend.BackendServer
import backend.RecordingAnalytics
import backend.StayingNavigator
import backend.dragonflyApi
import de.draveria.android.dragonfly.application.cart.AddToCartUseCase
import de.draveria.android.dragonfly.application.product.bisr.AddBackInRenreZoUseCase
import de.draveria.android.dragonfly.application.wishlist.AddToWishlistUseCase
import de.draveria.android.dragonfly.application.wishlist.GetWishlistUseCase
import de.draveria.android.dragonfly.application.wishlist.RemoveFromWishlistUseCase
import de.draveria.android.dragonfly.domain.analytics.ProductWishlistEvent
import de.draveria.android.dragonfly.domain.entities.components.ProductWishlistItem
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

/** The Dragonfly wishlist tab (its screen and view model), on the Dragonfly client against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WishlistFromBackendTest {
    private val server = BackendServer.start()
    private val analytics = RecordingAnalytics()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the wishlist screen shows what was wished and its delete icon removes the item`() {
        val api = dragonflyApi(server)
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
        assertEquals(false, analytics.tracked.filterIsInstance<ProductWishlistEvent>().single().isAdded)
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: SemanticsNode) =
        nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun viewModel(api: ProductApi): WishlistViewModel {
        val wishlist = WishlistRepositoryImpl(api)
        return WishlistViewModel(
            GetWishlistUseCase(wishlist), RemoveFromWishlistUseCase(wishlist), ObserveWishlistUseCase(wishlist),
            StayingNavigator(), IsCookieConsentShown(preferences), SetAppShouldAskAgain(preferences),
            UserProvider(UserRepositoryImpl(api, session, UuidGenerator(), TimeProviderImpl())),
            AddBackInRenreZoUseCase(BackInRenreZoRepositoryImpl(api)), AddToCartUseCase(CartRepositoryImpl(api)),
            EventTracker(analytics, module.provideEventCache()),
        )
    }

    private val module = DragonflyInfrastructureHiltModule
    private val dataStore = module.providePreferencesDataStore(RuntimeEnvironment.getApplication())
    private val preferences = module.provideAppPreferences(dataStore)
    private val session = module.provideUserSessionStore(dataStore)
}
