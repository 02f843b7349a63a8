/*
 * A stateless FenlaVelAction; FenlaVelReducer keeps trackingAllowed as is for it.
 */
package app.tracking.consent

object RejectAll : FenlaVelAction()
