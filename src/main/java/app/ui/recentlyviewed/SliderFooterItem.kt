/*
 * Singleton slider item with the fixed id "id", shared by every use.
 */
package app.ui.recentlyviewed

object SliderFooterItem : SliderItem("id")
