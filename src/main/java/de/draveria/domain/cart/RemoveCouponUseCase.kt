/*
 * Use case with no input that removes the applied coupon through the repository and emits the
 * updated full Cart.
 */
package de.draveria.domain.cart

import de.draveria.domain.entities.cart.Cart
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase
import io.reactivex.Single

class RemoveCouponUseCase(
    schedulersProvider: SchedulersProvider,
    private val cartRepository: CartRepository
) : SingleUnitUseCase<Cart>(schedulersProvider) {
    override fun createUseCaseSingle(): Single<Cart> = cartRepository.removeCoupon()
}
