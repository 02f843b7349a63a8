/*
 * Holds an API error reply: a success flag and a list of error strings.
 */
package de.draveria.shared.data.entity.api

data class ApiErrorResponse(
    val success: Boolean,
    val errors: List<String>
)
