/*
 * Shows SelectionItem values in a RecyclerView. Each row inflates an ImageTextItemBinding into a
 * CountryViewHolder that also gets the click callback, and binding hands that holder the item at
 * its position. Lists handed to the ListAdapter base are diffed with the callback in the companion
 * object.
 */
package country.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.ImageTextItemBinding
import countryselection.SelectionItem
import de.draveria.android.oneapplication.features.country.list.CountryViewHolder
import de.draveria.shared.layoutInflater
import androidx.recyclerview.widget.ListAdapter

class CountryListAdapter(private val onCountryClickedAction: (SelectionItem) -> Unit) : ListAdapter<SelectionItem, CountryViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val viewBinding = ImageTextItemBinding.inflate(parent.layoutInflater(), parent, false)
        return CountryViewHolder(viewBinding, onCountryClickedAction)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private companion object {
        /**
         * Rows count as the same item when their names match, so two entries sharing a name are
         * matched as one row. Matched rows are then compared with equals to decide whether to
         * rebind.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SelectionItem>() {
            override fun areItemsTheSame(
                oldItem: SelectionItem,
                newItem: SelectionItem
            ) = oldItem.name == newItem.name

            override fun areContentsTheSame(
                oldItem: SelectionItem,
                newItem: SelectionItem
            ) = oldItem == newItem
        }
    }
}
