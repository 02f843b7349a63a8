/*
 * RecyclerView adapter that shows category bubble items, each bound through a
 * CategoryBubbleViewHolder that gets the row listener and column count. The owner pushes a new
 * list through updateItems. That call swaps the backing list and redraws only when the new list
 * differs from the current one.
 */
package app.slider.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextBinding
import com.callaria.android.main.home.CategoryBubbleViewHolder
import de.draveria.shared.replaceAll

class CategoryBubblesAdapter(
    private val rowInterface: HomeSliderItemListener,
    private val numberOfColumns: Int
) : RecyclerView.Adapter<CategoryBubbleViewHolder>() {

    private val items = mutableListOf<CategoryBubblesAdapterItem>()
    /**
     * Set by each applied update and read on every later bind, so all holders bound after an
     * update use that update's animate flag.
     */
    private var shouldAnimate = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryBubbleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ImageTextBinding.inflate(layoutInflater, parent, false)

        return CategoryBubbleViewHolder(
            binding,
            rowInterface,
            numberOfColumns
        )
    }

    override fun onBindViewHolder(holder: CategoryBubbleViewHolder, position: Int) {
        holder.bind(
            categoryBubble = items[position],
            position = position,
            animate = shouldAnimate
        )
    }

    override fun getItemCount() = items.size

    fun updateItems(
        newList: List<CategoryBubblesAdapterItem>,
        animate: Boolean = false
    ): Boolean {
        // Lists compare element by element, so items with equal fields count as unchanged; the
        // call then returns false and keeps the previous animate flag.
        return if (newList != items) {
            shouldAnimate = animate
            items.replaceAll(newList)
            // The whole list is redrawn, as no per-item diff is computed.
            notifyDataSetChanged()
            true
        } else {
            false
        }
    }
}
