/*
 * Tells DiffUtil how two lists of sections relate: an item keeps its identity when its runtime
 * class and id both match, and needs a rebind only when the two instances are unequal.
 */
package app.content

import androidx.recyclerview.widget.DiffUtil
import app.startmessage2.AppStartSection

internal class ContentDiffCallback(
    private val oldItems: List<AppStartSection>,
    private val newItems: List<AppStartSection>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Checking the class first stops sections of different kinds from matching on an equal id.
        return oldItem::class == newItem::class && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

}
