/*
 * Sealed base of slider entries, each with a string id, so a when over it can be exhaustive.
 */
package app.ui.recentlyviewed

sealed class SliderItem(val id: String)
