/*
 * Parcelable copy of an Image so it can travel in a Bundle; fromImage and toImage copy url, width
 * and height both ways.
 */
package de.draveria.android.product

import android.os.Parcelable
import de.draveria.domain.entities.Image
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageParcel(private val url: String, private val width: Int, private val height: Int) : Parcelable  {

    fun toImage() = Image(url, width, height)

    companion object {
        fun fromImage(image: Image): ImageParcel = ImageParcel(image.url, image.width, image.height)
    }
}
