/*
 * Sealed root of every reset-screen action, so the reducer's type checks cover a closed set.
 */
package de.draveria.domain.identity.reset

sealed class ResetPasswordAction
