/*
 * Shows a flat list of debug entries in a RecyclerView using two row kinds: section headers as
 * plain text, and link rows that report their path when clicked. The row kind is chosen from the
 * item's class, and onCreateViewHolder inflates the matching binding for it. onBindViewHolder then
 * passes the item to that holder's bind. Link holders remember the last item bound to them, so the
 * click listener, set once when the holder is created, reports whichever row the holder currently
 * shows. The diff callback uses plain equality for both identity and content.
 */
package com.callaria.android.deeplink.debugscreen

import androidx.recyclerview.widget.ListAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding2.SimpleTextBinding
import app.binding2.TextOnlyBinding
import de.draveria.shared.layoutInflater
import de.draveria.shared.setDebouncedClickListener

class DeeplinkDebugAdapter(
    private val onLinkClickListener: OnLinkClickListener,
) : ListAdapter<DeeplinkDebugAdapter.DebugItem, ViewHolder>(DIFF_CALLBACK) {

    interface OnLinkClickListener {
        fun onLinkClick(path: String)
    }

    sealed class DebugItem(
        open val path: String,
    )

    data class DeepLink(
        override val path: String,
    ) : DebugItem(path)

    /**
     * Its path is passed to the listener on click like any other item, but the row shows a fixed
     * label instead of that path.
     */
    object DynamicDeepLinkItem : DebugItem("")

    data class SectionLabel(
        override val path: String,
    ) : DebugItem(path)

    override fun getItemViewType(position: Int): Int {
        /**
         * Only SectionLabel gets the section type; DeepLink and DynamicDeepLinkItem both use the
         * content layout.
         */
        if (getItem(position) is SectionLabel) {
            return VIEW_TYPE_SECTION
        } else return VIEW_TYPE_CONTENT
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // Any view type other than content falls through to the section label layout.
        return if (viewType == VIEW_TYPE_CONTENT) {
            val view = SimpleTextBinding.inflate(parent.layoutInflater(), parent, false)
            DeepLinkViewHolder(view, onLinkClickListener)
        } else {
            val view = TextOnlyBinding.inflate(parent.layoutInflater(), parent, false)
            SectionLabelViewHolder(view)
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // Each holder type casts nothing itself; both bind methods accept any DebugItem, so the
        // check only picks which holder's bind runs.
        if (holder is DeepLinkViewHolder) {
            val item = getItem(position)
            holder.bind(item)
        } else if (holder is SectionLabelViewHolder) {
            val item = getItem(position)
            holder.bind(item)
        }
    }

    class DeepLinkViewHolder(
        private val binding: SimpleTextBinding,
        onLinkClickListener: OnLinkClickListener,
    ) : ViewHolder(
        binding.root,
    ) {

        /**
         * Read by the click listener, so bind must run before any click, or reading it throws.
         */
        private lateinit var debugItem: DebugItem

        init {
            // The listener reads debugItem at click time rather than capturing an item, so a
            // recycled holder reports the path of the row it now shows.
            binding.text.setDebouncedClickListener {
                onLinkClickListener.onLinkClick(debugItem.path)
            }
        }

        fun bind(debugItem: DebugItem) {
            this.debugItem = debugItem
            binding.text.text = if (debugItem is DynamicDeepLinkItem) {
                "Dynamic Deeplink"
            } else {
                debugItem.path
            }
        }
    }

    class SectionLabelViewHolder(
        private val binding: TextOnlyBinding,
    ) : ViewHolder(
        binding.root,
    ) {

        fun bind(item: DebugItem) {
            binding.text.text = item.path
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DebugItem>() {
            override fun areItemsTheSame(
                oldItem: DebugItem,
                newItem: DebugItem,
            ): Boolean {
                // DeepLink and SectionLabel are data classes that compare by path, and the object
                // compares by identity, so two DeepLink rows with the same path count as the same
                // item.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: DebugItem,
                newItem: DebugItem,
            ): Boolean {
                return oldItem == newItem
            }
        }

        private const val VIEW_TYPE_CONTENT = 1

        private const val VIEW_TYPE_SECTION = 2
    }
}
