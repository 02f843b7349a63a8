/*
 * Callback contract for a campaign grid. Implementers handle taps on links and deeplinks together
 * with their titles, handle category selection, and bind a GridItem onto an image view plus left
 * and right views.
 */
package de.draveria.android.campaign

import android.view.View
import android.widget.ImageView
import de.draveria.domain.entities.campaign.GridItem
import de.draveria.domain.entities.campaign.ci.Deeplink

interface GridItemInterface {
    fun onLinkClicked(title: String, url: String)
    fun onDeeplinkClicked(title: String, url: String, deeplink: Deeplink)
    fun bindItem(item: GridItem, imageView: ImageView, leftView: View, rightView: View)
    fun onCategorySelected(categoryId: String)
}
