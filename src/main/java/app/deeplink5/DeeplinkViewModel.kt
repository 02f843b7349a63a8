/*
 * Turns an incoming deeplink URL into a CountryMatch or CountryMismatch action. handleDeeplink
 * dispatches DeeplinkReceived, and handleAction routes that action to checkDeeplinkCountry, which
 * runs the country check and dispatches the result. The menu-items use case runs only when the
 * country matches. State starts as RedirectState.NoRedirect, and transitions go through the
 * injected reducer.
 */
package app.deeplink5

import app.menu.GetMenuItemsUseCase
import de.draveria.shared.base.ActionViewModel
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import app.redirect.CountryMatch
import app.redirect.CountryMismatch
import app.redirect.DeeplinkReceived
import app.redirect.IsUrlForSelectedCountryUseCase
import app.redirect.RedirectAction2 as RedirectAction
import app.redirect.RedirectReducer
import app.redirect.RedirectState

class DeeplinkViewModel(
    private val reducer: RedirectReducer,
    private val initBottomNavUseCase: GetMenuItemsUseCase,
    private val checkDeeplinkCountryMatchUseCase: IsUrlForSelectedCountryUseCase,
) : ActionViewModel<RedirectState, RedirectAction>() {

    override fun getReducer() = reducer

    override fun createInitialState(): RedirectState = RedirectState.NoRedirect

    override fun loadUrl(url: String) {
        // No-Op
    }

    override fun handleAction(state: RedirectState, action: RedirectAction) {
        when (action) {
            is DeeplinkReceived -> checkDeeplinkCountry(action.url)
            else -> {}
        }
    }

    fun handleDeeplink(deeplinkUrl: String) {
        dispatch(DeeplinkReceived(deeplinkUrl))
    }

    private fun checkDeeplinkCountry(url: String) {
        val disposable = checkDeeplinkCountryMatchUseCase.execute(url)
            .flatMap { isCountryMatch ->
                if (isCountryMatch) {
                    // On a match, CountryMatch waits until the menu use case has emitted; that use
                    // case's own value is dropped and the true flag is passed on.
                    initBottomNavUseCase.execute().map { isCountryMatch }
                } else {
                    Single.just(isCountryMatch)
                }
            }
            .subscribe(
                { if (it) dispatch(CountryMatch(url)) else dispatch(CountryMismatch(url)) },
                { Timber.e(it, "checkDeeplinkCountryMatchUseCase / initBottomNavUseCase - onError - should not happen") },
            )
        // Registers the subscription with the base class's disposables instead of leaving it
        // unreferenced.
        addDisposable(disposable)
    }
}
