/*
 * Use case with no input that clears the cart through the repository. Unlike coupon or quantity
 * changes, it emits a CartInfo rather than a full Cart.
 */
package de.draveria.domain.cart

import de.draveria.domain.entities.cart.CartInfo
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase
import io.reactivex.Single

class ClearCartUseCase(
    schedulersProvider: SchedulersProvider,
    private val cartRepository: CartRepository
) : SingleUnitUseCase<CartInfo>(schedulersProvider) {
    override fun createUseCaseSingle(): Single<CartInfo> =
        cartRepository.clearCart()
}
