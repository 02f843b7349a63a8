/*
 * Action reporting a finished address change; the reducer adopts its newEmail as the state's
 * email.
 */
package de.draveria.domain.doi

data class ChangeEmailSucceeded(val newEmail: String): DoubleOptInAction()
