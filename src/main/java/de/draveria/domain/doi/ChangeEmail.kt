/*
 * Action carrying the new address the user asked to switch to.
 */
package de.draveria.domain.doi

data class ChangeEmail(val newMail: String): DoubleOptInAction()
