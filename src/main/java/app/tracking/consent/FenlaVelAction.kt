/*
 * Sealed root of the consent actions, so `when` over it is checked for exhaustiveness.
 */
package app.tracking.consent

sealed class FenlaVelAction
