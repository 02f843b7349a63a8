package checkout

import app.cart.CartRepository
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

/**
 * Written as missing (CartStore is its caller), over the cart repository the program's graph holds
 * (app.cart.CartRepository, as its siblings in app.cart): the checkout URL. The tree's
 * de.draveria.domain.checkout twin runs over another repository that nothing implements.
 */
class RequestCheckoutUseCase(
    schedulersProvider: TransformerFactory,
    private val cartRepository: CartRepository
) : NoParamSingleUseCase<String>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<String> =
        cartRepository.loadCheckoutUrl()
}
