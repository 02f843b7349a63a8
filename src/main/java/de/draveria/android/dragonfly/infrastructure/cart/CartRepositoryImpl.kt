/*
 * Adds a main product, plus an optional bundle product, to the remote cart through ProductApi, and
 * keeps the resulting cart count in one MutableStateFlow. addBundle and clearBundle each read a
 * CartCount from the response. They write its count into that flow only when the call succeeds and
 * has a body. Otherwise they return a failed Result holding an HttpException with the status code,
 * or the caught exception. setQuantity writes the flow directly, and observeState hands out that
 * same mutable flow, so any holder can read or overwrite the count.
 */
package de.draveria.android.dragonfly.infrastructure.cart

import shop.network.api.ProductApi
import bundle.BundleCart
import de.draveria.android.dragonfly.domain.entities.cart.AddToCartItem
import de.draveria.android.dragonfly.domain.entities.cart.CartCount
import de.draveria.android.dragonfly.domain.entities.product.SelectedBundleProduct
import de.draveria.android.dragonfly.infrastructure.network.HttpException
import retrofit2.Response
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Repository for cart data interactions.
 */
class CartRepositoryImpl(private val apiInterface: ProductApi) : BundleCart {

    /**
     * Starts at 0 until a successful call or setQuantity writes a count; writing a value equal to
     * the current one emits nothing to collectors.
     */
    private val cartCount: MutableStateFlow<Int> = MutableStateFlow(0)

    override suspend fun addBundle(
        mainProductVariantId: String,
        selectedBundleProduct: SelectedBundleProduct?
    ): Result<Unit> {
        return try {
            val products = mutableListOf<AddToCartItem>()
            products += AddToCartItem(
                variantId = mainProductVariantId,
                quantity = 1
            )
            // The bundle product is added only if one is selected and its isProduct flag is true,
            // so a null selection sends a one-item list.
            selectedBundleProduct
                ?.takeIf { it.bundleProduct.isProduct }
                ?.let {
                    products += AddToCartItem(
                        variantId = it.bundleProduct.variantId,
                        quantity = it.quantity
                    )
                }
            val response: Response<CartCount> = apiInterface.addToCart(products)
            val body: CartCount? = response.body()
            if (response.isSuccessful() && body != null) {
                observeState().value = body.count
                Result.success(Unit)
            } else {
                Result.failure(HttpException(response.code()))
            }
        } catch (ex: Exception) {
            Timber.e("Add to cart error: ${ex.message}")
            Result.failure(ex)
        }
    }

    override suspend fun clearBundle(): Result<Unit> {
        return try {
            val response: Response<CartCount> = apiInterface.getCartCount()
            val body: CartCount? = response.body()
            if (response.isSuccessful() && body != null) {
                observeState().value = body.count
                Result.success(Unit)
            } else {
                Result.failure(HttpException(response.code()))
            }
        } catch (ex: Exception) {
            Timber.e("Fetch cart count error: ${ex.message}")
            Result.failure(ex)
        }
    }

    override fun setQuantity(value: Int) {
        observeState().value = value
    }

    override fun observeState(): MutableStateFlow<Int> = cartCount
}
