package app.catalog

/**
 * The banner with the price details note that product lists, the home page and the product page show.
 */
data class PriceDetailsBanner(val text: String)
