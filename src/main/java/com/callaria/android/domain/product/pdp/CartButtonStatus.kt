/*
 * Four states for the add-to-cart button on the product page.
 */
package com.callaria.android.domain.product.pdp

enum class CartButtonStatus {
    UNAVAILABLE, AVAILABLE, PROCESSING, SUCCESS
}
