/*
 * The only action that sets showCookieBanner to true. Any later action sets it back to false.
 */
package de.draveria.domain.identity

object ShowCookieBanner : LoginRegistrationAction()
