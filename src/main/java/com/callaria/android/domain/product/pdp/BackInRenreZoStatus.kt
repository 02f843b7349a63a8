/*
 * Four states a product page can show for back-in-stock style subscription.
 */
package com.callaria.android.domain.product.pdp

enum class BackInRenreZoStatus {
    UNAVAILABLE,
    AVAILABLE,
    PROCESSING,
    SUBSCRIBED
}
