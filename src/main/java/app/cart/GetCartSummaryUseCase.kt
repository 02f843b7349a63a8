/*
 * Fetches the cart summary without parameters by returning CartRepository.cartSummary directly as
 * a NoParamSingleUseCase. The TransformerFactory is passed only to the base class.
 */
package app.cart

import app.core.mvi.TransformerFactory
import cart.CartInfo
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single as r_2

class GetCartSummaryUseCase(
    schedulersProvider: TransformerFactory,
    private val cartRepository: CartRepository
) : NoParamSingleUseCase<CartInfo>(schedulersProvider) {

    override fun createUseCaseSingle(): r_2<CartInfo> {
        return cartRepository.cartSummary()
    }

}
