/*
 * Shows add-on products as RecyclerView rows. Each holder gets the shared callbacks and price
 * formatter, and each row is bound with its product, position, a quantity and the omnibus flag.
 * Quantities sit in a position-keyed map that setQuantity fills and setProducts clears, and both
 * calls redraw every row.
 */
package addonlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DatasheetItemBinding
import app.catalog.Product2
import app.product2.ProductFormatter
import com.callaria.android.product.addonlist.AddOnProductViewHolder
import de.draveria.shared.base.BaseHeaderFooterAdapter
import de.draveria.shared.layoutInflater

class AddOnProductAdapter(
    private val addOnProductListInterface: AddOnProductListInterface,
    private val priceFormatter: ProductFormatter,
    private val isEnrichedOmnibusShopEnabled: Boolean
) : BaseHeaderFooterAdapter<Product2>() {
    /**
     * Keyed by row position, not by product. A position with no entry binds with quantity 1, so
     * after setQuantity(2, 3) only row 2 shows 3.
     */
    private val quantities: HashMap<Int, Int> = HashMap()

    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AddOnProductViewHolder(
            DatasheetItemBinding.inflate(parent.layoutInflater, parent, false),
            addOnProductListInterface,
            priceFormatter
        )

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AddOnProductViewHolder).bind(
            getItem(position),
            position,
            quantities.getOrElse(position) { 1 },
            isEnrichedOmnibusShopEnabled
        )
    }

    /**
     * Replaces the whole list and redraws every row. Stored quantities are kept only when the same products are set again.
     */
    fun setProducts(products: List<Product2>) {
        // Clearing matters because the keys are positions: entries left in place would attach to
        // whatever product now sits at that position.
        if (itemsList != products) quantities.clear()
        itemsList.apply {
            clear()
            addAll(products)
        }
        notifyDataSetChanged()
    }

    fun setQuantity(position: Int, quantity: Int) {
        quantities[position] = quantity
        notifyDataSetChanged()
    }
}
