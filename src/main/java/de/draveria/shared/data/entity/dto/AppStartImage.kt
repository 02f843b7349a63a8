/*
 * Holds an app start image's path, width and height, each possibly absent.
 */
package de.draveria.shared.data.entity.dto

data class AppStartImage(
    val path: String?,
    val width: Int?,
    val height: Int?
)
