package cartcore

import app.cart.CartRepository
import app.core.mvi.TransformerFactory
import app.cartmodel.CartInfo
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

/**
 * Written as missing (CartStore is its caller), over the cart repository the program's graph holds
 * (app.cart.CartRepository, as its siblings in app.cart): renews the cart's reservation (loadCartInfo is the
 * renew call). The tree's de.draveria.domain.cart twin runs over another repository that nothing implements.
 */
class RenewCartUseCase(
    schedulersProvider: TransformerFactory,
    private val cartRepository: CartRepository
) : NoParamSingleUseCase<CartInfo>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<CartInfo> =
        cartRepository.loadCartInfo()
}
