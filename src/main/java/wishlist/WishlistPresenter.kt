/*
 * Presenter for the looks wishlist: it turns wishlist actions into use-case calls and reports
 * results back as further actions through dispatch. An add first reads the login status. When the
 * user is logged in it calls the add use case; when not, it dispatches LoginPromptDismissed. A
 * successful add or remove is handled again in handleAction, which may send an analytics event and
 * then reloads the wishlist with the cache cleared. Every subscription is registered through
 * addDisposable.
 */
package wishlist

import app.analytics2.AnalyticsTracker
import com.callaria.android.domain.look.wishlist.LooksPage
import de.draveria.shared.base.ActionViewModel
import app.login.state.GetLoginStatusUseCase
import looks.wishlist.AddLookToWishlist
import looks.wishlist.AddLookToWishlistAfterLogin
import looks.wishlist.AddLookToWishlistSucceeded
import looks.wishlist.GetLooksWishlistForLookSlugUseCase
import looks.wishlist.GetLooksWishlistForLookUseCase
import looks.wishlist.LoadLookWishlistUseCase
import looks.wishlist.LoginPromptDismissed
import looks.wishlist.LooksWishlistReducer
import looks.wishlist.LooksWishlistViewState
import looks.wishlist.RefreshLookWishlist
import looks.wishlist.RemoveLookFromWishlist
import looks.wishlist.RemoveLookFromWishlistSucceeded
import looks.wishlist.ShowError
import looks.wishlist.WishlistAction
import looks.wishlist.WishlistLoaded

/**
 * The use-case fields are named differently from their types. The add and remove fields both take
 * a look slug, and the login status use case supplies isLoggedIn.
 */
class WishlistPresenter(
    private val analytics: AnalyticsTracker,
    private val getWishlistUseCase: LoadLookWishlistUseCase,
    private val addToWishlistUseCase: GetLooksWishlistForLookUseCase,
    private val removeFromWishlistUseCase: GetLooksWishlistForLookSlugUseCase,
    private val getUserInfoUseCase: GetLoginStatusUseCase,
    private val reducer: LooksWishlistReducer
) : ActionViewModel<LooksWishlistViewState, WishlistAction>() {
    override fun createInitialState() = initialState
    override fun getReducer() = reducer

    private val initialState: LooksWishlistViewState = LooksWishlistViewState()

    /**
     * On success the loaded list is dispatched as WishlistLoaded. On failure only the error's
     * localized message is dispatched, and the state loaded earlier is left as it was.
     */
    private fun loadWishlist(clearCache: Boolean) {
        addDisposable(
            getWishlistUseCase.execute(clearCache).subscribe(
                { wishlist -> dispatch(WishlistLoaded(wishlist)) },
                { error -> dispatch(ShowError(error.localizedMessage)) }
            )
        )
    }

    private fun addToWishlist(
        lookSlug: String,
        lookTrackingName: String,
        isLoggedIn: Boolean,
        looksPage: LooksPage?
    ) {
        // A call made while logged out never reaches the add use case.
        if (isLoggedIn) {
            addDisposable(
                addToWishlistUseCase.execute(lookSlug).subscribe(
                    {
                        dispatch(
                            AddLookToWishlistSucceeded(
                                lookSlug,
                                lookTrackingName,
                                looksPage
                            )
                        )
                    },
                    {
                        dispatch(ShowError(it.localizedMessage))
                        // After a failed add, the error is shown first and then a fresh load with
                        // a cleared cache is requested, so the view can drop an item it added too
                        // early.
                        dispatch(RefreshLookWishlist(true))
                    }
                )
            )
        } else {
            dispatch(LoginPromptDismissed)
        }
    }

    private fun removeFromWishlist(
        lookSlug: String,
        lookTrackingName: String
    ) {
        addDisposable(
            removeFromWishlistUseCase.execute(lookSlug).subscribe(
                {
                    dispatch(
                        RemoveLookFromWishlistSucceeded(
                            lookSlug,
                            lookTrackingName
                        )
                    )
                },
                {
                    dispatch(ShowError(it.localizedMessage))
                }
            )
        )
    }

    /**
     * Used for adds made after login; it passes no LooksPage, so the later success step sends no
     * analytics event.
     */
    private fun addLookToWishlist(lookSlug: String, lookTrackingName: String) {
        addToWishlistWithUserInfo(lookSlug, lookTrackingName)
    }

    private fun addToWishlistWithUserInfo(
        lookSlug: String,
        lookTrackingName: String,
        looksPage: LooksPage? = null
    ) {
        // Errors from the login check are shown as ShowError, and the add itself is never tried.
        addDisposable(
            getUserInfoUseCase.execute().subscribe(
                { userInfo ->
                    addToWishlist(
                        lookSlug,
                        lookTrackingName,
                        userInfo.isLoggedIn,
                        looksPage
                    )
                },
                { dispatch(ShowError(it.localizedMessage)) }
            )
        )
    }

    override fun handleAction(state: LooksWishlistViewState, action: WishlistAction) {
        when (action) {
            is AddLookToWishlist -> addToWishlistWithUserInfo(
                action.lookSlug,
                action.lookTrackingName,
                action.looksPage
            )
            is AddLookToWishlistAfterLogin -> addLookToWishlist(
                action.lookSlug,
                action.lookTrackingName
            )
            is RemoveLookFromWishlist -> removeFromWishlist(
                action.lookSlug,
                action.lookTrackingName
            )
            is AddLookToWishlistSucceeded -> {
                // The analytics event is sent only when a page is given. LIST is reported as
                // "Looks Listing Page" and DETAILS as "Looks Detail Page", together with the
                // look's tracking name.
                action.looksPage?.let {
                    analytics.trackLooksPageLook(
                        when (it) {
                            LooksPage.LIST -> "Looks Listing Page"
                            LooksPage.DETAILS -> "Looks Detail Page"
                        }, action.lookTrackingName
                    )
                }
                // The reload always clears the cache, so the list shows the item that was just
                // added.
                loadWishlist(true)
            }
            is RefreshLookWishlist -> loadWishlist(action.clearCache)
            is RemoveLookFromWishlistSucceeded -> {
                loadWishlist(true)
            }
        }
    }

    override fun loadUrl(url: String) {
        // Only an empty view state is changed. It receives an empty WishlistLoaded, and the url
        // itself is not used.
        if (isViewStateEmpty()) {
            dispatch(WishlistLoaded(emptyList()))
        }
    }
}
