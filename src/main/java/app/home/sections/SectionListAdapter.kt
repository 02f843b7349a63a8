/*
 * Shows a list of ContentSection values in a RecyclerView, with one full-width view per section.
 * View type 0 is a promotion section shown in a SearchResultsView, and type 1 is a categories
 * section shown in a SearchContentView. getItemViewType picks the number by section class, and
 * onCreateViewHolder and onBindViewHolder must use the same numbers. setContentList replaces the
 * whole list and redraws everything.
 */
package app.home.sections

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import search4.SearchContentView
import search4.SearchResultsView

class SectionListAdapter : RecyclerView.Adapter<SectionListAdapter.SectionViewHolder<ContentSection>>() {

    companion object

    /**
     * mutableSetOf keeps insertion order, and data class equality keeps equal sections to one
     * entry. Positions are resolved with elementAt, which walks the set.
     */
    private val sections = mutableSetOf<ContentSection>()

    override fun onBindViewHolder(holder: SectionViewHolder<ContentSection>, position: Int) =
        when (getItemViewType(position)) {
            0 -> {
                // This binds the promotion section found at this position.
                val item = sections.elementAt(position) as ContentSection.PromotionSection
                (holder as SectionViewHolder.PromotionViewHolder).bind(item)
            }

            // Same as above for categories: the categories section at this position is bound.
            1 -> {
                val item = sections.elementAt(position) as ContentSection.CategoriesSection
                (holder as SectionViewHolder.CategoriesViewHolder).bind(item)
            }
            else -> Unit
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SectionViewHolder<ContentSection> =
        when (viewType) {
            0 -> {
                val promotionView = SearchResultsView(parent.context)
                promotionView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

                SectionViewHolder.PromotionViewHolder(promotionView)
            }
            1 -> {
                val categoryView = SearchContentView(parent.context)
                categoryView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

                SectionViewHolder.CategoriesViewHolder(categoryView)
            }
            else -> {
                // getItemViewType yields only 0 or 1, so any other value throws here.
                error("Not supported viewType: $viewType")
            }
        }

    @SuppressLint("NotifyDataSetChanged")
    fun setContentList(contentList: List<ContentSection>) {
        sections.clear()
        // Because the backing store is a set, two equal sections in contentList end up as a single
        // item.
        sections.addAll(contentList)
        // Every section is rebound, since no per-item diff is computed.
        notifyDataSetChanged()
    }

    /**
     * Counts distinct sections, which can be fewer than the size of the list given to
     * setContentList.
     */
    override fun getItemCount() = sections.size

    // 0 = promotion section, 1 = categories section
    override fun getItemViewType(position: Int) =
        when (sections.withIndex().toList()[position].value) {
            is ContentSection.PromotionSection -> 0
            is ContentSection.CategoriesSection -> 1
        }

    /**
     * The type parameter only ties each holder to its section kind; onBindViewHolder still casts
     * the holder before binding.
     */
    abstract class SectionViewHolder<out SearchContentItem : Any>(
        private val rootView: View,
    ) : RecyclerView.ViewHolder(rootView) {

        class PromotionViewHolder(
            private val promotionView: SearchResultsView,
        ) : SectionViewHolder<ContentSection.PromotionSection>(promotionView) {

            fun bind(content: ContentSection.PromotionSection) {
                promotionView.showSearchContent(content.items)
            }
        }

        class CategoriesViewHolder(
            private val categoryView: SearchContentView,
        ) : SectionViewHolder<ContentSection.CategoriesSection>(categoryView) {

            fun bind(content: ContentSection.CategoriesSection) {
                categoryView.showSearchContent(content.items)
            }
        }
    }
}
