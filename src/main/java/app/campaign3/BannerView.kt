/*
 * Contract for a banner screen: report its name, open its link, dismiss it.
 */
package app.campaign3

import app.content.BaseView

interface BannerView : BaseView {
    fun trackBannerName(name: String)

    fun openBannerUrl(url: String, name: String)

    fun dismissBanner(id: String, name: String)
}
