/*
 * Contract for a bundle cart: suspending add and clear report success or failure through Result,
 * and an integer state is observable as a StateFlow.
 */
package bundle

import de.draveria.android.dragonfly.domain.entities.product.SelectedBundleProduct
import kotlinx.coroutines.flow.StateFlow

interface BundleCart {

    suspend fun addBundle(
        mainProductVariantId: String,
        selectedBundleProduct: SelectedBundleProduct?
    ): Result<Unit>

    suspend fun clearBundle(): Result<Unit>

    fun setQuantity(value: Int)

    fun observeState(): StateFlow<Int>

}
