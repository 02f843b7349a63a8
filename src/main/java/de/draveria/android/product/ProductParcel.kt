package de.draveria.android.product

import android.os.Parcelable
import de.draveria.domain.entities.product.Product
import kotlinx.parcelize.Parcelize

/**
 * Written as missing: the Club product handed to the product page (ProductDetailViewModel.loadProductParcel
 * reads its sku and shows toProduct() until the full product arrives), with only what that caller uses.
 */
@Parcelize
class ProductParcel(
    val sku: String,
    private val name: String
) : Parcelable {

    fun toProduct() = Product(sku = sku, name = name)
}
