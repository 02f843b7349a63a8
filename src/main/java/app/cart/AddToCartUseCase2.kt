/*
 * Adapts CartRepository.addToCart to the SingleUseCase contract by passing the AddToCartParameter
 * through unchanged and returning the repository's Single of CartInfo. The TransformerFactory is
 * only handed to the base class.
 */
package app.cart

import app.core.mvi.TransformerFactory
import app.cartmodel.CartInfo
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class AddToCartUseCase2(
    schedulersProvider: TransformerFactory,
    private val cartRepository: CartRepository
) : SingleUseCase<AddToCartParameter, CartInfo>(schedulersProvider) {

    override fun createUseCaseSingle(param: AddToCartParameter): Single<CartInfo> {
        return cartRepository.addToCart(param)
    }

}
