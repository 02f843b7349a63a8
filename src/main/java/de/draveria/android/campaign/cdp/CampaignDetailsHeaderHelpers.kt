/*
 * Helpers that CampaignDetailsFragment hands to its header, list and layout, each reading the
 * fragment's bindings, flags and view model directly. The live-shopping header click records a
 * campaign view and, when allowed, reports the touch zone to the view model before asking the
 * router to open the stream. The list's smooth scroller stops items below whichever promotion bars
 * are shown. A one-shot layout listener decides whether the jump-to-products button appears once
 * the rich content is measured.
 */
package de.draveria.android.campaign.cdp

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearSmoothScroller
import app.campaign2.R
import app.core.mvi.hasNonEmptyString
import app.core.mvi.isNotNullString
import campaign.CampaignDetailsViewState
import campaign.LiveShoppingTouchZoneClicked
import de.draveria.android.getStatusBarHeight
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.shared.screenHeight as getScreenHeight

class BindHeaderLiveShoppingAction(
    private val campaign: Campaign,
    private val fragment: CampaignDetailsFragment,
) : () -> Unit {
    override fun invoke() {
        openLiveShopping()
    }

    private fun openLiveShopping() {
        // Availability is judged by the campaign's own URL, and the view is tracked with that flag
        // before any check, so every invocation is counted even when nothing opens.
        val isLiveShoppingAvailable = campaign.liveShoppingWebViewUrl.isNotNullString()
        fragment.analytics.trackCampaignView(campaign.name, isLiveShoppingAvailable)
        // Both the URL and the touch-zones switch must hold; the click goes to the view model
        // before the stream is opened.
        if (isLiveShoppingAvailable && fragment.liveShoppingTouchZonesEnabled.get()) {
            fragment.viewModel.dispatch(
                LiveShoppingTouchZoneClicked(
                    id = campaign.id,
                    campaignName = campaign.urlKey,
                ),
            )
            fragment.routerViewModel.openLiveStream(fragment.liveShoppingWebViewUrl ?: "")
        }
    }
}

class HideHeaderRunnable(private val view: View, private val fragment: CampaignDetailsFragment) : Runnable {
    override fun run() {
        fragment.binding.headerContainer.setInvisible(true)
    }
}

class StickyHeaderScroller(
    private val state: CampaignDetailsViewState,
    private val fragment: CampaignDetailsFragment,
    context: Context,
) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = SNAP_TO_START

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int,
    ): Int {
        // The promotion line's bar counts, with its offset, only when the campaign has a non-empty
        // promotion line.
        var barsHeight = if (state.campaign?.promotionLine.hasNonEmptyString()) {
            fragment.xmasTextContainer.height + fragment.resources.getDimensionPixelSize(R.dimen.promotion_line_offset)
        } else {
            0
        }
        if (fragment.liveShoppingWebViewUrl.hasNonEmptyString()) {
            barsHeight += fragment.binding.promotionContainer.root.height
        }
        // With bars, the start snap is moved down by their height: view at 500, box at 0 and bars
        // of 120 give -380, which leaves the item 120 px below the top; without bars the default
        // snap applies.
        return if (barsHeight > 0) {
            (boxStart - viewStart) + barsHeight
        } else {
            super.calculateDtToFit(
                viewStart,
                viewEnd,
                boxStart,
                boxEnd,
                snapPreference,
            )
        }
    }
}

class JumpToProductsLayoutListener(
    private val view: View,
    private val fragment: CampaignDetailsFragment,
    private val state: CampaignDetailsViewState,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Until the view is measured the listener stays registered and waits for a later layout
        // pass.
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) {
            return
        }
        // Removed before the check, so the decision is made once per registration.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        try {
            // For example a 2000 px screen, a 150 px bottom bar and a 60 px status bar leave 1790.
            val screenAvailableHeight = fragment.requireContext().getScreenHeight() -
                    fragment.binding.bottomBar.measuredHeight -
                    fragment.requireContext().getStatusBarHeight()
            // canScrollVertically(-1) is false while the scroll view is at its top.
            val descriptionContentNotScrollable =
                fragment.binding.scrollView.canScrollVertically(-1).not()
            val showJumpToProducts =
                fragment.richContentBinding.root.measuredHeight >= screenAvailableHeight &&
                        descriptionContentNotScrollable
            // Shown only for rich content at least as tall as the available height, scrolled to
            // its top, with products: 1800 against 1790 shows it when products exist.
            fragment.binding.jumpToProductsConstraintLayout.isVisible =
                fragment.isRichContent && showJumpToProducts && state.products.isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
