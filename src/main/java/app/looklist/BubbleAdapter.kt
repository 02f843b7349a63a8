/*
 * Shows a list of LookBubble items in a RecyclerView and updates rows from list differences
 * instead of reloading everything. Each new row inflates a title-image binding and gets the shared
 * listener. Its view holder then binds one bubble and forwards taps to that listener.
 */
package app.looklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding2.TitleImageBinding2 as TitleImageBinding
import app.catalog.LookBubble
import app.slider.events.LookListener
import androidx.recyclerview.widget.ListAdapter

class BubbleAdapter(private val rowInterface: LookListener) :
    ListAdapter<LookBubble, BubbleViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: BubbleViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BubbleViewHolder {
        return BubbleViewHolder(
            TitleImageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            rowInterface,
        )
    }

    companion object {
        /**
         * Items count as the same when their ids match, and contents are compared with equals. So
         * a changed bubble with the same id is rebound in place, not removed and inserted again.
         */
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<LookBubble>() {
                override fun areItemsTheSame(oldItem: LookBubble, newItem: LookBubble): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: LookBubble, newItem: LookBubble): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
