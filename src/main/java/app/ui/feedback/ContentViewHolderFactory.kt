package app.ui.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.grid.items.CollageViewHolder
import app.grid.items.DesktopImageViewHolder
import app.grid.items.ImageViewHolder
import app.grid.items.InfusionImageViewHolder
import app.grid.items.InfusionTextViewHolder
import app.grid.items.InfusionVideoAltViewHolder
import app.grid.items.InfusionVideoViewHolder
import app.grid.items.InfusionViewHolder
import app.grid.items.ProductCardViewHolder
import app.grid.items.ProductViewHolder
import app.grid.items.TestimonialViewHolder
import app.sharing.LoginPromptState
import app.ui.binding.ContentFrameBinding
import app.ui.binding.HomeSliderBinding
import app.ui.binding.ImageIncludeBinding
import app.ui.binding.ImageOnlyBinding
import app.ui.binding.ImageOnlyBinding2
import app.ui.binding.ImageTextBinding3
import app.ui.binding.ProductDetailBinding
import app.ui.binding.ItemRowBinding
import app.ui.binding.PlayerControlsRowAltBinding
import app.ui.binding.PlayerControlsRowBinding
import app.ui.binding.PlayerScreenBinding
import app.ui.binding.TextPanelBinding
import de.draveria.android.presentation.adapters.viewholders.CiEditorialTextViewHolder
import de.draveria.android.presentation.adapters.viewholders.CiSlideshowViewHolder
import de.draveria.android.presentation.adapters.viewholders.CiVideoCollageViewHolder
import de.draveria.android.presentation.adapters.viewholders.ContentViewHolder
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridItem
import player.VimeoPlayerInitializer
import ui.listing.GridItemListener2

class ContentViewHolderFactory constructor(
    private val gridItemInterface: GridItemListener2,
    private val columns: Int,
    private val isTablet: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val videoManager: VimeoPlayerInitializer,
    private val timeMachine: LoginPromptState,
    private val isEnrichedOmnibusClubEnabled: Boolean
) {
    // the returned view types are resolved to holders in createViewHolder; 0 has no holder
    fun getItemViewType(gridItem: GridItem): Int {
        // Types 0 to 15 here must stay in step with the cases in createViewHolder. Type 3 is never
        // produced.
        return when (gridItem.contentType) {
            "ci_image" -> {
                // On tablets, an infusion with an image picks 10 for a three-by-one image and 1
                // otherwise. Without an image, it falls back to the squarish check. Phones never
                // get 10.
                if (isTablet) {
                    (gridItem.content as ContentInfusion)
                        .image
                        ?.let {
                            if (it.isThreeByOneImage()) {
                                10
                            } else {
                                1
                            }
                        } ?: if (gridItem.isSquarishItem()) {
                        9
                    } else {
                        1
                    }
                } else {
                    if (gridItem.isSquarishItem()) 9 else 1
                }
            }

            "ci_text" -> 4
            "ci_image_and_text" -> {
                // A right-aligned image-and-text item maps to 7 and any other to 2.
                if ((gridItem.content as ContentInfusion).isRightAligned()) {
                    7
                } else {
                    2
                }
            }

            "ci_vimeo_video" -> {
                // The video mapping runs the other way: right-aligned maps to 5 and any other to
                // 8.
                if ((gridItem.content as ContentInfusion).isRightAligned()) {
                    5
                } else {
                    8
                }
            }

            "product" -> 6
            "ci_editorial_text" -> 12
            "ci_collage" -> 13
            "ci_slide_show" -> 14
            "ci_video_collage" -> 15
            "hero_product" -> 11
            else -> 0
        }
    }

    /**
     * Returns null for 0 and for any number without a case, so callers must handle a missing
     * holder.
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder? {
        // Each layout is inflated with the parent for layout params. False leaves attaching the
        // view to the caller.
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Types 1, 9 and 10 inflate the same layout but bind it with different holders.
            1 -> ImageViewHolder(
                ImageOnlyBinding2.inflate(inflater, parent, false),
                gridItemInterface
            )

            // Video holders (5, 8, 15) receive the lifecycle owner and video manager.
            8 -> InfusionVideoAltViewHolder(
                PlayerControlsRowAltBinding.inflate(inflater, parent, false),
                gridItemInterface,
                lifecycleOwner,
                videoManager
            )

            9 -> DesktopImageViewHolder(
                ImageOnlyBinding2.inflate(inflater, parent, false), gridItemInterface
            )

            0 -> null
            // Types 7, 2 and 4 also need the column count.
            7 -> InfusionViewHolder(
                ItemRowBinding.inflate(inflater, parent, false),
                gridItemInterface,
                columns
            )

            2 -> TestimonialViewHolder(
                ImageIncludeBinding.inflate(inflater, parent, false),
                gridItemInterface,
                columns
            )

            4 -> InfusionTextViewHolder(
                ContentFrameBinding.inflate(inflater, parent, false),
                gridItemInterface,
                columns
            )

            5 -> InfusionVideoViewHolder(
                PlayerControlsRowBinding.inflate(inflater, parent, false),
                gridItemInterface,
                lifecycleOwner,
                videoManager
            )

            10 -> InfusionImageViewHolder(
                ImageOnlyBinding2.inflate(inflater, parent, false),
                gridItemInterface
            )

            // Product holders (6, 11) receive the root and image view rather than the binding,
            // plus the login state and omnibus flag.
            6 -> {
                val binding = ProductDetailBinding.inflate(inflater, parent, false)
                ProductViewHolder(
                    binding.root,
                    binding.imageView,
                    gridItemInterface,
                    timeMachine,
                    isEnrichedOmnibusClubEnabled
                )
            }

            11 -> {
                val binding = ProductDetailBinding.inflate(inflater, parent, false)
                ProductCardViewHolder(
                    binding.root,
                    binding.imageView,
                    gridItemInterface,
                    timeMachine,
                    isEnrichedOmnibusClubEnabled
                )
            }

            12 -> {
                // Only editorial text receives the tablet flag.
                CiEditorialTextViewHolder(
                    TextPanelBinding.inflate(inflater, parent, false),
                    gridItemInterface,
                    isTablet
                )
            }

            13 -> {
                CollageViewHolder(
                    ImageTextBinding3.inflate(inflater, parent, false), gridItemInterface
                )
            }

            14 -> {
                CiSlideshowViewHolder(
                    HomeSliderBinding.inflate(inflater, parent, false), gridItemInterface
                )
            }

            15 -> {
                CiVideoCollageViewHolder(
                    PlayerScreenBinding.inflate(inflater, parent, false),
                    gridItemInterface,
                    lifecycleOwner,
                    videoManager
                )
            }

            else -> null
        }
    }
}
