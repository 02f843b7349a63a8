/*
 * Action requesting a product by sku; loading sets the reducer's flag.
 */
package app.productdetail

data class GetProduct(
    val sku: String,
    val campaignSlug: String?,
    val campaignNewsletterSlug: String?,
    val loading: Boolean = true,
) : ProductAction()
