/*
 * Same shape as GetLooksWishlistForLookSlugUseCase, but for the given look slug it calls
 * fetchWishlistForLook rather than getWishlistSlugsForLook.
 */
package looks.wishlist

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class GetLooksWishlistForLookUseCase constructor(
    schedulersProvider: TransformerFactory,
    private val lookWishlistRepository: LooksWishlistRepository,
) : SingleUseCase<String, List<String>>(schedulersProvider) {

    /**
     * The repository Single is returned unchanged.
     */
    override fun createUseCaseSingle(param: String): Single<List<String>> =
        lookWishlistRepository.fetchWishlistForLook(param)
}
