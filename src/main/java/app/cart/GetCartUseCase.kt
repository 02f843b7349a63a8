/*
 * Fetches the whole cart without parameters by returning CartRepository.cart directly as a
 * NoParamSingleUseCase. The TransformerFactory is passed only to the base class.
 */
package app.cart

import app.core.mvi.TransformerFactory
import de.draveria.domain.entities.cart.Cart
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single as r_2

class GetCartUseCase(
    schedulersProvider: TransformerFactory,
    private val cartRepository: CartRepository
) :
    NoParamSingleUseCase<Cart>(schedulersProvider) {

    override fun createUseCaseSingle(): r_2<Cart> {
        return cartRepository.cart()
    }

}
