/*
 * Singleton ClubError whose message reports an empty product response.
 */
package de.draveria.domain.error

object ProductEmptyException : ClubError("Product response can't be empty")
