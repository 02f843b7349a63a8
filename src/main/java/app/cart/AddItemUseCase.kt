/*
 * Wraps the repository's quantity update as a single-shot use case: the pair's first value is
 * passed as the SKU, the second as the quantity, and the updated Cart is emitted.
 */
package app.cart

import app.core.mvi.TransformerFactory
import de.draveria.domain.entities.cart.Cart
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class AddItemUseCase(
    schedulersProvider: TransformerFactory,
    private val cartRepository: CartRepository
) : SingleUseCase<Pair<String, Int>, Cart>(schedulersProvider) {

    override fun createUseCaseSingle(param: Pair<String, Int>): Single<Cart> {
        return cartRepository.updateQuantity(sku = param.first, quantity = param.second)
    }
}
