/*
 * Provides the checkout URL as a use case with no parameter: SingleUnitUseCase receives the
 * schedulers provider, and this subclass only returns cartRepository's Single unchanged.
 */
package de.draveria.domain.checkout

import de.draveria.domain.cart.CartRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase
import io.reactivex.Single

class RequestCheckoutUseCase(
    schedulersProvider: SchedulersProvider,
    private val cartRepository: CartRepository
) : SingleUnitUseCase<String>(schedulersProvider) {
    override fun createUseCaseSingle(): Single<String> = cartRepository.getCheckoutUrl()
}
