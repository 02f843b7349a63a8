/*
 * Sealed base type for every action passed to FenlaVelReducer.
 */
package de.draveria.domain.fenlaVel

sealed class FenlaVelAction
