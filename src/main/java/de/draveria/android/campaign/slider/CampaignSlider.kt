/*
 * A ConstraintLayout that shows a title above a horizontal list of campaigns and exposes taps on
 * them as a stream. The adapter pushes each click, as campaign and position, into a shared
 * PublishSubject that getCampaignClicks hands out. setContent submits the list and, once the diff
 * is applied, scrolls at most once per reset to the item after the given position.
 * resetScrollState re-arms that scroll. The view starts GONE until a caller makes it visible.
 */
package de.draveria.android.campaign.slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerTextBinding
import de.draveria.domain.entities.campaign.Campaign
import app.ui.decoration.HorizontalSpacingDecoration
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import res.R

class CampaignSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val campaignSliderSubject: PublishSubject<Pair<Campaign, Int>> by lazy {
        PublishSubject.create()
    }

    private val adapter by lazy { CampaignSliderAdapter(context, campaignSliderSubject) }

    private val layoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Kept across setContent calls so the automatic scroll happens only once. compareAndSet makes
     * the check and the set a single step.
     */
    private val scrollHandled = AtomicBoolean(false)

    internal val binding =
        RecyclerTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(context.getColor(R.color.campaign))
        visibility = GONE

        binding.messageText.text = resources.getString(R.string.campaign_screen_other_campaigns)
        binding.recyclerView.apply {
            layoutManager = this@CampaignSlider.layoutManager
            addItemDecoration(
                HorizontalSpacingDecoration(
                    this@CampaignSlider.resources.getDimensionPixelOffset(R.dimen.store_screen_campaign_slider_horizontal_spacing)
                )
            )
            adapter = this@CampaignSlider.adapter
        }
    }

    fun setContent(title: String, campaigns: List<Campaign>, campaignPosition: Int? = null) {
        binding.messageText.text = title
        // This callback runs after the new list is committed, so itemCount in scrollToPosition
        // already counts these campaigns.
        adapter.submitList(campaigns) {
            // Scroll only once, and only to a valid position
            campaignPosition?.takeIf { it >= MIN_CAMPAIGN_POSITION }?.let { position ->
                if (scrollHandled.compareAndSet(false, true)) {
                    scrollToPosition(position)
                }
            }
        }
    }

    fun getCampaignClicks(): Observable<Pair<Campaign, Int>> = campaignSliderSubject

    fun resetScrollState() {
        scrollHandled.set(false)
    }

    private fun scrollToPosition(position: Int) {
        // Example with 5 items: position 2 scrolls to item 3 at the start edge, while position 4,
        // the last, scrolls to itself.
        if (position < adapter.itemCount - 1) {
            // Current campaign is not last, scroll to the next item
            layoutManager.scrollToPositionWithOffset(
                position + 1,
                POSITION_OFFSET
            )
        } else {
            // Current campaign is last, scroll to current campaign
            layoutManager.scrollToPositionWithOffset(
                position,
                POSITION_OFFSET
            )
        }
    }

    companion object {
        private const val POSITION_OFFSET = 0

        internal const val MIN_CAMPAIGN_POSITION = 0
    }
}
