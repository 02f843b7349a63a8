/*
 * Invoking this clears the bundle cart through clearBundle and returns that Result.
 */
package de.draveria.android.dragonfly.application.cart

import bundle.BundleCart

class FetchCartCountUseCase(private val repository: BundleCart) {
    suspend operator fun invoke(): Result<Unit> {
        return repository.clearBundle()
    }
}
