/*
 * A singleton CopItem, built without an id, for the recently viewed products slider.
 */
package de.draveria.domain.entities.campaign

object RecentlyViewedProductsSliderCopItem : CopItem()
