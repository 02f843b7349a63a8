package app.tracking.consent

/**
 * The defaults mark it user-triggered, so modifyToggle stays false unless userTriggered is false.
 */
data class UpdateFenlaVel(
    val trackingAllowed: Boolean,
    /**
     * Whether this update has been triggered by a user interaction.
     */
    val userTriggered: Boolean = true,
    val setupSucceeded: Boolean = false
) : FenlaVelAction()
