/*
 * Drives the cart info state with dispatched actions and a reducer. loadUrl stops any ticker, may
 * mark the notification dismissed and requests cart info. Fetched info sets time machine
 * visibility, may reset the dismissed flag and is dispatched as UpdateCartInfo. That starts a
 * once-per-second ticker dispatching TickCartInfo with the seconds left. The dismissed flag lives
 * in AppPreferences, so it outlasts this ViewModel.
 */
package de.draveria.android.cart

import de.draveria.android.domain.TimeMachine
import de.draveria.domain.cart.CartInfoAction
import de.draveria.domain.cart.CartInfoReducer
import de.draveria.domain.cart.CartInfoViewState
import de.draveria.domain.cart.DismissNotification
import de.draveria.domain.cart.GetCartInfo
import de.draveria.domain.cart.GetCartInfoUseCase
import de.draveria.domain.cart.ResetNotification
import de.draveria.domain.cart.StopTicker
import de.draveria.domain.cart.TickCartInfo
import de.draveria.domain.cart.UpdateCartInfo
import de.draveria.domain.entities.cart.CartInfo
import de.draveria.domain.preferences.AppPreferences
import de.draveria.shared.base.ActionViewModel as DispatcherViewModel
import de.draveria.shared.domain.base.SchedulersProvider

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

/**
 * timeMachine only receives the visibility flag from each successful fetch.
 */
class CartInfoViewModel(
    private val reducer: CartInfoReducer,
    private val getCartInfoUseCase: GetCartInfoUseCase,
    private val sharedPreferences: AppPreferences,
    private val schedulersProvider: SchedulersProvider,
    private val timeMachine: TimeMachine
) : DispatcherViewModel<CartInfoViewState, CartInfoAction>() {

    /**
     * createInitialState returns this same instance every time it is called.
     */
    private val viewState = CartInfoViewState()

    override fun getReducer(): CartInfoReducer {
        return reducer
    }

    override fun createInitialState(): CartInfoViewState {
        return viewState
    }

    override fun loadUrl(url: String) {
        dispatch(StopTicker)
        if (sharedPreferences.shouldDismissCartNotification()) {
            // dismiss the notification
            dispatch(DismissNotification)
        }
        // false is passed as clearCache, so a plain load does not ask the use case to clear its
        // cache.
        dispatch(GetCartInfo(false))
    }

    override fun handleAction(state: CartInfoViewState, action: CartInfoAction) {
        when (action) {
            is GetCartInfo -> getCartInfo(action.clearCache)
            is UpdateCartInfo -> {
                startTicker(action.cartInfo)
            }
            is StopTicker -> {
                onCleared()
            }
            is DismissNotification -> {
                // dismiss the notification
                sharedPreferences.setCartNotificationDismissed(true)
            }
            is ResetNotification -> {
                // update dismiss value
                sharedPreferences.setCartNotificationDismissed(false)
            }
        }
    }

    private fun getCartInfo(clearCache: Boolean) {
        // A failure reaches the empty error handler, so no action is dispatched and the previous
        // state stays.
        addDisposable(getCartInfoUseCase
            .execute(clearCache)
            .subscribe({
                // update time machine visibility
                timeMachine.setVisible(it.showTimeMachine)

                // reset dismiss value while more time is left than the notification time
                if (it.timerSecondsLeft > it.notificationTime) {
                    // can be done before ticker starts, because time is ever decreasing
                    dispatch(ResetNotification)
                }

                dispatch(UpdateCartInfo(it))
            }, {
            }))
    }

    private fun startTicker(cartInfo: CartInfo) {
        dispatch(StopTicker)

        // only start the ticker if there is a timestamp to work with
        if (cartInfo.expireTimestamp > 0) {
            // count down every second to zero inclusive
            addDisposable(Observable.intervalRange(0, cartInfo.timerSecondsLeft + 1L, 0, 1, TimeUnit.SECONDS)
                .observeOn(schedulersProvider.ui())
                .subscribe {
                    // With timerSecondsLeft 3 the range emits 0 to 3, the first at once, so the
                    // ticks carry 3, 2, 1 and 0 and then stop.
                    dispatch(TickCartInfo(cartInfo.timerSecondsLeft - it.toInt()))
                })
        }
    }

}
