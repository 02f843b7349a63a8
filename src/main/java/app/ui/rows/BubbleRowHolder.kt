/*
 * Shows a nested horizontal list of look bubbles inside a framed row. The BubbleAdapter is
 * attached once in init, and each setBubbles call hands it the new list.
 */
package app.ui.rows

import androidx.recyclerview.widget.RecyclerView
import app.binding2.FramedRecyclerBinding
import app.catalog.LookBubble
import app.looklist.BubbleAdapter
import app.slider.events.LookListener

class BubbleRowHolder(
    private val binding: FramedRecyclerBinding,
    rowInterface: LookListener
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = BubbleAdapter(rowInterface)

    init {
        binding.recyclerView.adapter = adapter
    }

    fun setBubbles(bubbles: List<LookBubble>) {
        adapter.submitList(bubbles)
    }
}
