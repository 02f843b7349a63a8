/*
 * Holds one deserialized controlled banner and converts it into the domain ControlledBanner.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.ControlledBanner

data class ControlledBannerDto(
        val id: Int,
        val name: String?,
        val imageUrl: String?,
        val width: Int,
        val height: Int,
        val imageLink: String?,
        val position: Int,
        val dismissible: Boolean
) {
    /**
     * Height divided by width as a float, so width 400 and height 100 give 0.25.
     */
    val ratio get() = height.toFloat() / width
    /**
     * Accepts only indexes of a list of the given size: size 3 allows 0 to 2, size 0 allows none.
     */
    fun hasValidPosition(size: Int): Boolean = this.position in 0..(size - 1)
    /**
     * Returns null when imageUrl is null; a null name becomes an empty string.
     */
    fun map(): ControlledBanner? {
        return imageUrl?.let {
            ControlledBanner(
                    id = id,
                    name = name ?: "",
                    imageUrl = imageUrl,
                    width = width,
                    height = height,
                    imageLink = imageLink,
                    position = position,
                    dismissible = dismissible
            )
        }
    }
}
