/*
 * A FenlaVelAction that carries a trackingAllowed flag plus userTriggered and setupSucceeded
 * flags.
 */
package de.draveria.shared.domain.tracking

data class UpdateFenlaVel(
    val trackingAllowed: Boolean,
    val userTriggered: Boolean = true,
    val setupSucceeded: Boolean = false
) : FenlaVelAction()
