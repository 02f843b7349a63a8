package de.draveria.android.dragonfly.ui.pdp

import analytics.ProductAddedToCart
import analytics.ProductViewed
import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTracker
import app.consent.IsCookieConsentShown
import app.consent.SetAppShouldAskAgain
import app.core.UuidGenerator
import app.navigation.NavigationListener
import app.navigation.ToastData
import app.pricing.CurrencyFormatter
import app.pricing.PdpPriceCalculator
import app.userdata.UserProvider
import app.wishlist.ObserveWishlistUseCase
import backend.BackendServer
import backend.RecordingAnalytics
import backend.dragonflyApi
import de.draveria.android.dragonfly.application.cart.AddToCartUseCase
import de.draveria.android.dragonfly.application.product.GetProductUseCase
import de.draveria.android.dragonfly.application.product.bisr.AddBackInRenreZoUseCase
import de.draveria.android.dragonfly.application.wishlist.AddToWishlistUseCase
import de.draveria.android.dragonfly.application.wishlist.RemoveFromWishlistUseCase
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.infrastructure.cart.CartRepositoryImpl
import de.draveria.android.dragonfly.infrastructure.di.DragonflyInfrastructureHiltModule
import de.draveria.android.dragonfly.infrastructure.product.ProductRepositoryImpl
import de.draveria.android.dragonfly.infrastructure.product.bisr.BackInRenreZoRepositoryImpl
import de.draveria.android.dragonfly.infrastructure.user.UserRepositoryImpl
import de.draveria.android.dragonfly.infrastructure.wishlist.WishlistRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain
import time.TimeProviderImpl

/** The Dragonfly product detail page's view model, on the Dragonfly client against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PdpFromBackendTest {
    private val server = BackendServer.start()
    private val api = dragonflyApi(server)
    private val analytics = RecordingAnalytics()
    private val toasts = mutableListOf<ToastData>()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a product opens by its handle`() {
        val viewModel = opened("sofa-alba")

        val variant = viewModel.viewState.value!!.productVariant!!
        assertEquals("Sofa Alba", variant.title)
        assertEquals(listOf("2-seater", "3-seater"), variant.sizeVariants.map { it.size })
        assertEquals(899.0, viewModel.viewState.value!!.calculatedPrices!!.price.amount, 0.0)
        assertEquals("NH-1001", analytics.tracked.filterIsInstance<ProductViewed>().single().sku)
    }

    @Test
    fun `picking a size shows that size with its price`() {
        val viewModel = opened("sofa-alba")

        viewModel.sendAction(PdpAction.UserAction.SizeVariant("NH-1001-3"))
        awaitMain { viewModel.viewState.value!!.productVariant!!.variantId == "NH-1001-3" }

        assertEquals("3-seater", viewModel.viewState.value!!.productVariant!!.size)
        assertEquals(1099.0, viewModel.viewState.value!!.calculatedPrices!!.price.amount, 0.0)
    }

    @Test
    fun `the chosen size goes into the cart`() {
        val viewModel = opened("sofa-alba")

        viewModel.sendAction(PdpAction.UserAction.AddToCart("NH-1001-3", "NH-1001", null))
        awaitMain { toasts.isNotEmpty() && !viewModel.viewState.value!!.isAddToCartInProgress }

        assertTrue(toasts.single() is ToastData.AddToCartToast)
        assertEquals(1, runBlocking { api.getCartCount().body()!!.count })
        assertEquals("NH-1001", analytics.tracked.filterIsInstance<ProductAddedToCart>().single().product.productId)
    }

    @Test
    fun `a sold-out size takes a back-in-stock reminder`() {
        val viewModel = opened("coffee-table-pila")
        assertTrue(viewModel.viewState.value!!.productVariant!!.showBackInRenreZo)

        assertTrue(remind(viewModel) is ToastData.SuccessToast)
        assertTrue(viewModel.viewState.value!!.isBackInRenreZoActivated)
    }

    @Test
    fun `a size in stock takes no reminder`() {
        val viewModel = opened("sofa-alba")

        assertTrue(remind(viewModel) is ToastData.ErrorToast)
        assertFalse(viewModel.viewState.value!!.isBackInRenreZoActivated)
    }

    @Test
    fun `an unknown handle shows the error page`() {
        val viewModel = viewModel("no-such-product")

        viewModel.sendAction(PdpAction.OnCreate)
        awaitMain { viewModel.viewState.value!!.hasError }

        assertEquals(null, viewModel.viewState.value!!.productVariant)
    }

    /** The reminder dialog hands back the e-mail it validated; the answer shows as a toast. */
    private fun remind(viewModel: PdpViewModel): ToastData {
        viewModel.sendAction(PdpAction.BackInRenreZoEmailValidationSucceeded("guest@example.com"))
        awaitMain { toasts.isNotEmpty() }
        return toasts.single()
    }

    private fun opened(handle: String): PdpViewModel {
        val viewModel = viewModel(handle)
        viewModel.sendAction(PdpAction.OnCreate)
        awaitMain { viewModel.viewState.value!!.productVariant != null }
        return viewModel
    }

    private fun viewModel(handle: String): PdpViewModel {
        val product = ProductRepositoryImpl(api)
        val wishlist = WishlistRepositoryImpl(api)
        val module = DragonflyInfrastructureHiltModule
        val dataStore = module.providePreferencesDataStore(RuntimeEnvironment.getApplication())
        val preferences = module.provideAppPreferences(dataStore)
        val users = UserRepositoryImpl(api, module.provideUserSessionStore(dataStore), UuidGenerator(), TimeProviderImpl())
        return PdpViewModel(
            recordingToasts(), AddToCartUseCase(CartRepositoryImpl(api)), GetProductUseCase(product),
            ObserveWishlistUseCase(wishlist), AddToWishlistUseCase(wishlist), RemoveFromWishlistUseCase(wishlist),
            EventTracker(analytics, module.provideEventCache()), IsCookieConsentShown(preferences),
            SetAppShouldAskAgain(preferences), UserProvider(users), AddBackInRenreZoUseCase(BackInRenreZoRepositoryImpl(api)),
            PdpPriceCalculator(product), CurrencyFormatter(product), SavedStateHandle(mapOf("handle" to handle))
        )
    }

    /** A navigator that stays where it is, runs what waits on navigation at once and keeps the toasts. */
    private fun recordingToasts() = object : NavigationListener {
        override fun showToast(toastData: ToastData) { toasts += toastData }
        override fun onNavigationChanged(to: NavigationDestination, from: NavigationDestination?) = Unit
        override fun openUrl(url: String, from: NavigationDestination?) = Unit
        override fun canNavigateBack() = false
        override fun runAfterNavigation(from: NavigationDestination?, action: () -> Unit) = action()
    }
}
