/*
 * Binds one LookBubble into a title-image row. The name goes to the title, selection drives the
 * body's selected state and the icon's visibility, and taps report the bubble to the listener.
 */
package app.looklist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TitleImageBinding2 as TitleImageBinding
import app.catalog.LookBubble
import app.slider.events.LookListener

class BubbleViewHolder(private val binding: TitleImageBinding, private val rowInterface: LookListener) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(bubble: LookBubble) = with(binding) {
        title.text = bubble.name
        body.isSelected = bubble.isSelected
        icon.visibility = if (bubble.isSelected) View.VISIBLE else View.GONE
        // Requests a redraw of the body after its selected state is set.
        body.invalidate()

        // The listener is replaced on every bind, so a recycled holder reports the bubble it shows
        // now.
        body.setOnClickListener {
            rowInterface.onLookBubbleClicked(bubble)
        }
    }
}
