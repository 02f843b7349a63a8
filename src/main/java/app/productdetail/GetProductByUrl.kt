/*
 * Action requesting a product by URL; the reducer always shows loading.
 */
package app.productdetail

data class GetProductByUrl(
    val url: String,
    val campaignSlug: String,
    val campaignNewsletterSlug: String?,
) : ProductAction()
