/*
 * Java-serializable gallery state: an image list plus the selected index.
 */
package de.draveria.android.dragonfly.domain.entities.common

import java.io.Serializable

data class ZoomImageGalleryContent(
    val selectedIndex: Int,
    val images: List<MultiResolutionImage>
) : Serializable
