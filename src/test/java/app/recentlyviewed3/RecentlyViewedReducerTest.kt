/*
 * Checks RecentlyViewedReducer. A reload with unchanged SKUs and stock keeps the very list
 * instance already shown, while a stock change or a removal yields a new list.
 */
package app.recentlyviewed3

import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.domain.entities.product.StockStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The recently viewed list rests on these rules: a reload keeps the shown list unless a product or its stock
 * changed, and a removed product leaves the list at its position.
 */
class RecentlyViewedReducerTest {
    private val reducer = RecentlyViewedReducer()
    private val sofa = product("NH-1001", StockStatus.AVAILABLE)
    private val lamp = product("AB-2001", StockStatus.AVAILABLE)
    /**
     * Two available products: the sofa at position 0 and the lamp at position 1.
     */
    private val shown = RecentlyViewedState(recentlyViewedProducts = listOf(sofa, lamp))

    @Test
    fun `a reload keeps the shown list unless a product's stock changed`() {
        val same = reducer.reduce(shown, LoadRecentlyViewedProducts(listOf(sofa.copy(name = "renamed"), lamp)))
        // This uses assertSame, not assertEquals, because a renamed product alone must not replace
        // the shown list; only a stock change counts.
        assertSame(shown.recentlyViewedProducts, same.recentlyViewedProducts)

        val soldOut = sofa.copy(stockStatus = StockStatus.SOLDOUT)
        val changed = reducer.reduce(shown, LoadRecentlyViewedProducts(listOf(soldOut, lamp)))
        assertEquals(listOf(soldOut, lamp), changed.recentlyViewedProducts)
    }

    @Test
    fun `a removed product leaves the list at its position`() {
        // ProductRemoved(1) drops the lamp at index 1, leaving only the sofa.
        assertEquals(listOf(sofa), reducer.reduce(shown, ProductRemoved(1)).recentlyViewedProducts)
    }

    /**
     * The other two SKUs are this SKU with "-1" appended, so copies differ only in what a test
     * changes.
     */
    private fun product(sku: String, stock: StockStatus) = RecentlyViewedProduct(
        name = sku, brand = "", sku = sku, xcartSku = "$sku-1", campaignSlug = "living-week", hasStandardPriceType = true,
        originalPriceFormatted = "", priceFormatted = "", price = 0f, basePrice = "", imageUrl = "",
        campaignEndDateFormatted = "", stockStatus = stock, simpleSku = "$sku-1"
    )
}
