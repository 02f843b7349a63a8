/*
 * Loads cart info from one of three sources, chosen on each call. The merged-cart flag takes
 * precedence over the app space. SHOP uses the cart repository, and any other space uses the cart
 * info repository. In each case clearCache picks which method is called.
 */
package cartinfo

import javax.inject.Provider
import app.cart2.CartRepository
import app.cartmodel.CartInfo
import app.core.mvi.TransformerFactory
import repository.UserRepository
import de.draveria.shared.domain.base.usecase.SingleUseCase
import de.draveria.shared.domain.space.AppSpace
import io.reactivex.rxjava3.core.Single

class GetCartInfoUseCase(
    schedulersProvider: TransformerFactory,
    private val cartInfoRepository: CartInfoRepository,
    private val cartRepository: CartRepository,
    private val userRepository: UserRepository,
    private val isMergedCart: Provider<Boolean>
) : SingleUseCase<GetCartInfoUseCaseParam, CartInfo>(schedulersProvider) {

    override fun createUseCaseSingle(param: GetCartInfoUseCaseParam): Single<CartInfo> = when {
        // isMergedCart is read on every call, so a changed value applies to the next load.
        isMergedCart.get() -> loadMergedCartInfo(param.clearCache)
        param.appSpace == AppSpace.SHOP -> loadShopCartInfo(param.clearCache)
        else -> loadCartInfo(param.clearCache)
    }

    private fun loadCartInfo(clearCache: Boolean): Single<CartInfo> {
        // Logged-out users get a fixed CartInfo built in place, without calling any repository.
        return if (userRepository.isLoggedIn()) {
            if (clearCache) cartInfoRepository.fetchCartInfoAfterClear() else cartInfoRepository.fetchCartInfo()
        } else {
            Single.just(CartInfo(0, 0L, 0, 0, false, null))
        }
    }

    private fun loadMergedCartInfo(clearCache: Boolean): Single<CartInfo> {
        return if (clearCache) cartRepository.getCart() else cartRepository.loadCart()
    }

    private fun loadShopCartInfo(clearCache: Boolean): Single<CartInfo> {
        return if (clearCache) cartRepository.refreshCartCount() else cartRepository.clearCart()
    }
}
