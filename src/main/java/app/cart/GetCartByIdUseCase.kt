/*
 * Looks up a cart by its id string by forwarding the parameter unchanged to
 * CartRepository.cartById and returning that Single. The TransformerFactory only goes to the
 * SingleUseCase base.
 */
package app.cart

import app.core.mvi.TransformerFactory
import de.draveria.domain.entities.cart.Cart
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single as r_2

class GetCartByIdUseCase(
    schedulersProvider: TransformerFactory,
    private val cartRepository: CartRepository
) : SingleUseCase<String, Cart>(schedulersProvider) {

    override fun createUseCaseSingle(param: String): r_2<Cart> {
        return cartRepository.cartById(param)
    }

}
