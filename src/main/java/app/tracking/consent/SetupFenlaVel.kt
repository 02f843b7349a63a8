/*
 * Bundles a FenlaVelState with banner and tracking flags; FenlaVelReducer keeps trackingAllowed
 * unchanged.
 */
package app.tracking.consent

import de.draveria.shared.domain.tracking.FenlaVelState

data class SetupFenlaVel(
    val fenlaVelState: FenlaVelState,
    val cookieBannerShown: Boolean,
    val isFromCookieBanner: Boolean,
    val shouldTrackBraze: Boolean
) : FenlaVelAction()
