/*
 * Category item whose actions property just returns the list given at construction.
 */
package app.catalog

data class SearchPageCategoryComponent(
  val title: String,
  val showArrow: Boolean,
  val trackingName: String?,
  private val actionList: List<NavigationAction>
) : ActionComponent() {
  override val actions: List<NavigationAction>
    get() = actionList
}
