/*
 * A PlpItem with a name, an optional image and a deeplink.
 */
package app.catalog

data class PlpBanner (
    val name: String,
    val image: Image2?,
    val deeplink: String
) : PlpItem()
