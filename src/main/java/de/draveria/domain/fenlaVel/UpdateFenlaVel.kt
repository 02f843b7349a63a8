/*
 * Replaces allowed; the reducer sets stateChanged only when the value differs.
 */
package de.draveria.domain.fenlaVel

data class UpdateFenlaVel(val allowed: Boolean) : FenlaVelAction()
