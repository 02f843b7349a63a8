/*
 * Dismisses a header bar banner: it logs an analytics call with the banner name, then runs the
 * dismiss use case and registers the subscription through addDisposable. The state is one
 * BannerViewState created at construction.
 */
package de.draveria.android.banner

import de.draveria.domain.analytics.Analytics
import de.draveria.domain.banner.BannerViewState
import de.draveria.domain.banner.DismissHeaderBarBannerUseCase
import de.draveria.shared.base.BaseViewModel

class BannerViewModel(
    private val dismissHeaderBarBannerUseCase: DismissHeaderBarBannerUseCase,
    private val analytics: Analytics
) : BaseViewModel<BannerViewState>() {

    private val viewState: BannerViewState = BannerViewState()
    override val state: BannerViewState
        get() = viewState

    override fun handleUrl(url: String) {}

    fun dismissBanner(bannerId: String, bannerName: String) {
        analytics.trackZoomIn(bannerName)
        // The empty error consumer keeps a failed dismissal from reaching RxJava's global error
        // handler.
        addDisposable(
            dismissHeaderBarBannerUseCase
                .execute(bannerId)
                .subscribe(
                    {
                        // Banner successfully dismissed
                    },
                    {
                        // Banner failed to be dismissed
                    }
                )
        )
    }
}
