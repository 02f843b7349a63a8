/*
 * Two-value enum telling apart the details and list looks pages.
 */
package com.callaria.android.domain.look.wishlist

enum class LooksPage {
    DETAILS,
    LIST
}
