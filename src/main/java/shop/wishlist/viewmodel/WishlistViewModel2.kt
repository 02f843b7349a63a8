/*
 * Runs the wishlist screen by turning actions into use-case subscriptions whose results come back
 * as new dispatched actions, which the injected reducer folds into WishlistViewState. Request
 * actions start the work: Refresh loads the list, the two add requests first check login status,
 * and a remove request runs its use case and then triggers a cache-clearing reload. Every
 * subscription is registered through addDisposable. Every failure is reported as a ShowError
 * action carrying the unwrapped exception's localized message. When an AddToWishlistAction or
 * RemoveFromWishlistAction reaches handleAction, secondFlag of applicationFlags is set to true.
 */
package shop.wishlist.viewmodel

import app.analytics2.AnalyticsTracker
import app.core.mvi.FlagPair
import app.core.mvi.unwrapCompositeException
import app.login.state.GetLoginStatusUseCase
import app.wishlist2.AddToWishlistAction
import app.wishlist2.AddToWishlistClicked
import app.wishlist2.AddToWishlistRequest
import app.wishlist2.AddToWishlistUseCase2
import app.wishlist2.GetWishlistForSkuUseCase
import app.wishlist2.LoadWishlistUseCase
import app.wishlist2.Refresh
import app.wishlist2.RemoveFromWishlistAction
import app.wishlist2.RemoveFromWishlistRequest
import app.wishlist2.ResetAction
import app.wishlist2.SetWishlistAction
import app.wishlist2.ShowError as ShowErrorAction
import app.wishlist2.WishlistAction
import app.wishlist2.WishlistReducer
import app.wishlist2.WishlistViewState
import de.draveria.shared.base.ActionViewModel

class WishlistViewModel2(
    private val getWishlistUseCase: LoadWishlistUseCase,
    private val addToWishlistUseCase: GetWishlistForSkuUseCase,
    private val removeFromWishlistUseCase: AddToWishlistUseCase2,
    private val getUserInfoUseCase: GetLoginStatusUseCase,
    private val analytics: AnalyticsTracker,
    private val reducer: WishlistReducer,
    private val applicationFlags: FlagPair,
) : ActionViewModel<WishlistViewState, WishlistAction>() {

    override fun getReducer(): WishlistReducer = reducer

    override fun createInitialState(): WishlistViewState {
        return initialState
    }

    private var isInitialized = false

    private val initialState: WishlistViewState = WishlistViewState()

    private fun onAddRequested(sku: String) {
        fetchUserInfoThenAdd(sku)
    }

    /**
     * Runs addToWishlistUseCase only for a logged-in user; otherwise it dispatches ResetAction and
     * makes no call.
     */
    private fun addToWishlistIfLoggedIn(sku: String, loggedIn: Boolean) {
        if (loggedIn) {
            addToWishlistUseCase.execute(sku)
                .subscribe(
                    {
                        // When this AddToWishlistAction reaches handleAction, secondFlag is set;
                        // SetWishlistAction then carries the value returned by the use case, and
                        // the SKU is tracked.
                        dispatch(AddToWishlistAction(sku))
                        dispatch(SetWishlistAction(it))
                        analytics.trackAddToWishlist(sku)
                    },
                    {
                        // The error is unwrapped before its localized message goes into ShowError,
                        // and the same handling recurs in every subscription here.
                        dispatch(ShowErrorAction(it.unwrapCompositeException().localizedMessage))
                    }
                ).also {
                    addDisposable(it)
                }
        } else {
            dispatch(ResetAction)
        }
    }

    /**
     * clearCache is passed straight to the load use case: loadUrl's Refresh uses Refresh's
     * default, while onRemoveSucceeded passes true.
     */
    private fun loadWishlist(clearCache: Boolean) {
        getWishlistUseCase.execute(clearCache)
            .subscribe(
                {
                    dispatch(SetWishlistAction(it))
                },
                {
                    dispatch(ShowErrorAction(it.unwrapCompositeException().localizedMessage))
                }
            ).also { addDisposable(it) }
    }

    private fun removeFromWishlist(sku: String) {
        removeFromWishlistUseCase.execute(sku)
            .subscribe(
                {
                    onRemoveSucceeded(sku)
                },
                {
                    dispatch(ShowErrorAction(it.unwrapCompositeException().localizedMessage))
                }
            ).also { addDisposable(it) }
    }

    /**
     * The SKU is removed from state first, and then Refresh(true) reloads the list with clearCache
     * set.
     */
    private fun onRemoveSucceeded(sku: String) {
        dispatch(RemoveFromWishlistAction(sku))
        dispatch(Refresh(true))
    }

    /**
     * Login status is fetched on every add, and a failure to fetch it reports an error and skips
     * the add.
     */
    private fun fetchUserInfoThenAdd(sku: String) {
        getUserInfoUseCase.execute()
            .subscribe(
                {
                    addToWishlistIfLoggedIn(sku, it.isLoggedIn)
                },
                {
                    dispatch(ShowErrorAction(it.unwrapCompositeException().localizedMessage))
                }
            ).also { addDisposable(it) }
    }

    override fun shouldCheckEquality(): Boolean = isInitialized

    override fun handleAction(state: WishlistViewState, action: WishlistAction) {
        when (action) {
            is Refresh -> {
                loadWishlist(action.clearCache)
            }
            is AddToWishlistRequest -> {
                // Both add actions end in the same login check; AddToWishlistClicked only goes
                // through onAddRequested first.
                fetchUserInfoThenAdd(action.sku)
            }
            is AddToWishlistClicked -> {
                onAddRequested(action.sku)
            }
            is RemoveFromWishlistRequest -> {
                removeFromWishlist(action.sku)
            }
            is AddToWishlistAction,
            is RemoveFromWishlistAction -> {
                // Both finished add and remove actions set secondFlag; other action types fall
                // through to Unit and do nothing here.
                applicationFlags.secondFlag.set(true)
            }
            else -> Unit
        }
    }

    override fun loadUrl(url: String) {
        // Only when nothing is shown yet, an empty list is set first, then a load runs with
        // Refresh's default clearCache.
        if (isViewStateEmpty()) {
            dispatch(SetWishlistAction(emptyList()))
            dispatch(Refresh())
        }
    }
}
