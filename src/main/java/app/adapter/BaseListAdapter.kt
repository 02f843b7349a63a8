package app.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list adapters over a DiffUtil callback (written as missing, from its subclasses
 * RecentlyViewedVariantAdapter and FabricSampleAdapter).
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {

    /** The item at position, or null where the list holds none. */
    fun getItemOrNull(position: Int): T? = currentList.getOrNull(position)
}
