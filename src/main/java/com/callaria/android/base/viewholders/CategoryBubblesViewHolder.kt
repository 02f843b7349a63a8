/*
 * Shows a row of category bubbles, sized so that the last visible bubble is cut off, and spaces
 * out list updates when animation is allowed. An empty section shows ten blank placeholder bubbles
 * and stamps lastUpdateTime. A real list that arrives sooner than the short animation duration
 * after that is posted to the recycler view with the remaining delay, and any update still pending
 * is cancelled when the holder binds again.
 */
package com.callaria.android.base.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding2.RecyclerPageBinding
import de.draveria.shared.screenWidth as getScreenWidth
import app.slider.events.CategoryBubblesAdapterItem as CategoryBubbleItem
import app.slider.events.CategoryBubblesAdapter
import app.slider.events.HomeSliderItemListener
import java.util.concurrent.atomic.AtomicBoolean
import app.nav.DimenRes
import app.catalog.CategoryBubblesSliderSection
import app.catalog.HomeSliderItem
import app.catalog.Image2

class CategoryBubblesViewHolder(
    private val binding: RecyclerPageBinding,
    rowInterface: HomeSliderItemListener,
    numberOfColumns: Int,
    private val allowAnimation: Boolean,
) : RecyclerView.ViewHolder(binding.root) {
    private val adapter = CategoryBubblesAdapter(rowInterface, numberOfColumns)
    private val firstBindPending = AtomicBoolean(true)
    private val shortAnimTimeLazy = lazy {
        itemView.context.resources.getInteger(android.R.integer.config_shortAnimTime)
    }
    private var lastUpdateTime: Long = 0L
    private var pendingUpdate: Runnable? = null

    init {
        binding.recyclerView.adapter = adapter
    }

    private fun submitItems(holder: CategoryBubblesViewHolder, items: List<CategoryBubbleItem>) {
        holder.adapter.updateItems(items, firstBindPending.getAndSet(false))
    }

    /**
     * The default size is kept with fewer than two bubbles, with fewer than five whole fits, or
     * with at least as many fits as there are bubbles. For example, a 1080 px screen, 32 px
     * padding, 40 px bubbles and 16 px spacing give (1080 - 16) / 96 ≈ 11.083 fits; with 20
     * bubbles the fraction 0.083 is at most 0.5, so the size is ((0.083 + 0.5) * 16 + 23 * 40) /
     * 21 ≈ 44 px.
     */
    private fun getBubbleSize(categoryBubbleCount: Int): Int {
        if (categoryBubbleCount < 2) {
            return itemView.context.resources.getDimensionPixelSize(DimenRes.categoryBubbleSize)
        }
        val screenSize = itemView.context.getScreenWidth().toFloat()
        val contentPadding = itemView.context.resources.getDimensionPixelSize(DimenRes.categoryBubblesContentPadding).toFloat()
        val divisor = 2.0f
        val bubbleSpacing = itemView.context.resources.getDimensionPixelSize(DimenRes.categoryBubbleSpacing).toFloat()
        val bubbleSize = itemView.context.resources.getDimensionPixelSize(DimenRes.categoryBubbleSize).toFloat()
        val bubblesWithMargin = (screenSize - contentPadding / divisor) / (divisor * bubbleSize + bubbleSpacing)
        val integerPart = bubblesWithMargin.toInt()
        if (integerPart > 4 && integerPart < categoryBubbleCount) {
            // Because integerPart is the whole part of bubblesWithMargin, the remainder is its
            // fractional part; exactly 0.5 already leaves a half bubble, so the default size is
            // kept.
            val fractionalPart = bubblesWithMargin % integerPart
            if (fractionalPart == 0.5f) {
                return itemView.context.resources.getDimensionPixelSize(DimenRes.categoryBubbleSize)
            }
            val fraction = fractionalPart.toDouble()
            // Stretches the bubbles so that the last visible one is cut in half
            return (((fraction + if (fraction > 0.5) -0.5 else 0.5) * bubbleSpacing +
                (integerPart * 2 + 1) * bubbleSize) /
                (if (fraction > 0.5) integerPart * 2 + 1 else integerPart * 2 - 1)).toInt()
        }
        return itemView.context.resources.getDimensionPixelSize(DimenRes.categoryBubbleSize)
    }

    /**
     * Time still to wait before the next update, never negative: with a 200 ms interval and 50 ms
     * since the placeholders were shown, it returns 150. lastUpdateTime starts at 0, so before any
     * placeholders there is no wait.
     */
    private fun getRemainingDelay(): Long {
        val timeSinceLastBind = System.currentTimeMillis() - lastUpdateTime
        val remainingDelay = getUpdateInterval() - timeSinceLastBind
        return if (remainingDelay <= 0) 0L else remainingDelay
    }

    private fun getUpdateInterval(): Int {
        return shortAnimTimeLazy.value
    }

    private fun showPlaceholders() {
        lastUpdateTime = System.currentTimeMillis()
        // Ten copies of one blank item, sized as a ten-bubble row.
        val item = HomeSliderItem("", "", Image2("", 0, 0), "", null)
        val itemCount = 10
        val updatedItems = (1..itemCount).map { item }
        val bubbleSize = getBubbleSize(updatedItems.size)
        adapter.updateItems(updatedItems.map { CategoryBubbleItem(it, bubbleSize) })
    }

    fun bind(section: CategoryBubblesSliderSection) {
        // Cancelling the posted update first keeps an older delayed list from replacing the one
        // bound now.
        pendingUpdate?.let { binding.recyclerView.removeCallbacks(it) }
        pendingUpdate = null
        val bubbleSize = getBubbleSize(section.bubbles.size)
        val items = section.bubbles.map { CategoryBubbleItem(it, bubbleSize) }
        if (section.isEmpty()) {
            showPlaceholders()
        } else if (!allowAnimation) {
            adapter.updateItems(items)
        } else {
            val delay = getRemainingDelay()
            if (delay > 0) {
                val update = Runnable { submitItems(this, items) }
                pendingUpdate = update
                binding.recyclerView.postDelayed(update, delay)
            } else {
                // Only the first animated submission gets true from firstBindPending, because
                // getAndSet clears it.
                adapter.updateItems(items, firstBindPending.getAndSet(false))
            }
        }
    }
}
