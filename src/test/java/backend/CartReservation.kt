package backend

import java.time.LocalDateTime

/** Lets the reservation of the stand-in's current cart run out in these seconds (its own lasts 20 minutes). */
fun BackendServer.endReservationIn(seconds: Long) {
    store.cart().expiresAt = LocalDateTime.now().plusSeconds(seconds)
}

/** The seconds left of the stand-in's current cart's reservation. */
fun BackendServer.reservationSecondsLeft(): Int = store.secondsLeft(store.cart())

/** The pieces in the stand-in's current cart, by size SKU. */
fun BackendServer.cartPieces(): Map<String, Int> = store.cart().items
