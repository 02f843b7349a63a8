/*
 * Lays out a RecyclerView as header views, then content items of type T, then footer views, with
 * adapter positions in that order. Headers and footers are plain View objects, each placed in a
 * fresh full-width FrameLayout holder. Subclasses create and bind content holders through the
 * abstract pair and receive content indexes with the header count already subtracted. The position
 * helpers translate between adapter and list indexes. An optional listener hears when a header
 * view's holder is attached to or detached from the window.
 */
package de.draveria.shared.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import common.FooterItem
import common.FooterViewHolder
import common.HeaderViewHolder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseHeaderFooterAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val headers: MutableList<View> = mutableListOf()
    private val footers: MutableList<View> = mutableListOf()
    private val items: MutableList<T> = mutableListOf()
    /**
     * Subscriptions added by subclasses stay until clearDisposables is called; nothing in this
     * class clears them on its own.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    val headerCount: Int
        get() = headers.size

    val footerCount: Int
        get() = footers.size

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    protected fun clearDisposables() {
        compositeDisposable.clear()
    }

    fun addHeader(headerView: View) {
        headers.add(headerView)
        // For a view not already in the list, indexOf gives its new last slot, which is also its
        // adapter position because headers come first.
        notifyItemInserted(headers.indexOf(headerView))
    }

    fun removeHeader(headerView: View) {
        // The index is read before removal, because afterwards indexOf no longer finds the view.
        val position = headers.indexOf(headerView)
        headers.remove(headerView)
        notifyItemRemoved(position)
    }

    fun clearHeaders() {
        headers.clear()
        notifyDataSetChanged()
    }

    fun isHeader(footerView: View): Boolean {
        return headers.contains(footerView)
    }

    protected fun getHeaders(): MutableList<View> {
        return headers
    }

    fun addFooter(footerView: View) {
        footers.add(footerView)
        // Footers follow all headers and items: with 2 headers and 3 items, the first footer is
        // notified at position 5.
        notifyItemInserted(items.size + headers.size + footers.indexOf(footerView))
    }

    fun removeFooter(footerView: View) {
        val position = items.size + headers.size + footers.indexOf(footerView)
        footers.remove(footerView)
        notifyItemRemoved(position)
    }

    fun isFooter(footerView: View): Boolean {
        return footers.contains(footerView)
    }

    protected fun getFooters(): MutableList<View> {
        return footers
    }

    /**
     * Returns a copy, so callers can't change the adapter's list; getItemsList hands subclasses
     * the live list, and changes made to it need their own notify calls.
     */
    fun getItems(): List<T> {
        return items.toList()
    }

    fun getItem(position: Int): T {
        return items[position]
    }

    protected fun getItemsList(): MutableList<T> {
        return items
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    final override fun getItemCount(): Int {
        return headers.size + items.size + footers.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) {
            HEADER_TYPE
        } else if (isFooterPosition(position)) {
            FOOTER_TYPE
        } else {
            // Content types receive the content index, so position 3 with 2 headers asks for item
            // 1. Returned values should differ from HEADER_TYPE and FOOTER_TYPE, which
            // onCreateViewHolder routes to header and footer holders.
            getItemTypeForContent(position - headers.size)
        }
    }

    open fun getItemTypeForContent(position: Int): Int {
        return DEFAULT_ITEM_TYPE
    }

    fun isFooterPosition(position: Int): Boolean {
        return footers.isNotEmpty() && position >= headers.size + items.size
    }

    fun isHeaderPosition(position: Int): Boolean {
        return headers.isNotEmpty() && position < headers.size
    }

    abstract fun createContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder

    abstract fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_TYPE -> HeaderViewHolder(FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
            FOOTER_TYPE -> FooterViewHolder(FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
            else -> createContentViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterItem) {
            // Footer slots map back to the footer list by subtracting the item and header counts:
            // with 2 headers and 3 items, position 6 binds footers[1].
            val child = if (isHeaderPosition(position)) {
                headers[position]
            } else {
                footers[position - items.size - headers.size]
            }
            holder.bind(child)
        } else {
            bindContentViewHolder(holder, position - headers.size)
        }
    }

    private var onAttachChangedListener: ((View, Boolean) -> Unit)? = null

    fun setOnAttachChangedListener(f: ((View, Boolean) -> Unit)?) {
        onAttachChangedListener = f
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val container = holder.itemView as? ViewGroup

        // Only header views are matched, by comparing each one with the holder's first child, so
        // attach changes for footers are not reported.
        if (onAttachChangedListener != null && container != null && container.childCount > 0) {
            val header = headers.firstOrNull {
                it == container.getChildAt(0)
            }
            if (header != null) {
                onAttachChangedListener?.invoke(header, true)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val container = holder.itemView as? ViewGroup

        if (onAttachChangedListener != null && container != null && container.childCount > 0) {
            val header = headers.firstOrNull {
                it == container.getChildAt(0)
            }
            if (header != null) {
                onAttachChangedListener?.invoke(header, false)
            }
        }
    }

    companion object {
        /**
         * DEFAULT_ITEM_TYPE is their sum, 33333, so the default content type differs from both.
         */
        private const val HEADER_TYPE = 11111
        private const val FOOTER_TYPE = 22222
        private const val DEFAULT_ITEM_TYPE = HEADER_TYPE + FOOTER_TYPE
    }
}
