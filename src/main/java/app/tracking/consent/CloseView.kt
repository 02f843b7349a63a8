/*
 * A singleton FenlaVelAction; FenlaVelReducer sets shouldCloseView true only for this action.
 */
package app.tracking.consent

object CloseView : FenlaVelAction()
