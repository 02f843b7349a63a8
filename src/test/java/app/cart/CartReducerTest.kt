/*
 * Checks CartReducer on a sold-out add. The out-of-stock error sets its flag and its message while
 * the product being added is kept, and dismissing the error clears both the flag and the message.
 */
package app.cart

import de.draveria.domain.entities.product.RecentlyViewedProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules of the Club cart's add-to-cart states (CartReducer). */
class CartReducerTest {
    private val reducer = CartReducer()

    @Test
    fun `a sold-out add shows its error once and keeps the recently viewed product being added`() {
        // Only the name and the SKUs matter here, because the product is afterwards compared as a
        // whole.
        val product = RecentlyViewedProduct("Sofa Alba", "Nordhus", "NH-1001", "NH-1001", "living-week", true, "", "", 0f, "",
            "", "", simpleSku = "NH-1001")
        val adding = CartViewState(addToCartInProgress = true, addedRvProduct = product)
        val soldOut = reducer.reduce(adding, ShowOutOfStockError(IllegalStateException("sold out")))

        assertTrue(soldOut.addToCartProductOutOfStock)
        assertEquals("sold out", soldOut.error?.message)
        assertEquals(product, soldOut.addedRvProduct)

        val next = reducer.reduce(soldOut, DismissErrorAction)
        assertEquals(false, next.addToCartProductOutOfStock)
        assertEquals(null, next.error)
    }
}
