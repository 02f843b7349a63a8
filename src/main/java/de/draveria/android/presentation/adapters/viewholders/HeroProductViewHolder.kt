/*
 * Adds nothing to ProductViewHolder. It passes its arguments straight through, giving hero
 * products a distinct holder type.
 */
package de.draveria.android.presentation.adapters.viewholders

import android.view.View
import android.widget.ImageView
import de.draveria.android.campaign.GridItemInterface

class HeroProductViewHolder(
    rootLayout: View,
    productImage: ImageView,
    gridItemInterface: GridItemInterface
) : ProductViewHolder(rootLayout, productImage, gridItemInterface)
