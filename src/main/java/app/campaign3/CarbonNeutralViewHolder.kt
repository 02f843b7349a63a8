/*
 * Binds a carbon-neutral section to an image-and-label row. It forwards impressions and image
 * clicks to CarbonNeutralRowInterface, together with the section's trackingName.
 */
package app.campaign3

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding4
import de.draveria.android.loadImage
import de.draveria.domain.entities.campaign.CarbonNeutral
import de.draveria.domain.entities.campaign.CarbonNeutralSection

class CarbonNeutralViewHolder(
    private val binding: ImageTextBinding4,
    private val rowInterface: CarbonNeutralRowInterface
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(carbonNeutralSection: CarbonNeutralSection) {
        val carbonNeutral = carbonNeutralSection.carbonNeutral
        binding.labelText.text = carbonNeutral.title

        binding.iconImage.loadImage(carbonNeutral.image.url)

        // The listener is replaced on every bind, so a recycled holder never reports the click for
        // a previous section.
        binding.iconImage.setOnClickListener { onBannerClicked(carbonNeutral) }
        // Reported on every bind, so a row that is rebound counts as shown again.
        rowInterface.onCarbonNeutralShown(carbonNeutral.trackingName)
    }

    private fun onBannerClicked(carbonNeutral: CarbonNeutral) {
        rowInterface.onCarbonNeutralClick(carbonNeutral.url, carbonNeutral.trackingName)
    }
}
