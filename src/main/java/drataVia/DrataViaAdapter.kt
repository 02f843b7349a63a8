/*
 * Shows the analytics log in a RecyclerView, one card per AnalyticsItem. The adapter owns its
 * list, and the two mutators fully replace or empty it and then redraw every row. The view holder
 * fills the text fields and shows each event detail, along with its placeholder label, only when
 * that detail is present.
 */
package drataVia

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.DrataViaEventBinding
import de.draveria.shared.layoutInflater
import dratavia.AnalyticsItem

/**
 * Both mutators use a full refresh, so the lint warning about notifyDataSetChanged is silenced for
 * the whole class.
 */
@SuppressLint("NotifyDataSetChanged")
class DrataViaAdapter : RecyclerView.Adapter<DrataViaAdapter.DrataViaViewHolder>() {

    /**
     * replaceEvents copies the items into this list, so later changes to the caller's list do not
     * reach the adapter.
     */
    private val events = mutableListOf<AnalyticsItem>()

    fun clearEvents() {
        events.clear()
        notifyDataSetChanged()
    }

    fun replaceEvents(events: List<AnalyticsItem>) {
        // The parameter shadows the field, so this. is needed to reach the adapter's own list.
        this.events.clear()
        this.events.addAll(events)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrataViaViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = DrataViaEventBinding.inflate(parent.layoutInflater(), parent, false)
        return DrataViaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DrataViaViewHolder, position: Int) {
        holder.bind(events[position])
    }

    override fun getItemCount() = events.size

    class DrataViaViewHolder(private val binding: DrataViaEventBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(drataViaEvent: AnalyticsItem) {
            binding.title.text = drataViaEvent.title
            binding.subtitle.text = drataViaEvent.subtitle
            binding.description.text = drataViaEvent.description
            // The whole event-data block hides only when all four fields are null; an item with
            // just eventLabel set still shows the block, with only the label row visible.
            val shouldHideEventData = drataViaEvent.let {
                it.screenName == null &&
                    it.eventCategory == null &&
                    it.eventAction == null &&
                    it.eventLabel == null
            }
            binding.eventDataLayout.isVisible = !shouldHideEventData
            // Each placeholder label and its value share one null check, so they appear and
            // disappear together.
            binding.screenNamePlaceholder.isVisible = drataViaEvent.screenName != null
            binding.screenName.isVisible = drataViaEvent.screenName != null
            binding.screenName.text = drataViaEvent.screenName
            binding.eventCategoryPlaceholder.isVisible = drataViaEvent.eventCategory != null
            binding.eventCategory.isVisible = drataViaEvent.eventCategory != null
            binding.eventCategory.text = drataViaEvent.eventCategory
            binding.eventLabelPlaceholder.isVisible = drataViaEvent.eventLabel != null
            binding.eventLabel.isVisible = drataViaEvent.eventLabel != null
            binding.eventLabel.text = drataViaEvent.eventLabel
            binding.eventActionPlaceholder.isVisible = drataViaEvent.eventAction != null
            binding.eventAction.isVisible = drataViaEvent.eventAction != null
            binding.eventAction.text = drataViaEvent.eventAction
        }
    }
}
