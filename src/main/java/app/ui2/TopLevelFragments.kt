/*
 * Extension functions that report whether a fragment, or a fragment class, is one of five
 * top-level screens. The comparison uses exact class equality, so subclasses of those fragments do
 * not count as top-level.
 */
package app.ui2

import androidx.fragment.app.Fragment
import de.draveria.android.dragonfly.ui.cart.CartFragment
import de.draveria.android.dragonfly.ui.cop.ClubFragment
import de.draveria.android.dragonfly.ui.home.HomeFragment
import de.draveria.android.dragonfly.ui.search.menu.SearchMenuFragment
import de.draveria.android.dragonfly.ui.wishlist.WishlistFragment
import kotlin.reflect.KClass

fun KClass<out Fragment>.isTopLevelFragmentClass() =
    this == HomeFragment::class ||
        this == SearchMenuFragment::class ||
        this == ClubFragment::class ||
        this == WishlistFragment::class ||
        this == CartFragment::class

fun Fragment.isTopLevelFragment() = this::class.isTopLevelFragmentClass()
