/*
 * The reducer changes no content for it, but clears loading and error.
 */
package app.homepage

import app.catalog.Product

data class TrackProductSliderImpression(
    val sliderName: String,
    val products: List<Product>
) : HomepageAction()
