/*
 * Writes a new count by handing it straight to BundleCart.setQuantity, with no checks here.
 */
package app.counter2

import bundle.BundleCart

class CountUpdater constructor(
    private val repository: BundleCart,
) {

    fun updateCount(value: Int) {
        repository.setQuantity(value)
    }

}
