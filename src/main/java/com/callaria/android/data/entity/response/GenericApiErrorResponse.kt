package com.callaria.android.data.entity.response

/**
 * Error-only envelope; T sets each entry's type, unlike the String errors elsewhere.
 */
data class GenericApiErrorResponse<T>(
    val success: Boolean,
    val errors: List<T>
)
