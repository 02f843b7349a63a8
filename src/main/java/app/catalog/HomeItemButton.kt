/*
 * Pairs a home item button's title with its link.
 */
package app.catalog

data class HomeItemButton(val title: String, val link: String)
