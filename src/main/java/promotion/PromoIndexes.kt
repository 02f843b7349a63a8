package promotion

/**
 * The order in which the top promotional bar's three items take their short titles while the
 * titles don't fit the screen width: the middle item first, then the outer ones.
 */
class PromoIndexes : List<Int> by listOf(1, 0, 2)
