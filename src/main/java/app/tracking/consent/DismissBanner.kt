/*
 * A payload-free FenlaVelAction; reducing it keeps trackingAllowed and clears both flags.
 */
package app.tracking.consent

object DismissBanner : FenlaVelAction()
