/*
 * Carries a flag; the reducer leaves allowed unchanged for this action.
 */
package de.draveria.domain.fenlaVel

data class SaveFenlaVelState(val allowed: Boolean) : FenlaVelAction()
