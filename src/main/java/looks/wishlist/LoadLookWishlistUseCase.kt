/*
 * Loads the whole wishlist as a list of slugs, using its Boolean parameter to choose between the
 * repository's fetched and cached lists.
 */
package looks.wishlist

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class LoadLookWishlistUseCase constructor(
    schedulersProvider: TransformerFactory,
    private val lookWishlistRepository: LooksWishlistRepository
) : SingleUseCase<Boolean, List<String>>(schedulersProvider) {

    /**
     * True calls fetchWishlist and false calls getCachedWishlist; for example, param false never
     * calls fetchWishlist.
     */
    protected fun loadWishlist(fetchFromNetwork: Boolean): Single<List<String>> =
        if (fetchFromNetwork) lookWishlistRepository.fetchWishlist()
        else lookWishlistRepository.getCachedWishlist()

    /**
     * Delegates to loadWishlist, so the Boolean param alone picks the source.
     */
    override fun createUseCaseSingle(param: Boolean): Single<List<String>> =
        loadWishlist(param)
}
