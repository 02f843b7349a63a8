package de.draveria.android.grid

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.sharing.LoginPromptState
import de.draveria.android.R
import app.ui.feedback.ContentViewHolderFactory
import de.draveria.android.presentation.adapters.viewholders.ContentViewHolder
import de.draveria.domain.entities.campaign.GridItem
import de.draveria.shared.base.BaseHeaderFooterAdapter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import player.VimeoPlayerInitializer
import ui.listing.GridItemListener2

/**
 * Written as missing (CampaignDetailsFragment and the older CampaignDetailsActivity create it): the campaign details
 * grid. The campaign header sits above the grid items and the progress, cheapest price and campaign slider footers
 * below them; ContentViewHolderFactory makes each item's cell by its content type. Headers and footers, and items as
 * wide as the grid, span all columns of the staggered grid. A product tile's tap goes to the grid's listener.
 */
class CampaignGridAdapter(
    lifecycleOwner: LifecycleOwner,
    isTablet: Boolean,
    private val columnCount: Int,
    private val cellWidth: Int,
    private val cellHeight: Int,
    private val productInfoHeight: Int,
    private val gridItemListener: GridItemListener2,
    videoManager: VimeoPlayerInitializer,
    timeMachine: LoginPromptState,
    isEnrichedOmnibusClubEnabled: Boolean
) : BaseHeaderFooterAdapter<GridItem>() {

    private val viewHolderFactory = ContentViewHolderFactory(
        gridItemListener, columnCount, isTablet, lifecycleOwner, videoManager, timeMachine, isEnrichedOmnibusClubEnabled
    )

    /** Whether the campaign header is attached to the list, i.e. the grid shows its top. */
    private val headerVisible = BehaviorSubject.createDefault(true)

    init {
        setOnAttachChangedListener { _, isAttached -> headerVisible.onNext(isAttached) }
    }

    /** The list position of the first product, after the headers; the first item's when the grid has no product. */
    val firstProductPosition: Int
        get() = headerCount + getItemsList().indexOfFirst { it.isProduct() }.coerceAtLeast(0)

    fun observeGridVisible(): Observable<Boolean> = headerVisible.distinctUntilChanged()

    fun setItems(items: List<GridItem>) {
        if (items == getItemsList()) return
        getItemsList().clear()
        getItemsList().addAll(items)
        notifyDataSetChanged()
    }

    /** Binds the kept items again once the list is restored. */
    fun restoreState() {
        notifyDataSetChanged()
    }

    override fun getItemTypeForContent(position: Int): Int = viewHolderFactory.getItemViewType(getItem(position))

    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        viewHolderFactory.createViewHolder(parent, viewType) ?: EmptyViewHolder(View(parent.context))

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = item.contentWidth >= columnCount
        (holder as? ContentViewHolder)?.bind(item.content, item.isVertical(), item.contentWidth, position % columnCount)
        // A product tile's tap goes to the screen (CampaignDetailsFragment opens the product page), with its image and
        // name views.
        if (item.isProduct()) holder.itemView.setOnClickListener {
            gridItemListener.onGridItemClicked(item, it.requireViewById(R.id.product_image), it.requireViewById(R.id.product_name), it)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Headers and footers are not grid cells: they take the grid's whole width.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION && (isHeaderPosition(position) || isFooterPosition(position))) {
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }
        super.onViewAttachedToWindow(holder)
    }

    /** A cell for an item type the factory has no holder for: it shows nothing. */
    private class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
