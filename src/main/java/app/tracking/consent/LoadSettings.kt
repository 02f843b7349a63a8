/*
 * A payload-free FenlaVelAction; FenlaVelReducer treats it like any unmatched action.
 */
package app.tracking.consent

object LoadSettings : FenlaVelAction()
