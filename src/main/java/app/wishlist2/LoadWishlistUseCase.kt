/*
 * Use case that loads the wishlist as a list of SKUs. Its Boolean parameter picks the repository
 * source: refreshWishlist when it is true, getWishlist when it is false.
 */
package app.wishlist2

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class LoadWishlistUseCase(
    schedulersProvider: TransformerFactory,
    private val wishlistRepository: WishlistRepository
) : SingleUseCase<Boolean, List<String>>(schedulersProvider) {

    override fun createUseCaseSingle(param: Boolean): Single<List<String>> {
        return loadWishlist(param)
    }

    private fun loadWishlist(
        clearCache: Boolean
    ): Single<List<String>> {
        // True selects refreshWishlist and false selects getWishlist; no other work is done here.
        return if (clearCache) {
            wishlistRepository.refreshWishlist()
        } else {
            wishlistRepository.getWishlist()
        }
    }
}
