/*
 * Action object; the reducer keeps allowed unchanged and clears stateChanged.
 */
package de.draveria.domain.fenlaVel

object GetFenlaVelState : FenlaVelAction()
