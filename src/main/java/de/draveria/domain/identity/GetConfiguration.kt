/*
 * Login action without data. The reducer handles it like any unmatched action and clears the error
 * and the banner.
 */
package de.draveria.domain.identity

object GetConfiguration : LoginRegistrationAction()
