package app.featuretoggle

import abtesting.AbTestingManager

/**
 * Forwards each AbTestingManager property to FeatureToggle, read fresh on every access.
 */
class FeatureToggleAdapter(private val featureToggle: FeatureToggle) :
    AbTestingManager {

    override val selectedCountryCode: String
        get() = featureToggle.selectedCountryCode

    override val isHomeBannerEnabled: Boolean
        get() = featureToggle.isHomeBannerEnabled

    override val isFenlaVelEnabled: Boolean
        get() = featureToggle.isFenlaVelEnabled

}
