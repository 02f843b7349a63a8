/*
 * Action for logging out; the reducer shows loading while it is current.
 */
package de.draveria.domain.doi

object Logout: DoubleOptInAction()
