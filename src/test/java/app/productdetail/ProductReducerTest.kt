/*
 * Checks ProductReducer's size choice on a product that lists its own variants.
 */
package app.productdetail

import de.draveria.domain.entities.product.Product
import org.junit.Assert.assertEquals
import org.junit.Test

/** Rules of the Club product page's size choice (ProductReducer). */
class ProductReducerTest {
    private val reducer = ProductReducer()
    private val small = Product(sku = "NH-1001-2", name = "Sofa Alba", productSize = "2-seater")
    private val large = Product(sku = "NH-1001-3", name = "Sofa Alba", productSize = "3-seater")
    /**
     * Index 0 of the variants is the 2-seater and index 1 is the 3-seater.
     */
    private val sofa = small.copy(variants = arrayListOf(small, large))

    @Test
    fun `a chosen size shows that variant with all sizes, and clearing the choice resets the quantity`() {
        // SizeSelected(1) picks variants[1], the 3-seater. The product becomes that variant but
        // keeps the full variant list, and quantity 2 survives until SizeSelected(null) resets it
        // to 1.
        val chosen = reducer.reduce(ProductDetailsViewState(product = sofa, selectedQuantity = 2), SizeSelected(1))

        assertEquals("3-seater", chosen.selectedSize)
        assertEquals("NH-1001-3" to listOf(small, large), chosen.product!!.sku to chosen.product!!.variants)
        assertEquals(2, chosen.selectedQuantity)

        val cleared = reducer.reduce(chosen, SizeSelected(null))
        assertEquals(null to 1, cleared.selectedSize to cleared.selectedQuantity)
    }
}
