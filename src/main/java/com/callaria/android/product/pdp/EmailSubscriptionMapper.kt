/*
 * Pairs each boolean emitted upstream with the email captured at construction, so both travel on
 * as one value.
 */
package com.callaria.android.product.pdp

import de.draveria.shared.domain.base.usecase.Optional
import io.reactivex.rxjava3.functions.Function

internal class EmailSubscriptionMapper(
    private val email: Optional<String>,
) : Function<Boolean, Pair<Boolean, Optional<String>>> {
    override fun apply(t: Boolean) = t to email
}
