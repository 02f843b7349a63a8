/*
 * A payload-free FenlaVelAction; reducing it never sets shouldCloseView or modifyToggle.
 */
package app.tracking.consent

object ShowCookieBanner : FenlaVelAction()
