/*
 * Input for GetProductByUrlUseCase, passed field by field to the repository.
 */
package app.productdetail

data class GetProductByUrlParam(
    val url: String,
    val campaignSlug: String,
    val newsletterSlug: String,
)
