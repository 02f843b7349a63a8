/*
 * Banner image with size, optional link and list placement.
 */
package de.draveria.domain.entities.campaign

data class ControlledBanner(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val width: Int,
    val height: Int,
    val imageLink: String?,
    val position: Int,
    val dismissible: Boolean
) {

    val ratio get() = height.toFloat() / width

    /**
     * Accepts position 0 to size-1; size 3 accepts 0, 1, 2.
     */
    fun hasValidPosition(size: Int) = position in 0..(size - 1)
}
