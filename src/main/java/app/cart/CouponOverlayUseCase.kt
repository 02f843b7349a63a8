/*
 * Exposes the repository's coupon overlay info load as a parameterless single-shot use case that
 * emits CartInfo, handing the scheduler factory to its base class.
 */
package app.cart

import app.cartmodel.CartInfo
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import app.core.mvi.TransformerFactory
import io.reactivex.rxjava3.core.Single

class CouponOverlayUseCase(schedulersProvider: TransformerFactory, private val cartRepository: CartRepository) :
    NoParamSingleUseCase<CartInfo>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<CartInfo> {
        return cartRepository.loadCouponOverlayInfo()
    }
}
