/*
 * Chooses between a required phone image and an optional tablet image, falling back to phone.
 */
package de.draveria.android.dragonfly.domain.entities.common

@kotlinx.serialization.Serializable
data class AppImage(
    val phone: Image,
    val tablet: Image? = null,
) {

    fun getImage(isTablet: Boolean): Image {
        return if (isTablet) tablet ?: phone else phone
    }
}
