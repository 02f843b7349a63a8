/*
 * Decides whether to show the recently-viewed-products tooltip, combining the A/B toggle, counters
 * and launch timestamp from AppPreferences, and whether any recently viewed product is stored.
 * incrementRvpVisit feeds the visit counter that later caps the tooltip.
 */
package de.draveria.android.data.product

import de.draveria.domain.preferences.AppPreferences
import de.draveria.domain.product.ProductRepository
import de.draveria.domain.recentlyviewed.RvpTooltipRepository
import de.draveria.domain.toggle.ClubAbTestingManager
import de.draveria.domain.toggle.RvpFeatureEnabled
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class RvpTooltipRepositoryImpl(
    private val appPreferences: AppPreferences,
    private val productRepository: ProductRepository,
    private val abTestingManager: ClubAbTestingManager
) : RvpTooltipRepository {

    override fun shouldShowTooltip(): Single<Boolean> {
        // The && chain stops at the first failing check, so the preferences and the repository are
        // only consulted once the toggle is RvpFeatureEnabled. Any failed check gives
        // Single.just(false).
        return when {
            abTestingManager.getRecentlyViewedProductsToggle() == RvpFeatureEnabled &&
                appPreferences.getRvpVisitedCount() < MAX_TOOLTIP_DISPLAY_COUNTER &&
                isEligibleForTooltip() -> {
                // Once all gates pass, the answer is whether stored products exist; with none, no
                // tooltip shows.
                productRepository.hasRecentlyViewedProducts()
            }
            else -> Single.just(false)
        }
    }

    override fun incrementRvpVisit(): Completable {
        // The counter is incremented only when the Completable is subscribed.
        return Completable.fromAction { appPreferences.incrementRvpVisitedCount() }
    }

    private fun isEligibleForTooltip(): Boolean {
        // Example: first launch on day 0, checked on day 15, gives 15 days, which is at least 14,
        // so this passes; on day 13 it fails. It also needs a visit count below 2 and at most 1
        // app launch.
        val tooltipDontDisplayBeforeMillis = TimeUnit.DAYS.toMillis(14L)
        val timeFromFirstAppLaunchMillis =
            System.currentTimeMillis() - appPreferences.getFirstAppLaunchTimestamp()
        return appPreferences.getRvpVisitedCount() < MAX_RVP_VISIT_COUNTER &&
            appPreferences.getAppLaunchCount() <= TOOLTIP_DONT_DISPLAY_WHEN_X_APP_LAUNCHES &&
            timeFromFirstAppLaunchMillis >= tooltipDontDisplayBeforeMillis
    }

    private companion object {
        const val MAX_TOOLTIP_DISPLAY_COUNTER = 2
        const val MAX_RVP_VISIT_COUNTER = 2
        const val TOOLTIP_DONT_DISPLAY_WHEN_X_APP_LAUNCHES = 1
    }
}
