/*
 * Wraps LooksWishlistRepository.getWishlistSlugsForLook as a SingleUseCase that takes a look slug
 * and emits a list of strings; the TransformerFactory is only handed to the base class.
 */
package looks.wishlist

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class GetLooksWishlistForLookSlugUseCase(
    schedulersProvider: TransformerFactory,
    private val looksWishlistRepository: LooksWishlistRepository,
) : SingleUseCase<String, List<String>>(schedulersProvider) {

    /**
     * Returns the repository Single as is, so its value and errors pass straight through.
     */
    override fun createUseCaseSingle(param: String): Single<List<String>> =
        looksWishlistRepository.getWishlistSlugsForLook(param)
}
