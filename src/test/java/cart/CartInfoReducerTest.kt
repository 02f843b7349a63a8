/*
 * Checks that CartInfoReducer marks a refreshed, restorable cart expired only once a timer tick
 * reports zero seconds.
 */
package cart

import app.cartmodel.CartInfo
import cartinfo.CartInfoReducer
import cartinfo.CartInfoRefreshed
import cartinfo.CartInfoTimerTick
import cartinfo.CartInfoViewState
import org.junit.Assert.assertEquals
import org.junit.Test

/** Rules of the cart tab's reservation timer (CartInfoReducer). */
class CartInfoReducerTest {
    private val reducer = CartInfoReducer()

    @Test
    fun `a restorable cart's timer expires only when its seconds run out`() {
        val cartInfo = CartInfo(1, 1_700_000_000L, 1200, 0, true, null, true)
        val refreshed = reducer.reduce(CartInfoViewState(), CartInfoRefreshed(cartInfo))

        // Each tick is applied to the same refreshed state. With 1199 seconds left the cart stays
        // active, while a tick of 0 expires it.
        assertEquals(false, reducer.reduce(refreshed, CartInfoTimerTick(1199)).expired)
        assertEquals(true, reducer.reduce(refreshed, CartInfoTimerTick(0)).expired)
    }
}
