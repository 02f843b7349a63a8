/*
 * Turns grid items into numeric view types and builds the matching content view holders inside a
 * given parent. getViewType reads the item's content type string and, for some types, the
 * ContentInfusion alignment or image shape; createViewHolder inflates the binding for that number.
 * Both methods must agree on the same numbering, so a new content type needs a branch in each.
 * Every holder receives gridItemInterface, while columns and compact reach only some of them.
 */
package de.draveria.android.presentation.utils

import android.view.LayoutInflater
import android.view.ViewGroup

import de.draveria.android.campaign.GridItemInterface
import de.draveria.android.databinding.CiEditorialTextBinding
import de.draveria.android.databinding.ItemCiCollageBinding
import de.draveria.android.databinding.ItemCiImageAndTextBinding
import de.draveria.android.databinding.ItemCiImageBinding
import de.draveria.android.databinding.ItemCiSlideshowBinding
import de.draveria.android.databinding.ItemCiTextAndImageBinding
import de.draveria.android.databinding.ItemCiTextBinding
import de.draveria.android.databinding.ItemCiVideoCollageBinding
import de.draveria.android.databinding.ItemCiVideoLeftBinding
import de.draveria.android.databinding.ItemCiVideoRightBinding
import de.draveria.android.databinding.ItemHeroProductBinding
import de.draveria.android.databinding.ItemProductBinding
import de.draveria.android.presentation.adapters.viewholders.CiCollageViewHolder
import de.draveria.android.presentation.adapters.viewholders.CiEditorialTextViewHolder
import de.draveria.android.presentation.adapters.viewholders.CiImageAndTextViewHolder
import de.draveria.android.presentation.adapters.viewholders.CiImageViewHolder
import de.draveria.android.presentation.adapters.viewholders.CiSlideshowViewHolder
import de.draveria.android.presentation.adapters.viewholders.CiSquaredImageViewHolder
import de.draveria.android.presentation.adapters.viewholders.CiTextAndImageViewHolder
import de.draveria.android.presentation.adapters.viewholders.CiTextViewHolder
import de.draveria.android.presentation.adapters.viewholders.CiThreeByOneImageViewHolder
import de.draveria.android.presentation.adapters.viewholders.CiVideoCollageViewHolder
import de.draveria.android.presentation.adapters.viewholders.CiVideoLeftViewHolder
import de.draveria.android.presentation.adapters.viewholders.CiVideoRightViewHolder
import de.draveria.android.presentation.adapters.viewholders.ContentViewHolder
import de.draveria.android.presentation.adapters.viewholders.HeroProductViewHolder
import de.draveria.android.presentation.adapters.viewholders.ProductViewHolder
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridItem

/**
 * columns is forwarded only to the image-and-text, text and text-and-image holders; compact
 * changes how ci_image is typed and is handed only to the editorial text holder.
 */
class ViewHolderCreator(
    private val gridItemInterface: GridItemInterface,
    private val columns: Int,
    private val compact: Boolean
) {

    // Maps a grid item's content type to the view type understood by createViewHolder
    @Suppress("ComplexMethod")
    fun getViewType(gridItem: GridItem): Int {
        // Unknown content types map to 0, which createViewHolder has no branch for, so it returns
        // null for them. The casts below assume genericContent is a ContentInfusion for those
        // types, and otherwise they throw.
        return when (gridItem.contentType) {
            "ci_text" -> 4
            "ci_image_and_text" -> if ((gridItem.genericContent as ContentInfusion).isRightAligned) 7 else 2
            "ci_image" -> {
                // In compact mode a non-null image decides by its own shape and returns early,
                // skipping the squarish check. For example, a three-by-one image gives 10 and any
                // other image gives 1.
                if (compact) {
                    val image = (gridItem.genericContent as ContentInfusion).image
                    if (image != null) {
                        return if (image.isThreeByOneImage) 10 else 1
                    }
                }
                // Reached when not compact or when the compact item's image is null; squarish
                // items get 9.
                if (gridItem.isSquarishItem) 9 else 1
            }
            "product" -> 6
            "ci_vimeo_video" -> if ((gridItem.genericContent as ContentInfusion).isRightAligned) 5 else 8
            "hero_product" -> 11
            "ci_editorial_text" -> 12
            "ci_collage" -> 13
            "ci_slide_show" -> 14
            "ci_video_collage" -> 15
            else -> 0
        }
    }

    /**
     * Returns null for any viewType that getViewType does not produce, including 0.
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder? {
        // Every inflate call passes the parent with attachToRoot false, so layout params come from
        // the parent while attaching the view is left to the caller.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 ->
                CiImageAndTextViewHolder(
                    ItemCiImageAndTextBinding.inflate(inflater, parent, false),
                    gridItemInterface,
                    columns
                )
            4 ->
                CiTextViewHolder(ItemCiTextBinding.inflate(inflater, parent, false), gridItemInterface, columns)
            // Types 1, 9 and 10 all inflate ItemCiImageBinding and differ only in the holder class
            // wrapping it.
            1 ->
                CiImageViewHolder(ItemCiImageBinding.inflate(inflater, parent, false), gridItemInterface)
            // Product and hero product holders take the binding's root and productImage views
            // rather than the binding itself.
            6 -> {
                val binding = ItemProductBinding.inflate(inflater, parent, false)
                ProductViewHolder(binding.root, binding.productImage, gridItemInterface)
            }
            // Reached for right-aligned ci_image_and_text, while left-aligned items get 2.
            7 -> CiTextAndImageViewHolder(ItemCiTextAndImageBinding.inflate(inflater, parent, false), gridItemInterface, columns)
            9 -> CiSquaredImageViewHolder(ItemCiImageBinding.inflate(inflater, parent, false), gridItemInterface)
            // Left-aligned video gets 8 and right-aligned video gets 5, matching the
            // isRightAligned choice in getViewType.
            8 -> CiVideoLeftViewHolder(ItemCiVideoLeftBinding.inflate(inflater, parent, false), gridItemInterface)
            5 -> CiVideoRightViewHolder(ItemCiVideoRightBinding.inflate(inflater, parent, false), gridItemInterface)
            11 -> {
                val binding = ItemHeroProductBinding.inflate(inflater, parent, false)
                HeroProductViewHolder(binding.root, binding.productImage, gridItemInterface)
            }
            10 -> CiThreeByOneImageViewHolder(ItemCiImageBinding.inflate(inflater, parent, false), gridItemInterface)
            // Only this holder receives compact.
            12 -> CiEditorialTextViewHolder(CiEditorialTextBinding.inflate(inflater, parent, false), gridItemInterface, compact)
            13 -> CiCollageViewHolder(ItemCiCollageBinding.inflate(inflater, parent, false), gridItemInterface)
            14 -> CiSlideshowViewHolder(ItemCiSlideshowBinding.inflate(inflater, parent, false), gridItemInterface)
            15 -> CiVideoCollageViewHolder(ItemCiVideoCollageBinding.inflate(inflater, parent, false), gridItemInterface)
            else -> null
        }
    }
}
