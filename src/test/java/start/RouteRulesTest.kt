/*
 * Checks the routing rules of DeeplinkRouteUseCase directly, without the object graph. route
 * builds an AppState from the language, login flag and last space. It runs the use case on that
 * state paired with an optional deeplink. It then returns the one command emitted, or null when
 * the emitted Optional is empty.
 */
package start

import app.deeplink4.DeeplinkRouteUseCase
import app.navigation5.NavigationCommand
import app.rx.SchedulerProvider
import app.state.AppState
import de.draveria.shared.domain.base.usecase.Optional
import de.draveria.shared.domain.locale.language.AppLanguage
import de.draveria.shared.domain.space.AppSpace
import deeplink.Deeplink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteRulesTest {

    private fun route(language: AppLanguage?, loggedIn: Boolean, lastSpace: AppSpace, deeplink: Deeplink? = null): NavigationCommand? {
        val state = AppState(Optional(language), loggedIn, lastSpace)
        // test() subscribes a TestObserver. The main looper is run below until it holds a value,
        // since SchedulerProvider may deliver there.
        val observer = DeeplinkRouteUseCase(SchedulerProvider()).execute(state to deeplink).test()
        awaitMain { observer.values().isNotEmpty() }
        // single() fails if the use case emits more than once. `.value` unwraps the Optional, and
        // an empty one yields null.
        return observer.values().single().value
    }

    @Test
    fun `without a language there is no route, with one the login and the last space decide`() {
        // Without a language there is no route. With one, a logged-out user always goes to the
        // Shop, while a logged-in user goes to the last space.
        assertEquals(null, route(null, loggedIn = false, lastSpace = AppSpace.UNKNOWN))
        assertEquals(NavigationCommand.NavigateToShop(), route(AppLanguage.DE, loggedIn = false, lastSpace = AppSpace.CLUB))
        assertEquals(NavigationCommand.NavigateToClub(), route(AppLanguage.DE, loggedIn = true, lastSpace = AppSpace.CLUB))
        assertEquals(NavigationCommand.NavigateToShop(), route(AppLanguage.DE, loggedIn = true, lastSpace = AppSpace.SHOP))
    }

    @Test
    fun `a deeplink goes to its space, the play store or the browser, but waits for a language`() {
        val shopLink = Deeplink("https://shop.example/de/sofa", AppSpace.SHOP, "ref")
        // A deeplink without a language gives NavigateBack instead of no route.
        assertEquals(NavigationCommand.NavigateBack, route(null, false, AppSpace.UNKNOWN, shopLink))
        assertEquals(NavigationCommand.NavigateToShop(shopLink.url, "ref"), route(AppLanguage.DE, false, AppSpace.UNKNOWN, shopLink))
        val store = "https://play.google.com/store/apps/details?id=x"
        // A link with no space goes to the Play Store when it is a store URL, and to the browser
        // fallback otherwise.
        assertEquals(NavigationCommand.NavigateToPlayStore(store), route(AppLanguage.DE, false, AppSpace.UNKNOWN, Deeplink(store, null, null)))
        val other = "https://elsewhere.example/page"
        assertEquals(NavigationCommand.NavigateToBrowserFallback(other), route(AppLanguage.DE, false, AppSpace.UNKNOWN, Deeplink(other, null, null)))
    }
}
