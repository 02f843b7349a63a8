/*
 * Answers the club A/B testing questions from FeatureToggle values and reports the recently viewed
 * products group to analytics at most once per instance. The splash gate is fixed to OLD, and
 * isAbTestingEnabled follows the cookie banner flag.
 */
package de.draveria.android.toggle

import de.draveria.domain.analytics.Analytics
import de.draveria.domain.toggle.ClubAbTestingManager
import de.draveria.domain.toggle.RecentlyViewedProductsToggle
import de.draveria.domain.toggle.RvpFeatureUnassigned
import de.draveria.domain.toggle.SplashGateToggle

class ClubAbTestingManagerImpl(
    private val featureToggle: FeatureToggle,
    private val analytics: Analytics
) : ClubAbTestingManager {

    /**
     * Becomes true after the first assigned variant is tracked, so later reads send no further
     * event.
     */
    private var rvpGroupTracked: Boolean = false

    override val splashGateToggle: SplashGateToggle
        get() = SplashGateToggle.OLD

    override val recentlyViewedProductsToggle: RecentlyViewedProductsToggle
        get() {
            // Parses the configured string on every read; RvpFeatureUnassigned is never tracked
            // and leaves the flag false, so a later assigned value is still reported.
            return RecentlyViewedProductsToggle.fromValue(featureToggle.configString)
                .also { rvpAbTestVariant ->
                    if (!rvpGroupTracked && rvpAbTestVariant != RvpFeatureUnassigned) {
                        analytics.trackInfo(
                            "RecentlyViewedProductsGroup",
                            rvpAbTestVariant.variant
                        )
                        rvpGroupTracked = true
                    }
                }
        }

    override val isAbTestingEnabled: Boolean
        get() = featureToggle.isCookieBannerEnabled
}
