/*
 * Takes no parameter and emits the CartInfo that cartRepository.getCachedCartInfo yields, passing
 * the SchedulersProvider on to its SingleUnitUseCase base.
 */
package de.draveria.domain.cart

import de.draveria.domain.entities.cart.CartInfo
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase

import io.reactivex.Single

class RenewCartUseCase(
    schedulersProvider: SchedulersProvider,
    private val cartRepository: CartRepository
) : SingleUnitUseCase<CartInfo>(schedulersProvider) {

    /**
     * The repository Single is returned as is, with no mapping or error handling.
     */
    override fun createUseCaseSingle(): Single<CartInfo> = cartRepository.getCachedCartInfo()
}
