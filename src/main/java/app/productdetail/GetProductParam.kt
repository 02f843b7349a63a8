/*
 * Input for GetProductUseCase2, passed field by field to the repository.
 */
package app.productdetail

data class GetProductParam(
    val sku: String,
    val campaignSlug: String,
    val newsletterSlug: String,
)
