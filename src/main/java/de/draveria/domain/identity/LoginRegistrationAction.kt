/*
 * Sealed root of every login and registration action, so the reducer's type checks work on a
 * closed set.
 */
package de.draveria.domain.identity

sealed class LoginRegistrationAction
