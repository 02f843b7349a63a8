/*
 * Binds an infusion video row with the standard controls layout, in the same steps as the
 * alternate variant. The footer gets a square layout when the video is square, Vimeo setup runs on
 * that footer, and a divider is shown only for square videos on tablets.
 */
package app.grid.items

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.PlayerControlsRowBinding
import ui.listing.GridItemListener2
import de.draveria.android.presentation.adapters.viewholders.CiVideoViewHolder
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent
import de.draveria.shared.isTablet
import player.VimeoPlayerInitializer

class InfusionVideoViewHolder(
    private val binding: PlayerControlsRowBinding,
    gridItemInterface: GridItemListener2,
    lifecycleOwner: LifecycleOwner,
    videoManager: VimeoPlayerInitializer
) : CiVideoViewHolder(
    binding.root,
    gridItemInterface,
    lifecycleOwner,
    videoManager
) {
    override fun bind(
        content: GridContent,
        vertical: Boolean,
        contentWidth: Int,
        columnIndex: Int
    ) {
        // The cast throws if the content is not a ContentInfusion.
        val infusion = content.content as ContentInfusion
        postSquareLayout(binding.footer, infusion.isVideoSquare)
        setupCiVimeoVideo(binding.footer, infusion)
        binding.divider.isVisible = infusion.isVideoSquare && context.isTablet()
    }
}
