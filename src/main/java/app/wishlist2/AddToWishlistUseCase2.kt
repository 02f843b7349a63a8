/*
 * Use case that adds one SKU to the wishlist by returning the repository's Completable. The
 * schedulers provider is only handed to the ParamCompletableUseCase base.
 */
package app.wishlist2

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import io.reactivex.rxjava3.core.Completable

class AddToWishlistUseCase2(
    schedulersProvider: TransformerFactory,
    private val wishlistRepository: WishlistRepository
) : ParamCompletableUseCase<String>(schedulersProvider) {

    override fun createUseCaseCompletable(param: String): Completable {
        return wishlistRepository.addToWishlist(param)
    }
}
