/*
 * Turns a load request into a dispatched action, runs the cookie details use case for it, and
 * feeds the result, or an empty list, back through dispatch to the injected reducer.
 */
package app.cookies

import app.cookies.details.CookieDetailsAction
import app.cookies.details.CookieDetailsLoaded
import app.cookies.details.CookieDetailsReducer
import app.cookies.details.CookieDetailsViewState
import app.cookies.details.GetCookieDetailsListUseCase
import app.cookies.details.LoadCookieDetails
import logging.Logger
import de.draveria.shared.base.ActionViewModel

class CookieDetailsViewModel2(
    private val reducer: CookieDetailsReducer,
    private val getCookieDetailsListUseCase: GetCookieDetailsListUseCase,
) : ActionViewModel<CookieDetailsViewState, CookieDetailsAction>() {

    override fun createInitialState(): CookieDetailsViewState = CookieDetailsViewState()

    override fun loadUrl(url: String) {
        // A load starts only while the view state is still empty, so repeated loadUrl calls after
        // the data has arrived do not fetch it again.
        if (isViewStateEmpty()) {
            dispatch(LoadCookieDetails)
        }
    }

    override fun handleAction(state: CookieDetailsViewState, action: CookieDetailsAction) {
        if (action is LoadCookieDetails) {
            loadCookieDetails()
        }
    }

    fun loadCookieDetails() {
        addDisposable(
            getCookieDetailsListUseCase.execute()
                .subscribe(
                    { cookieDetailsItems ->
                        dispatch(CookieDetailsLoaded(cookieDetailsItems))
                    },
                    { error ->
                        dispatch(CookieDetailsLoaded(emptyList()))
                        // On failure an empty list is dispatched first, so the reducer still
                        // receives a loaded action; the error is only logged and is not shown.
                        Logger.error(error, "Failed loading cookie details items")
                    },
                ),
        )
    }

    override fun getReducer(): CookieDetailsReducer = reducer
}
