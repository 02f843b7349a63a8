/*
 * Shows two URL lists one after the other in a single RecyclerView list, binding each row to its
 * URL and a club flag and handing the listener to every view holder.
 */
package app.deeplink2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextViewBinding
import de.draveria.shared.layoutInflater

class DeeplinkAdapter(private val listener: DeeplinkListener) : RecyclerView.Adapter<DeeplinkViewHolder>() {
  private var clubUrls = listOf<String>()
  private var shopUrls = listOf<String>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeeplinkViewHolder {
    return DeeplinkViewHolder(TextViewBinding.inflate(parent.layoutInflater, parent, false), listener)
  }

  fun updateUrls(clubUrls: List<String>, shopUrls: List<String>) {
    // The first argument is stored in shopUrls and the second in clubUrls, and onBindViewHolder
    // reads them the same way, so the first argument's entries come first and are flagged club.
    this.shopUrls = clubUrls
    this.clubUrls = shopUrls
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: DeeplinkViewHolder, position: Int) {
    // With 16 and 6 entries, positions 0–15 read the first list as club rows, and positions 16–21
    // read the second list at index position − 16.
    val isClub = position < shopUrls.size
    holder.bind(if (isClub) shopUrls[position] else clubUrls[position-shopUrls.size], isClub)
  }

  override fun getItemCount(): Int = clubUrls.size + shopUrls.size
}
