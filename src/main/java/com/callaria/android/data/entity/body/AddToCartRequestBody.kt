/*
 * Add-to-cart request payload holding an addAssemblyService string and the list of product items.
 */
package com.callaria.android.data.entity.body

data class AddToCartRequestBody(
    val addAssemblyService: String,
    val products: List<AddToCartRequestProductItem>
)
