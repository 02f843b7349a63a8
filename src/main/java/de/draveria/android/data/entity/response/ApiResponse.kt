/*
 * Wraps an API payload of type T, read from JSON key metadata or data, with success, error and
 * server fields.
 */
package de.draveria.android.data.entity.response

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    val success: Boolean,
    val errors: List<ApiError>,
    @SerializedName("internal_errors")
    val internalErrors: List<String>,
    val serverTime: String,
    val showTimeMachine: Boolean,
    @SerializedName(value = "metadata", alternate = ["data"])
    val metadata: T
) {
    fun getErrorMessage(): String {
        val apiErrors = errors.mapNotNull { it.localizedErrorMessage }.joinToString(separator = "\n")
        val internalErrors = internalErrors.joinToString(separator = "\n")
        // Localized messages win; internal errors are used only when those are blank; empty lists
        // of both give the fixed text.
        return apiErrors.ifBlank { internalErrors }.ifBlank {
            "Something went wrong. Please try again later"
        }
    }
}
