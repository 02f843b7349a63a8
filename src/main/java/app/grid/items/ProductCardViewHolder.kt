/*
 * Adds no behavior: every constructor argument goes unchanged to ProductViewHolder, which does all
 * binding of the views.
 */
package app.grid.items

import android.view.View
import android.widget.ImageView
import app.sharing.LoginPromptState
import ui.listing.GridItemListener2
class ProductCardViewHolder(
    rootLayout: View,
    productImage: ImageView,
    gridItemInterface: GridItemListener2,
    timeMachine: LoginPromptState,
    isEnrichedOmnibusClubEnabled: Boolean
) : ProductViewHolder(
    rootLayout,
    productImage,
    gridItemInterface,
    timeMachine,
    isEnrichedOmnibusClubEnabled
)
