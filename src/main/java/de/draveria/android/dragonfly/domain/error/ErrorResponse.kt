/*
 * Serializable error payload made of a list of message strings.
 */
package de.draveria.android.dragonfly.domain.error

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(val errors: List<String>)
