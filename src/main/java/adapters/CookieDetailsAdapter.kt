/*
 * Shows the cookie categories in a RecyclerView. submitItems replaces the whole backing list and
 * asks for a full redraw. onCreateViewHolder inflates one row layout for each holder, and
 * onBindViewHolder passes the item at that position to its holder.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.cookies.details.CookieDetailsItem

/**
 * Lists the cookie categories of the cookie details screen, each with its title and description.
 */
class CookieDetailsAdapter : RecyclerView.Adapter<CookieDetailsAdapter.CookieDetailsViewHolder>() {

    private val items = mutableListOf<CookieDetailsItem>()

    fun submitItems(cookieDetails: List<CookieDetailsItem>) {
        // Clearing before adding means each call replaces the list rather than appending to it, so
        // an empty list empties the screen.
        items.clear()
        items.addAll(cookieDetails)
        // Every visible row is rebound, because no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CookieDetailsViewHolder =
        CookieDetailsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cookie_details_item, parent, false),
        )

    override fun onBindViewHolder(holder: CookieDetailsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class CookieDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * requireViewById throws when the row is created if the layout lacks this id, instead of
         * failing later during a bind.
         */
        private val titleView: TextView = itemView.requireViewById<TextView>(R.id.cookieDetailsTitle)
        private val contentView: TextView = itemView.requireViewById<TextView>(R.id.cookieDetailsContent)

        fun bind(item: CookieDetailsItem) {
            // titleRes and contentRes are string resource ids, which setText(Int) resolves to
            // text.
            titleView.setText(item.titleRes)
            contentView.setText(item.contentRes)
        }
    }
}
