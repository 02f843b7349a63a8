package app.cartmodel

/**
 * The cart's summary the main screen shows on its cart tab: the number of items and, for a cart
 * with a reservation timer, when it expires, the seconds left and from how many seconds left the
 * timer is highlighted.
 */
data class CartInfo(
    val count: Int,
    val expiryTime: Long?,
    val secondsLeft: Int?,
    val highlightSeconds: Int,
    val isRefreshable: Boolean,
    val expiryText: String?,
    val hasCountdown: Boolean = false
)
