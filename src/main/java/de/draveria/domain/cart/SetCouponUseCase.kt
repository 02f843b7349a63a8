/*
 * Passes its String parameter unchanged to cartRepository.setCoupon and emits the Cart that Single
 * yields.
 */
package de.draveria.domain.cart

import de.draveria.domain.entities.cart.Cart
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.SingleUseCase

import io.reactivex.Single

class SetCouponUseCase(
    schedulersProvider: SchedulersProvider,
    private val cartRepository: CartRepository
) : SingleUseCase<String, Cart>(schedulersProvider) {

    /**
     * No check happens here, so an empty or blank code reaches the repository.
     */
    override fun createUseCaseSingle(param: String): Single<Cart> = cartRepository.setCoupon(param)

}
