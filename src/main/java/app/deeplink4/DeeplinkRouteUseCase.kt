package app.deeplink4

import app.core.mvi.TransformerFactory
import app.core.mvi.singleOf as toSingle
import app.navigation5.NavigationCommand
import app.navigation5.NavigationCommand.NavigateBack
import app.navigation5.NavigationCommand.NavigateToBrowserFallback
import app.navigation5.NavigationCommand.NavigateToClub
import app.navigation5.NavigationCommand.NavigateToPlayStore
import app.navigation5.NavigationCommand.NavigateToShop
import app.state.AppState
import de.draveria.shared.domain.base.usecase.Optional
import de.draveria.shared.domain.base.usecase.SingleUseCase
import de.draveria.shared.domain.base.usecase.isEmpty
import de.draveria.shared.domain.space.AppSpace
import deeplink.Deeplink as Deeplink2
import io.reactivex.rxjava3.core.Single
import kotlin.Pair

/**
 * DeeplinkRouteUseCase
 *
 * Determine the app navigation destination based on the deeplink target space,
 * the user login status and last viewed app space for default routing:
 *
 * Deeplinks will navigate to the specific deeplink target, as the url parameter given in
 * [Deeplink2].
 * If no deeplink was sent, we determine the next appropriate navigation destination based
 * on the user login status and last viewed app space.
 *
 * As the use case depends on the current app state it receives the app state as parameter
 * from where is has to return the corresponding [NavigationCommand].
 *
 */
class DeeplinkRouteUseCase(
    schedulersProvider: TransformerFactory
) : SingleUseCase<Pair<AppState, Deeplink2?>, Optional<NavigationCommand?>>(schedulersProvider) {

    private fun resolveUrlDeeplink(url: String): NavigationCommand {
        val playStoreRegex = Regex("https?://(www\\.)?play\\.google\\.com/.*")
        return when {
            url.matches(playStoreRegex) -> NavigateToPlayStore(url)
            else -> NavigateToBrowserFallback(url)
        }
    }

    private fun resolveDeeplink(appState: AppState, deeplink: Deeplink2): NavigationCommand? {
        // skip deeplink routing while no language is selected
        if (appState.selectedLanguage.isEmpty()) return NavigateBack
        // resolve deeplink
        return when (deeplink.appSpace) {
            // Shop and club targets keep the original URL and referrer. A null or other space is
            // handled as a plain URL.
            AppSpace.SHOP -> NavigateToShop(deeplink.url, deeplink.referrer)
            AppSpace.CLUB -> NavigateToClub(deeplink.url, deeplink.referrer)
            else -> resolveUrlDeeplink(deeplink.url)
        }
    }

    /**
     * With a language and a login, the last visited space is used, and any space other than SHOP
     * routes to the club. With a language but no login, it routes to the shop. With no language it
     * returns null, so there is no navigation.
     */
    private fun resolveDefaultRoute(appState: AppState): NavigationCommand? {
        return if (!appState.selectedLanguage.isEmpty() && appState.isUserLoggedIn) {
            when (appState.lastVisitedSpace) {
                AppSpace.SHOP -> NavigateToShop()
                else -> NavigateToClub()
            }
        } else if (!appState.selectedLanguage.isEmpty()) {
            NavigateToShop()
        } else {
            null
        }
    }

    override fun createUseCaseSingle(param: Pair<AppState, Deeplink2?>): Single<Optional<NavigationCommand?>> {
        val (appState, deeplink) = param
        // A deeplink takes precedence. The default route is used only when there is no deeplink or
        // it resolves to null.
        val navigationCommand = deeplink?.let { resolveDeeplink(appState, it) } ?: resolveDefaultRoute(appState)
        // Wrapped in Optional because a Single cannot emit null.
        return Optional<NavigationCommand?>(navigationCommand).toSingle()
    }
}
