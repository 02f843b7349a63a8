/*
 * Maps each star variant that Rating draws to its drawable resource.
 */
package de.draveria.bea.components.listitem

import androidx.annotation.DrawableRes
import resources.R

enum class StarType(@DrawableRes val resourceId: Int) {
    FULL_STAR(R.drawable.star_full),
    HALF_STAR(R.drawable.star_half),
    EMPTY_STAR(R.drawable.star_empty),
}
