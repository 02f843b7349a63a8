/*
 * Generic envelope; Gson fills data from either a "data" or "metadata" key, but writes "data".
 */
package com.callaria.android.data.entity.response

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    val success: Boolean,
    val errors: List<String>,
    @SerializedName("data", alternate = ["metadata"])
    val data: T
)
