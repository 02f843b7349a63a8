/*
 * Replaces the state's country. Every other action keeps the current country unchanged.
 */
package de.draveria.domain.identity

data class UpdateSelectedCountry(val country: String) : LoginRegistrationAction()
