/*
 * Posts the variant id and email through ProductApi.postBackInRenreZo and returns the outcome as a
 * Result: success for a 2xx response and failure otherwise, with thrown exceptions logged and
 * returned instead of propagated.
 */
package de.draveria.android.dragonfly.infrastructure.product.bisr

import shop.network.api.ProductApi
import de.draveria.android.dragonfly.domain.entities.bisr.BackInRenreZoBody
import de.draveria.android.dragonfly.infrastructure.network.HttpException
import logging.Logger
import auth.verification.EmailVerifier

class BackInRenreZoRepositoryImpl(
    private val apiInterface: ProductApi
) : EmailVerifier {

    override suspend fun verify(variantId: String, email: String): Result<Unit> = try {
        val response = apiInterface.postBackInRenreZo(
            BackInRenreZoBody(
                variantId = variantId,
                email = email
            )
        )
        if (response.isSuccessful) {
            Result.success(Unit)
        } else {
            // A non-2xx status, such as 404, becomes a failure that carries only the status code.
            // The response body is not read.
            Result.failure(
                HttpException(response.code())
            )
        }
    } catch (e: Exception) {
        Logger.error("Add bisr reminder error: ${e.message}")
        Result.failure(e)
    }
}
