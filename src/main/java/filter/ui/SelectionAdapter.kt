/*
 * Base for the filter selection lists. It owns the key/value entries, derives the item count from
 * them, and inflates every row with the same layout. Selection state, binding and loading are left
 * to subclasses through getSelectedKeys and applySelection.
 */
package filter.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextBinding2
import com.callaria.android.product.plp.filter.SelectionViewHolder
import de.draveria.shared.layoutInflater

internal abstract class SelectionAdapter : RecyclerView.Adapter<SelectionViewHolder>() {

    /**
     * Subclasses fill and read this list; its size is the item count.
     */
    protected val items: MutableList<Map.Entry<String, String>> = mutableListOf()

    final override fun getItemCount(): Int = items.size

    abstract fun getSelectedKeys(): List<String>

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectionViewHolder {
        val binding = ImageTextBinding2.inflate(parent.layoutInflater(), parent, false)
        return SelectionViewHolder(binding)
    }

    abstract fun applySelection(vMap: Map<String, String>, selectedKeys: List<String>?)
}
