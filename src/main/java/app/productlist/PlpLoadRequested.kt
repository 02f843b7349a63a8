/*
 * Request to load a listing from a URL. The reducer sets loading for it and empties the current
 * products.
 */
package app.productlist

import com.callaria.android.domain.navigation.RouterEvent

class PlpLoadRequested(
    val url: String,
    val query: String? = null,
    val filtersChanged: Boolean = false,
    val shouldMapCategoryFilters: Boolean = true,
    val plpOrigin: RouterEvent.ToPlp.PlpOrigin = RouterEvent.ToPlp.PlpOrigin.NONE
) : ProductListAction()
