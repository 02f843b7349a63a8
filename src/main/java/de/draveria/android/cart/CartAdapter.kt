/*
 * Shows cart items through the header/footer base adapter, creating a CartViewHolder for each item
 * row and passing the row callbacks on to it.
 */
package de.draveria.android.cart

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.draveria.android.R
import de.draveria.domain.entities.cart.CartItem
import de.draveria.shared.replaceAll as replaceWith
import de.draveria.shared.inflate
import de.draveria.shared.base.BaseHeaderFooterAdapter

class CartAdapter(private val cartRowInterface: CartRowInterface) : BaseHeaderFooterAdapter<CartItem>() {

    /**
     * The cast holds because onCreateItemViewHolder only ever builds CartViewHolder.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CartViewHolder).bind(getItem(position), position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CartViewHolder(parent.inflate(R.layout.item_cart_new), cartRowInterface)

    fun updateData(newData: List<CartItem>) {
        // Equal data is skipped. Otherwise the whole list is replaced and every row is rebound.
        if (newData == items) {
            return
        }
        items.replaceWith(newData)
        notifyDataSetChanged()
    }
}
