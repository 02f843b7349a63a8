/*
 * Loads cart info and pushes its totalItems to the router as the cart count.
 */
package de.draveria.domain.cart

import de.draveria.domain.entities.cart.CartInfo
import de.draveria.domain.home.CallaRiaRouter
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase
import io.reactivex.Single

class GetCartInfoUseCase(
    schedulersProvider: SchedulersProvider,
    private val cartRepository: CartRepository,
    private val callaRiaRouter: CallaRiaRouter
) : SingleUseCase<Boolean, CartInfo>(schedulersProvider) {
    /**
     * A clearCache value of true goes to fetchCartInfo and false goes to getCartInfo. Either way,
     * the count is set only on success, so a failed load leaves the router count untouched.
     */
    protected fun loadCartInfo(clearCache: Boolean): Single<CartInfo> =
        if (clearCache) {
            cartRepository.fetchCartInfo()
        } else {
            cartRepository.getCartInfo()
        }.doOnSuccess { cartInfo -> callaRiaRouter.setCartCount(cartInfo.totalItems) }

    override fun createUseCaseSingle(param: Boolean): Single<CartInfo> =
        loadCartInfo(param)
}
