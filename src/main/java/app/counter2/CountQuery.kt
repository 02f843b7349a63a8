package app.counter2

import bundle.BundleCart
import kotlinx.coroutines.flow.StateFlow as h_2

/**
 * Read side of the count; CountUpdater writes through the same BundleCart.
 */
class CountQuery constructor(
    private val repository: BundleCart,
) {

    fun observeCount(): h_2<Int> {
        return repository.observeState()
    }

}
