package app.cookies.details

import app.core.mvi.Reducer
import javax.inject.Inject

/**
 * A loaded list replaces the shown one; a load request keeps it.
 */
class CookieDetailsReducer @Inject constructor() : Reducer<CookieDetailsViewState, CookieDetailsAction> {

    override fun reduce(state: CookieDetailsViewState, action: CookieDetailsAction): CookieDetailsViewState =
        when (action) {
            is CookieDetailsLoaded -> state.copy(cookieDetails = action.cookieDetails)
            LoadCookieDetails -> state
        }
}
