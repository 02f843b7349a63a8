/*
 * Hosts the WishlistScreen composable in a fragment whose base class receives the
 * WishlistViewModel class.
 */
package de.draveria.android.dragonfly.ui.wishlist

import androidx.compose.runtime.Composable

class WishlistFragment : HiltWishlistFragment(WishlistViewModel::class) {
    @Composable
    override fun Content() {
        WishlistScreen()
    }
}
