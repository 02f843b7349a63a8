/*
 * Action that overwrites the state's email with the supplied address.
 */
package de.draveria.domain.doi

data class PrefillEmail(val email: String) : DoubleOptInAction()
