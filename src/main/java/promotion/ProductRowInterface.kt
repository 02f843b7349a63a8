/*
 * Callbacks for product and promotion rows, extending BaseView. Every method has an empty default
 * body, so implementers override only the events they handle. When no values are given,
 * onProductClick uses the Default slider type and position -1.
 */
package promotion

import android.view.View
import app.catalog.IdsPromotion
import app.catalog.Product2 as Product
import app.content.BaseView

interface ProductRowInterface : BaseView {
    fun onProductClick(
        product: Product,
        viewHolder: View,
        pdpSliderType: PdpSliderType = PdpSliderType.Default,
        position: Int = -1
    ) {
        // noop
    }

    fun onIdsPromotionClick(idsPromotion: IdsPromotion) {
        // noop
    }

    fun onPromotionSelected(promotionName: String?) {
        // noop
    }

    fun onLinkClick(url: String) {
        // noop
    }

    fun onUrlOpened(url: String) {
        // noop
    }
}
