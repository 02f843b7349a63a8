/*
 * Fetches the cart through the repository, passing the Boolean parameter straight through as the
 * restoreCart flag of fetchCart and emitting the resulting Cart.
 */
package app.cart

import app.core.mvi.TransformerFactory
import de.draveria.domain.entities.cart.Cart
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class GetCartUseCase(schedulersProvider: TransformerFactory, private val cartRepository: CartRepository) :
    SingleUseCase<Boolean, Cart>(schedulersProvider) {

    override fun createUseCaseSingle(param: Boolean): Single<Cart> =
        cartRepository.fetchCart(param)
}
