/*
 * Sealed base for listing DTOs, each of which maps to a nullable ProductBase.
 */
package com.callaria.android.data.entity.dto

import app.catalog.ProductBase

sealed class ProductListItemDto<T : ProductBase?> {

    abstract fun map(): T?
}
