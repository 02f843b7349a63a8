/*
 * A promotion entry: full and short titles, tracking name and tap actions.
 */
package app.catalog

data class PromotionBarItem(
    val title: String,
    val shortTitle: String,
    val trackingName: String,
    val onTapActions: List<NavigationAction>
)
