package shopmain

import android.util.LruCache
import app.bottomnav.BottomNavType
import app.bottomnav.BottomNavigationItemMapper
import app.cache.base.SharedAppsDependencies
import app.menu.GetMenuItemsUseCase
import app.navigation2.MenuRepositoryImpl
import app.rx.SchedulerProvider
import backend.BackendServer
import backend.appSettingsOf
import backend.shopApiClientOf
import com.google.gson.Gson
import config.ConfigWrapper
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

/** The Shop main screen's bottom navigation tabs, as the menu use case loads them from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationFromBackendTest {
    private lateinit var server: BackendServer
    private lateinit var useCase: GetMenuItemsUseCase

    @Before
    fun start() {
        server = BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        val settings = appSettingsOf(context)
        val gson = Gson()
        val repository = MenuRepositoryImpl(shopApiClientOf(context, settings, server), gson, settings, ConfigWrapper(context),
            CachedValueFactory(), LruCache(10), SharedAppsDependencies(settings, gson))
        useCase = GetMenuItemsUseCase(SchedulerProvider()) { repository }
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the bottom navigation shows the served tabs and the account tab last`() {
        val observer = useCase.execute().test()
        awaitMain { observer.values().isNotEmpty() }

        val tabs = observer.values().single().map { BottomNavigationItemMapper().map(it) }
        assertEquals(listOf("Home", "Search", "Wishlist", "Cart", "Account"), tabs.map { it.title })
        assertEquals(
            listOf(BottomNavType.Home, BottomNavType.Search, BottomNavType.Wishlist, BottomNavType.Cart, BottomNavType.Account),
            tabs.map { it.navigationType }
        )
    }
}
