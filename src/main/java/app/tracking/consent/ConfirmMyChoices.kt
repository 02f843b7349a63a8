/*
 * Carries a tracking choice, but FenlaVelReducer leaves trackingAllowed unchanged for it.
 */
package app.tracking.consent

data class ConfirmMyChoices(
    val trackingAllowed: Boolean
) : FenlaVelAction()
