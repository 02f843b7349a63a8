/*
 * Shows search promotion rows, each with text, an image loaded from a URL, and a click action.
 * setItems replaces the whole list and redraws every row.
 */
package app.search

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextRowBinding
import de.draveria.android.loadImage
import de.draveria.shared.layoutInflater
import android.view.ViewGroup

class SearchPromotionAdapter : RecyclerView.Adapter<SearchPromotionAdapter.SearchPromotionViewHolder>() {

    /**
     * The adapter keeps its own copy, so later changes to the list passed to setItems have no
     * effect until setItems is called again.
     */
    private val items = ArrayList<SearchPromotionItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(searchContentItemList: List<SearchPromotionItem>) {
        items.clear()
        items.addAll(searchContentItemList)
        // Refreshes the whole list instead of reporting item-level changes, which is why the lint
        // warning is suppressed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPromotionViewHolder {
        return SearchPromotionViewHolder(binding = ImageTextRowBinding.inflate(parent.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: SearchPromotionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class SearchPromotionViewHolder(private val binding: ImageTextRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(searchPromotionItem: SearchPromotionItem) {
            binding.rowText.text = searchPromotionItem.text
            binding.rowImage.loadImage(url = searchPromotionItem.imageUrl)
            // Binding a recycled row replaces its listener, so a click always runs the action of
            // the item currently shown.
            binding.rowLayout.setOnClickListener { searchPromotionItem.onClick() }
        }
    }
}
