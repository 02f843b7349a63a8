package de.draveria.domain.cart

import de.draveria.domain.entities.cart.Cart
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase

import io.reactivex.Single

/**
 * Forwards its String parameter (the SKU) unchanged to cartRepository.removeFromCart and emits
 * whatever Cart that Single yields.
 */
class RemoveProductFromCartUseCase(
    schedulersProvider: SchedulersProvider,
    private val cartRepository: CartRepository
) : SingleUseCase<String, Cart>(schedulersProvider) {

    override fun createUseCaseSingle(param: String): Single<Cart> = cartRepository.removeFromCart(param)

}
