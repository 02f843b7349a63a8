/*
 * Binds the no-looks item, an image with two texts, and scales the image height to the fixed image
 * width.
 */
package app.ui.rows

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextPairBinding
import app.catalog.NoLooksFound
import app.nav.DrawableRes
import com.callaria.android.base.loadImage

class ProductImageHolder(
    private val binding: ImageTextPairBinding,
    private val imageWidth: Int
) : RecyclerView.ViewHolder(binding.root) {

    fun bindImage(item: NoLooksFound) {
        binding.subtitle.text = item.title
        binding.title.text = item.subtitle
        // For example, a width of 600 and an aspect ratio of 0.5 give a height of 300. A ratio of
        // zero or less keeps the previous height.
        val height = item.image.aspectRatio * imageWidth
        if (height > 0) {
            binding.image.layoutParams.height = height.toInt()
        }
        binding.image.loadImage(item.image.path, DrawableRes.placeholder)
    }
}
