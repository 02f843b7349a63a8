/*
 * Adds an item to the cart by passing the parameter straight to the repository and returning its
 * String result as a Single. The base use case receives the scheduler factory.
 */
package app.zenvalin

import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single
import app.cart2.AddToCartParam
import app.cart2.CartRepository
import app.core.mvi.TransformerFactory

class AddToCartUseCase2(
    schedulersProvider: TransformerFactory,
    private val cartRepository: CartRepository
) : SingleUseCase<AddToCartParam,String >(schedulersProvider) {
    override fun createUseCaseSingle(param: AddToCartParam): Single<String> {
        return cartRepository.addToCart(param)
    }
}
