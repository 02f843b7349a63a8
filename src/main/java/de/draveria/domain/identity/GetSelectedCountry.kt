/*
 * Login action that changes no state itself. Reducing it keeps the country but clears the error
 * and the banner.
 */
package de.draveria.domain.identity

object GetSelectedCountry : LoginRegistrationAction()
