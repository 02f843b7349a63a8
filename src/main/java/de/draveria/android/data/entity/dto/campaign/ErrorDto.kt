/*
 * Holds an error code and an optional message text.
 */
package de.draveria.android.data.entity.dto.campaign

data class ErrorDto(
        val code: Int,
        val message: String?
)
