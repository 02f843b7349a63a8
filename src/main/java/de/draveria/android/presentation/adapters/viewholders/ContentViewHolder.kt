package de.draveria.android.presentation.adapters.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.extensions.parseColorOrDefault
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.ci.CiText
import de.draveria.shared.screenWidth
import de.draveria.domain.entities.campaign.GridContent
import ui.listing.GridItemListener2

/**
 * A cell of the campaign grid (ContentViewHolderFactory makes one per content type). The grid's
 * screen hears of clicks through [gridItemInterface]; [columns] is the grid's column count.
 */
abstract class ContentViewHolder(
    itemView: View,
    protected val gridItemInterface: GridItemListener2,
    protected val columns: Int = 1
) : RecyclerView.ViewHolder(itemView) {

    protected val context: Context = itemView.context

    /**
     * Shows [content]; [contentWidth] and [columnIndex] place the cell in the grid.
     */
    open fun bind(content: GridContent, vertical: Boolean, contentWidth: Int, columnIndex: Int) = Unit

    /**
     * Called when the body text had to be cut: the read-more link shows, and the cell sets what a tap on it does.
     */
    open fun setupReadMore(contentInfusion: ContentInfusion, ciReadMoreTextView: TextView) {
        ciReadMoreTextView.isVisible = true
    }

    /**
     * The width in pixels of a cell [contentWidth] columns wide: the screen's width shared by the grid's columns.
     */
    protected fun calculateElementWidthInPixels(contentWidth: Int, columnIndex: Int): Int =
        context.screenWidth() / columns.coerceAtLeast(1) * contentWidth

    /**
     * A cell is at least as tall as it is wide, so text and image cells keep the grid's square rhythm.
     */
    protected fun setMinimumItemHeight(view: View, contentWidth: Int, columnIndex: Int) {
        view.minimumHeight = calculateElementWidthInPixels(contentWidth, columnIndex)
    }

    /**
     * Fills a text cell: headline and body in their colours (the space between them shows when both do), and the
     * deeplink's button, which opens its link; no text is wider than the cell.
     */
    protected fun setTextLayout(
        contentInfusion: ContentInfusion,
        includedHeadlineView: TextView,
        includedSpace: View,
        includedBodyView: TextView,
        includedButtonView: TextView,
        elementWidthInPixels: Int
    ) {
        bindText(includedHeadlineView, contentInfusion.headline, elementWidthInPixels)
        bindText(includedBodyView, contentInfusion.body, elementWidthInPixels)
        includedSpace.isVisible = includedHeadlineView.isVisible && includedBodyView.isVisible
        bindDeeplinkButton(contentInfusion, includedButtonView)
    }

    /**
     * Fills a testimonial cell: the quote sign, the quote (headline), who said it (body) and their title (additional
     * text), and the deeplink's button.
     */
    protected fun setTestimonialTextLayout(
        contentInfusion: ContentInfusion,
        includedQuoteView: ImageView,
        includedHeadlineView: TextView,
        includedNameView: TextView,
        includedTitleView: TextView,
        includedButtonView: TextView,
        elementWidthInPixels: Int
    ) {
        includedQuoteView.isVisible = true
        bindText(includedHeadlineView, contentInfusion.headline, elementWidthInPixels)
        bindText(includedNameView, contentInfusion.body, elementWidthInPixels)
        bindText(includedTitleView, contentInfusion.additionalText, elementWidthInPixels)
        bindDeeplinkButton(contentInfusion, includedButtonView)
    }

    /**
     * The cell's link: the deeplink's text when it has one; otherwise the read-more link when the body was cut.
     */
    protected fun setLinkLayout(contentInfusion: ContentInfusion, linkView: TextView, isTextCut: Boolean) {
        if (contentInfusion.deeplink != null) {
            bindDeeplinkButton(contentInfusion, linkView)
        } else if (isTextCut) {
            setupReadMore(contentInfusion, linkView)
        } else {
            linkView.isVisible = false
        }
    }

    private fun bindText(view: TextView, text: CiText?, maxWidth: Int) {
        view.isVisible = !text?.text.isNullOrBlank()
        view.text = text?.text.orEmpty()
        text?.textColor?.let { view.setTextColor(context.parseColorOrDefault(it)) }
        if (maxWidth > 0) view.maxWidth = maxWidth
    }

    private fun bindDeeplinkButton(contentInfusion: ContentInfusion, button: TextView) {
        val deeplink = contentInfusion.deeplink
        button.isVisible = deeplink != null
        button.text = deeplink?.text.orEmpty()
        button.setOnClickListener { deeplink?.let { gridItemInterface.openUrl(it.value) } }
    }
}
