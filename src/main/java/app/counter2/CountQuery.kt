/*
 * Exposes the repository's observed state as a StateFlow of Int, passing the call straight to
 * BundleCart.
 */
package app.counter2

import bundle.BundleCart
import kotlinx.coroutines.flow.StateFlow

class CountQuery constructor(
    private val repository: BundleCart,
) {

    fun observeCount(): StateFlow<Int> {
        return repository.observeState()
    }

}
