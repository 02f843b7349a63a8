/*
 * Cart-add input: an assembly-service flag plus the product lines to add.
 */
package app.cart2

data class AddToCartParam(
    val addAssemblyService: Boolean,
    val products: List<AddToCartProductItem>
)
