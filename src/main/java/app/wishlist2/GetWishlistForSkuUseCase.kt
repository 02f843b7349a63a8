/*
 * Use case that forwards a SKU to WishlistRepository.getWishlistForSku and returns its list of
 * strings unchanged. The schedulers provider is passed to the SingleUseCase base.
 */
package app.wishlist2

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class GetWishlistForSkuUseCase(
    schedulersProvider: TransformerFactory,
    private val wishlistRepository: WishlistRepository
) : SingleUseCase<String, List<String>>(schedulersProvider) {

    override fun createUseCaseSingle(param: String): Single<List<String>> {
        return wishlistRepository.getWishlistForSku(param)
    }
}
