package ui.listing

import android.view.View
import android.widget.ImageView
import de.draveria.domain.entities.campaign.GridItem
import de.draveria.domain.entities.campaign.ci.Deeplink

/**
 * Screen callbacks for the grid; showError and showMessage take a nullable title and copy.
 */
interface GridItemListener2 {
    fun onRetry()
    fun onRefresh2()
    fun onBack()
    fun showLoading()
    fun hideLoading()
    fun showError(title: String?, copy: String?)
    fun showMessage(title: String?, copy: String?)
    fun onGridItemClicked(
        item: GridItem,
        image: ImageView,
        name: View,
        background: View
    )
    fun openUrl(url: String?)
    fun showDeeplinkDialog(title: String?, copy: String?, deeplink: Deeplink?)
}
