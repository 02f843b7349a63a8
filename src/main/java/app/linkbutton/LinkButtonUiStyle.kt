/*
 * Pairs the content colors a link button uses in its default and inactive states.
 */
package app.linkbutton

data class LinkButtonUiStyle(
  val default: LinkButtonUiColor,
  val inactive: LinkButtonUiColor,
)
