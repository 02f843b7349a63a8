package com.callaria.android.data.entity.response

/**
 * One error entry: the names of the fields it concerns plus a message text.
 */
data class FabricSampleError(
    val fields: List<String>,
    val message: String,
)
