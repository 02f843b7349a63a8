package de.draveria.android.dragonfly.domain.entities.common

import de.draveria.android.dragonfly.domain.entities.product.PdpGalleryItem
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

/**
 * Data structure used to provide two versions of the same
 * image: a base one and a zoomed one
 *
 * @property big Image standard asset to be displayed on screen
 * @property zoom Image to be used when the app needs to display
 * it in a "zoom" level
 */
@KSerializable
data class MultiResolutionImage(
    val big: Image,
    val zoom: Image
) : PdpGalleryItem, Serializable {
    /**
     * Fixed sample instances. Each pairs a base image with the zoomed variant of the same numbered
     * example, so both resolutions show one picture. Keep the pairs matched when adding or editing
     * samples. Image must stay serializable in both Java and kotlinx forms, since this class
     * implements both.
     */
    companion object {

        val example1: MultiResolutionImage =
            MultiResolutionImage(
                big = Image.example1,
                zoom = Image.example1Zoomed
            )

        val example2: MultiResolutionImage =
            MultiResolutionImage(
                big = Image.example2,
                zoom = Image.example2Zoomed
            )

        val example3: MultiResolutionImage =
            MultiResolutionImage(
                big = Image.example3,
                zoom = Image.example3Zoomed
            )

        val example4: MultiResolutionImage =
            MultiResolutionImage(
                big = Image.example4,
                zoom = Image.example4Zoomed
            )

        val example5: MultiResolutionImage =
            MultiResolutionImage(
                big = Image.example5,
                zoom = Image.example5Zoomed
            )
    }
}
