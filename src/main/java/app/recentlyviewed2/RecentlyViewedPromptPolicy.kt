/*
 * Decides whether the recently viewed tooltip should appear, based on counters and a timestamp
 * kept in app settings and on whether any recently viewed product is stored.
 */
package app.recentlyviewed2

import app.preferences3.AppSettings
import app.productdetail.ProductDetailsRepository
import app.recentlyviewed3.RvpTooltipRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class RecentlyViewedPromptPolicy(
    private val sharedAppsDataPersistence: AppSettings,
    private val productRepository: ProductDetailsRepository
) : RvpTooltipRepository {

    override fun markTooltipShown(): Completable {
        return Completable.fromAction {
            // Increments rvpScreenVisitedCount, which isPromptDue allows to be at most 1.
            sharedAppsDataPersistence.rvpScreenVisitedCount += 1
        }
    }

    override fun isTooltipShown(): Single<Boolean> {
        // Returns false without querying the repository; otherwise the answer is whether any
        // product is stored.
        return if (sharedAppsDataPersistence.homeRvpTooltipSeenCount >= MAX_SHOWN_TOOLTIP_AMOUNT || !isPromptDue()) {
            Single.just(false)
        } else {
            productRepository.isProductShareable()
        }
    }

    /**
     * True only when the tooltip was seen fewer than 2 times, the screen counter is at most 1, and
     * at least 14 days (1,209,600,000 ms) have passed since rvpTooltipSeenTimestamp.
     */
    private fun isPromptDue(): Boolean {
        val threshold = TimeUnit.DAYS.toMillis(TOOLTIP_PROMPTS_DAYS_LIMIT)
        val timeSinceLast = System.currentTimeMillis() - sharedAppsDataPersistence.rvpTooltipSeenTimestamp

        return sharedAppsDataPersistence.homeRvpTooltipSeenCount < MAX_SHOWN_TOOLTIP_AMOUNT
                && sharedAppsDataPersistence.rvpScreenVisitedCount <= MAX_RVP_SCREEN_VISITED_FOR_AUTOMATIC_TOOLTIP_DISPLAYING
                && timeSinceLast >= threshold
    }

    companion object {
        private const val TOOLTIP_PROMPTS_DAYS_LIMIT = 14L
        private const val MAX_SHOWN_TOOLTIP_AMOUNT = 2
        private const val MAX_RVP_SCREEN_VISITED_FOR_AUTOMATIC_TOOLTIP_DISPLAYING = 1
    }
}
