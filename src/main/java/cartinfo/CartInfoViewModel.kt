/*
 * Loads the cart info for the chosen space and turns its remaining seconds into a countdown of
 * tick actions. loadUrl dispatches GetCartInfo without clearing the cache. handleAction answers
 * that by running GetCartInfoUseCase, whose result comes back as CartInfoRefreshed and starts the
 * timer.
 */
package cartinfo

import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.logError
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The cart tab's cart info: loads it for the current space and counts its reservation timer down.
 */
class CartInfoViewModel(
    private val reducer: CartInfoReducer,
    private val getCartInfoUseCase: GetCartInfoUseCase,
    private val cartInfoTimerUseCase: CartInfoTimerUseCase
) : ActionViewModel<CartInfoViewState, CartInfoAction>() {

    /**
     * Stays SHOP until setAppSpace is called; loadUrl reads it at dispatch time, so another space
     * needs setAppSpace first.
     */
    private var appSpace: AppSpace = AppSpace.SHOP

    private var timer: Disposable? = null

    fun setAppSpace(appSpace: AppSpace) {
        this.appSpace = appSpace
    }

    override fun getReducer(): CartInfoReducer = reducer

    override fun createInitialState(): CartInfoViewState = CartInfoViewState()

    override fun loadUrl(url: String) {
        dispatch(GetCartInfo(false, appSpace))
    }

    override fun handleAction(currentState: CartInfoViewState, action: CartInfoAction) {
        when (action) {
            is GetCartInfo -> loadCartInfo(action.clearCache, action.appSpace)
            is CartInfoRefreshed -> startTimer(action.cartInfo.secondsLeft)
            else -> Unit
        }
    }

    private fun loadCartInfo(clearCache: Boolean, appSpace: AppSpace) {
        addDisposable(
            getCartInfoUseCase.execute(GetCartInfoUseCaseParam(clearCache, appSpace))
                .subscribe({ dispatch(CartInfoRefreshed(it)) }, Throwable::logError)
        )
    }

    private fun startTimer(secondsLeft: Int?) {
        // A new cart info replaces the countdown of the previous one.
        timer?.dispose()
        // A null or zero count starts no timer, though the old one is still disposed.
        if (secondsLeft != null && secondsLeft > 0) {
            // Each emitted value is taken from the starting seconds: with 30 left, a value of 5
            // dispatches CartInfoTimerTick(25).
            timer = cartInfoTimerUseCase.execute(secondsLeft)
                .subscribe({ dispatch(CartInfoTimerTick(secondsLeft - it.toInt())) }, Throwable::logError)
                .also { addDisposable(it) }
        }
    }
}
