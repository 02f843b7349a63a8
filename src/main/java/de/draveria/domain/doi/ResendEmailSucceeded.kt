/*
 * Action for a resent mail; the reducer raises resendEmailSucceeded for one step.
 */
package de.draveria.domain.doi

object ResendEmailSucceeded: DoubleOptInAction()
