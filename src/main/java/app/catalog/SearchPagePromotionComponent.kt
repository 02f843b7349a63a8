/*
 * A promotion tile with an id, title, tracking name, image and navigation actions.
 */
package app.catalog

data class SearchPagePromotionComponent(
    val id: String,
    val title: String,
    val trackingName: String,
    val image: Image,
    override val actions: List<NavigationAction>
) : ActionComponent()
