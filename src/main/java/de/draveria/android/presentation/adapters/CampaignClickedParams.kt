/*
 * Carries a tapped campaign with its row view, image view and adjusted list position to click
 * subscribers.
 */
package de.draveria.android.presentation.adapters

import android.view.View
import android.widget.ImageView

import de.draveria.domain.entities.campaign.Campaign

data class CampaignClickedParams(
        val campaignView: View,
        val campaignImage: ImageView,
        val campaign: Campaign,
        val position: Int
)
