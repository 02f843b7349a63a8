/*
 * Implements AbTestingManager from FeatureToggle. Both the club test check and the cookie banner
 * check return isFenlaVelEnabled.
 */
package app.featuretoggle

import abtesting.AbTestingManager

class FeatureToggleAdapter(private val featureToggle: FeatureToggle) :
    AbTestingManager {

    override fun isClubAbTestEnabled(): Boolean = featureToggle.isFenlaVelEnabled

    override fun isInteriorDesignServiceEnabled(): Boolean = featureToggle.isHomeBannerEnabled

    override fun isCookieBannerActive(): Boolean = featureToggle.isFenlaVelEnabled

}
