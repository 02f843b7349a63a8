/*
 * FenlaVelReducer copies its trackingAllowed into the state and clears both flags.
 */
package app.tracking.consent

data class SaveFenlaVelSettings(
    val trackingAllowed: Boolean,
    val isFromCookieBanner: Boolean
) : FenlaVelAction()
