/*
 * Sealed Throwable root for club errors, so a when over its subclasses can be exhaustive.
 */
package de.draveria.domain.error

sealed class ClubError(message: String) : Throwable(message)
