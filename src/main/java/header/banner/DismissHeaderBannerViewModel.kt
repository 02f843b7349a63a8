/*
 * Dismisses a header banner by id through a completable use case, after reporting the banner name
 * to analytics. The subscription is handed to addDisposable, and both the success and error
 * outcomes are dropped. The view state is one fixed BannerBinding.
 */
package header.banner

import banner.BannerBinding
import banner.BannerCompletableUseCase
import de.draveria.shared.base.BaseViewModel
import io.reactivex.rxjava3.functions.Consumer
import app.tracking.AnalyticsTracker

class DismissHeaderBannerViewModel(
    private val dismissHeaderBarBannerUseCase: BannerCompletableUseCase,
    private val analytics: AnalyticsTracker,
) : BaseViewModel<BannerBinding>() {

    private val viewState = BannerBinding()
    override fun loadUrl(url: String) {
    }

    override fun createInitialState(): BannerBinding {
        return viewState
    }

    fun dismissBanner(bannerId: String, bannerName: String) {
        analytics.trackBannerImpression(bannerName)
        addDisposable(dismissHeaderBarBannerUseCase.execute(bannerId).subscribe(
            ::onDismissed,
            IgnoreErrorConsumer
        ))
    }

    private fun onDismissed() {
    }

    /**
     * Supplying an error consumer means a failed dismissal is swallowed here rather than going to
     * RxJava's global error handler.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
        }
    }

}
