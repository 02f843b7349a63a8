/*
 * Shows cart items in a RecyclerView through BaseHeaderFooterAdapter. Each content row inflates a
 * ProductDetailBinding and is bound by a CartViewHolder that holds the row callback interface.
 * updateItems replaces the whole backing list and redraws everything.
 */
package cart

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductDetailBinding
import de.draveria.android.cart.CartViewHolder
import de.draveria.domain.entities.cart.CartItem
import de.draveria.shared.base.BaseHeaderFooterAdapter
import de.draveria.shared.replaceAll

class CartAdapter(
    private val cartRowInterface: CartRowInterface
) : BaseHeaderFooterAdapter<CartItem>() {

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cartItem = getItem(position)
        (holder as CartViewHolder).bind(cartItem, position)
    }

    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProductDetailBinding.inflate(inflater, parent, false)
        return CartViewHolder(binding, cartRowInterface)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newData: List<CartItem>) {
        // Skips the replace and the full redraw when the new list equals the current one, so an
        // unchanged cart does not rebind its rows.
        if (newData == getItemsList()) {
            return
        }

        getItemsList().replaceAll(newData)
        notifyDataSetChanged()
    }
}
