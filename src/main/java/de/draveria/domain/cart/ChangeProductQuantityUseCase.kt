/*
 * Use case that changes one cart line's quantity and returns the updated Cart.
 */
package de.draveria.domain.cart

import de.draveria.domain.entities.cart.Cart
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase
import io.reactivex.Single

class ChangeProductQuantityUseCase(
    schedulersProvider: SchedulersProvider,
    private val cartRepository: CartRepository
) : SingleUseCase<Pair<String, Int>, Cart>(schedulersProvider) {
    /**
     * The pair is read as sku first and new quantity second, then forwarded unchanged to
     * changeQuantity.
     */
    override fun createUseCaseSingle(param: Pair<String, Int>): Single<Cart> =
        cartRepository.changeQuantity(param.first, param.second)
}
