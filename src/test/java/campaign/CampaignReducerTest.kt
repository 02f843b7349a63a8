/*
 * Checks how CampaignReducer appends, replaces and re-sorts the campaign's product list.
 */
package campaign

import de.draveria.domain.entities.ThemeDay
import de.draveria.domain.entities.campaign.CampaignDetails
import de.draveria.domain.entities.campaign.GridItem
import de.draveria.domain.entities.campaign.Sorting
import org.junit.Assert.assertEquals
import org.junit.Test

/** Rules of the campaign details' product list (CampaignReducer). */
class CampaignReducerTest {
    private val reducer = CampaignReducer()
    /**
     * Three grid items, built from indexes 0, 1 and 2.
     */
    private val a = GridItem.createEmptyGridItem(0)
    private val b = GridItem.createEmptyGridItem(1)
    private val c = GridItem.createEmptyGridItem(2)

    private fun page(vararg items: GridItem) = CampaignDetails(items.toList(), ThemeDay(), null, null, null)

    @Test
    fun `a next page is appended unless all its items are listed already, a first page replaces the list`() {
        val listed = CampaignDetailsViewState(products = listOf(a, b))

        // Merging page (b, c) onto (a, b) appends both items, the duplicate b included, because c
        // is new. Page (a) holds nothing new and leaves (a, b). Without mergeProducts, page (c)
        // replaces the list.
        assertEquals(listOf(a, b, b, c), reducer.reduce(listed, UpdateCampaignDetails(page(b, c), mergeProducts = true)).products)
        assertEquals(listOf(a, b), reducer.reduce(listed, UpdateCampaignDetails(page(a), mergeProducts = true)).products)
        assertEquals(listOf(c), reducer.reduce(listed, UpdateCampaignDetails(page(c))).products)
    }

    @Test
    fun `a new sorting empties the list and stays for the next actions`() {
        val sorted = reducer.reduce(CampaignDetailsViewState(products = listOf(a)), UpdateSorting(Sorting.PRICE))

        assertEquals(emptyList<GridItem>(), sorted.products)
        // Refresh after the sort still reports PRICE, so the sorting stays in the state.
        assertEquals(Sorting.PRICE, reducer.reduce(sorted, Refresh).sorting)
    }
}
