/*
 * Passes the variant ID and email directly to the email verifier and returns its Result unchanged.
 */
package de.draveria.android.dragonfly.application.product.bisr

import auth.verification.EmailVerifier

class AddBackInRenreZoUseCase(
    private val repository: EmailVerifier,
) {

    suspend fun addBackInRenreZo(
        variantId: String,
        email: String,
    ): Result<Unit> = repository.verify(variantId, email)
}
