/*
 * Action for a completed logout; the reducer raises goToLogin for one step.
 */
package de.draveria.domain.doi

object LogoutSucceeded: DoubleOptInAction()
