package cartinfo

/**
 * One second of the cart's reservation timer passed; seconds is what is left.
 */
data class CartInfoTimerTick(val seconds: Int) : CartInfoAction()
