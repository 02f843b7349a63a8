/*
 * Wraps the optional mobile banner; null when none is supplied.
 */
package de.draveria.domain.entities.campaign

data class ControlledBanners(
    val copMobileBanner: ControlledBanner? = null
)
