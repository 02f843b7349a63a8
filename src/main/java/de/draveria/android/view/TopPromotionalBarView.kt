/*
 * Shows a row of up to three promotional tab titles and slides a sticky layout in or out as the
 * user scrolls. setTabs fills the first, middle and last label from the tab list, and when three
 * tabs don't fit the screen width it swaps titles for short titles in the order PromoIndexes
 * gives. Whether the bar is shown is stored as a tag on the root view. animateStickyLayout reads
 * and writes that tag, so the bar only animates when its state actually changes.
 */
package de.draveria.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DividerRowBinding
import de.draveria.domain.entities.campaign.TopPromotionalBarTab
import de.draveria.shared.getColorOrFallback
import de.draveria.shared.layoutInflater
import de.draveria.shared.measureTextWidth
import promotion.PromoIndexes
import app.campaign2.ColorRes
import app.campaign2.DimenRes
import app.campaign2.ResourceIdsPrimary

class TopPromotionalBarView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = DividerRowBinding.inflate(layoutInflater(), this)
    private val firstPromoItem by lazy { binding.topLabel }
    private val secondPromoItem by lazy { binding.bottomLabel }
    private val thirdPromoItem by lazy { binding.bottomValue }
    private val promoBarDividerLeft by lazy { binding.bottomBlank }

    init {
        // Fills the parent's width and sizes its height to the inflated row.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    // Width of all tab titles plus the padding on both sides of each tab
    private fun measureTabsWidth(textView: TextView, tabs: List<String>): Int {
        // Each tab gets this padding on both sides. With 3 tabs and 8 px of padding, 48 px is
        // added to the summed text widths.
        val dividerSize = textView.context.resources.getDimensionPixelSize(DimenRes.promoTabPadding)
        val totalDividerSize = tabs.size * dividerSize * 2

        return tabs.sumOf { tab ->
            measureTextWidth(textView, tab)
        } + totalDividerSize
    }

    fun setTabs(
        backgroundColor: String,
        tabs: List<TopPromotionalBarTab>,
        screenWidth: Int,
        onTabClickedListener: (TopPromotionalBarTab) -> Unit
    ) {
        // An empty or single-tab list hides the whole bar and leaves the labels untouched.
        if (tabs.size < 2) {
            binding.root.visibility = View.GONE
            return
        }

        binding.root.apply {
            visibility = View.VISIBLE
            setBackgroundColor(context.getColorOrFallback(backgroundColor, ColorRes.promoBarBackground))
        }

        // The first and last tabs always take the outer labels. With more than three tabs, only
        // tabs[1] is shown between them and the rest are skipped.
        firstPromoItem.text = tabs.first().title
        firstPromoItem.setOnClickListener {
            onTabClickedListener(tabs.first())
        }

        thirdPromoItem.text = tabs.last().title

        thirdPromoItem.setOnClickListener {
            onTabClickedListener(tabs.last())
        }

        if (tabs.size > 2) {
            secondPromoItem.visibility = View.VISIBLE
            promoBarDividerLeft.visibility = View.VISIBLE
            secondPromoItem.setOnClickListener {
                onTabClickedListener(tabs[1])
            }

            // Starts from the full titles. Entries are replaced one at a time by shortTitle, so
            // later measurements include earlier shortenings.
            val shortenedTabs = mutableListOf<String>().apply { addAll(tabs.map { it.title }) }
            val tabViews = listOf(firstPromoItem, secondPromoItem, thirdPromoItem)

            // Replaces titles by short titles in the given order until all tabs fit the screen width
            PromoIndexes().forEachIndexed { index, indexTab ->
                if (measureTabsWidth(secondPromoItem, shortenedTabs) < screenWidth) {
                    (0..index).forEach {
                        // Once the titles fit, only the labels named so far by PromoIndexes get
                        // new text. Any other label keeps what it was given above.
                        val tabIndex = PromoIndexes()[it]
                        tabViews[tabIndex].text = shortenedTabs[tabIndex]
                    }
                    return
                } else {
                    shortenedTabs[indexTab] = tabs[indexTab].shortTitle
                }
            }
            // Reached only if the titles never fit, so every listed label shows its shortened
            // text.
            PromoIndexes().forEach { tabIndex ->
                tabViews[tabIndex].text = shortenedTabs[tabIndex]
            }

        } else {
            // With exactly two tabs, the middle label and the divider are hidden so only the outer
            // labels remain.
            secondPromoItem.visibility = View.GONE
            promoBarDividerLeft.visibility = View.GONE
        }
    }

    fun isPromoBarDisplayed(): Boolean {
        // Returns false when no tag has been set or the tag is not a Boolean.
        return binding.root.getTag(ResourceIdsPrimary.promoBarDisplayed) as? Boolean ?: false
    }

    fun animateStickyLayout(
        scrolledUp: Boolean,
        stickyLayout: ConstraintLayout,
        onDisplayedCallback: () -> Unit
    ) {
        // Checking the stored state means repeated scroll events in the same direction start no
        // new animation. The callback fires only when the bar is shown.
        if (scrolledUp && !isPromoBarDisplayed()) {
            stickyLayout.animate().translationY(0f).setDuration(200)
            setPromoBarDisplayed(true)
            onDisplayedCallback.invoke()
        } else if (!scrolledUp && isPromoBarDisplayed()) {
            // Moves the layout up by its full height so it sits just above its normal position.
            stickyLayout.animate().translationY(-stickyLayout.height.toFloat()).setDuration(200)
            setPromoBarDisplayed(false)
        }
    }

    fun setPromoBarDisplayed(value: Boolean) {
        binding.root.setTag(ResourceIdsPrimary.promoBarDisplayed, value)
    }
}
