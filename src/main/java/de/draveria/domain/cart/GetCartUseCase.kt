/*
 * Use case that loads the full Cart, passing its Boolean parameter to getCart as restore.
 */
package de.draveria.domain.cart

import de.draveria.domain.entities.cart.Cart
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase
import io.reactivex.Single

class GetCartUseCase(
    schedulersProvider: SchedulersProvider,
    private val cartRepository: CartRepository
) : SingleUseCase<Boolean, Cart>(schedulersProvider) {
    /**
     * restore is only forwarded here; this class adds no side effect of its own.
     */
    protected fun loadCart(restore: Boolean): Single<Cart> =
        cartRepository.getCart(restore)

    override fun createUseCaseSingle(param: Boolean): Single<Cart> =
        loadCart(param)
}
