package app.catalog

/**
 * The home page's promotion bar: its items, in the order the server sends them.
 */
data class PromotionBar(val items: List<PromotionBarItem>)
