/*
 * Serializable paging state holding optional current and next strings, each null when absent from
 * decoded input.
 */
package de.draveria.android.dragonfly.domain.entities.common

import kotlinx.serialization.Serializable

@Serializable
data class Pagination(
    val current: String? = null,
    val next: String? = null
) {
    companion object {
        val example = Pagination("someUrl", "nextUrl")
    }
}
