package de.draveria.android.recentlyviewed

import android.os.Parcel
import android.os.Parcelable
import de.draveria.domain.entities.product.RecentlyViewedProductVariant
import de.draveria.domain.entities.product.StockStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecentlyViewedProductVariantParcel(
    val name: String,
    val sku: String,
    val simpleSku: String,
    val availableStock: Long,
    val stockStatus: StockStatus,
    val priceFormatted: String,
    val price: Float,
    val originalPriceFormatted: String?
) : Parcelable {

    companion object {

        fun toParcel(item: RecentlyViewedProductVariant) = RecentlyViewedProductVariantParcel(
            item.name,
            item.sku,
            item.simpleSku,
            item.availableStock,
            item.stockStatus,
            item.priceFormatted,
            item.price,
            item.originalPriceFormatted
        )

    }

    /**
     * Arguments are positional, so reordering the fields on either type must be mirrored here and
     * in toParcel.
     */
    fun toDomain() =
        RecentlyViewedProductVariant(
            name, sku, simpleSku, availableStock, stockStatus, priceFormatted, price, originalPriceFormatted
        )

}
