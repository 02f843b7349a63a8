package cartcore

import app.cart.CartRepository
import app.core.mvi.TransformerFactory
import de.draveria.domain.entities.cart.Cart
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

/**
 * Written as missing (CartStore is its caller), over the cart repository the program's graph holds
 * (app.cart.CartRepository, as its siblings in app.cart): removes the item with this SKU. The tree's
 * de.draveria.domain.cart twin runs over another repository that nothing implements.
 */
class RemoveProductFromCartUseCase(
    schedulersProvider: TransformerFactory,
    private val cartRepository: CartRepository
) : SingleUseCase<String, Cart>(schedulersProvider) {

    override fun createUseCaseSingle(param: String): Single<Cart> =
        cartRepository.removeFromCart(param)
}
