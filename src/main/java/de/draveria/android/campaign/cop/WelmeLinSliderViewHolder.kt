/*
 * Binds a campaign slider section into a RecyclerView row and forwards the slider's campaign
 * clicks, as campaign and position, to rowInterface.showCampaignPosition. Each bind replaces the
 * previous click subscription, and dispose ends them all.
 */
package de.draveria.android.campaign.cop

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.campaign3.CampaignsOverviewView
import app.ui.binding.CampaignSliderBinding
import de.draveria.domain.entities.campaign.WelmeLinSliderSection
import io.reactivex.rxjava3.disposables.CompositeDisposable

class WelmeLinSliderViewHolder(
    private val binding: CampaignSliderBinding,
    val rowInterface: CampaignsOverviewView,
) : RecyclerView.ViewHolder(binding.root) {

    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    fun bind(section: WelmeLinSliderSection) {

        val campaignSliderView = binding.root
        campaignSliderView.visibility = View.VISIBLE

        // Events management
        compositeDisposable.clear()
        // Clearing before adding keeps a reused holder at a single click subscription, so each
        // click is reported once rather than once per bind.
        compositeDisposable.add(
            campaignSliderView.getCampaignClicks().subscribe {
                rowInterface.showCampaignPosition(
                    it.first to it.second
                )
            }
        )

        // Content
        campaignSliderView.setContent(section.title, section.campaigns)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
