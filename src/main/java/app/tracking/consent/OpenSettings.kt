/*
 * A singleton FenlaVelAction with no data; reducing it clears both state flags.
 */
package app.tracking.consent

object OpenSettings : FenlaVelAction()
