/*
 * Binds one deeplink row: a text view that shows the URL, takes the club or shop color, and calls
 * the listener when clicked.
 */
package app.deeplink2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextViewBinding
import app.ui.util.ColorRes

class DeeplinkViewHolder(private val binding: TextViewBinding, private val listener: DeeplinkListener) : RecyclerView.ViewHolder(binding.root) {

  fun bind(url: String, isClub: Boolean) {
    // An empty URL gets a placeholder label, but the click still passes the empty string.
    binding.root.text = if (url.isEmpty()) "Dynamic deeplink" else url
    binding.root.setBackgroundColor(binding.root.context.getColor(if (isClub) ColorRes.clubColor else ColorRes.shopColor))
    binding.root.setOnClickListener { listener.onUrlSelected(url, isClub) }
  }
}
