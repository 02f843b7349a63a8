/*
 * Pairs a filter type with its selected values; java.io-serializable.
 */
package com.callaria.android.domain.entity

import java.io.Serializable

data class AppliedFilter(
    val type: String,
    val values: List<String>
) : Serializable
