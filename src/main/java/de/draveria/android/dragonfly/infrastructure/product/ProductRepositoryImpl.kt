/*
 * Loads product variants by handle and works out display prices for a variant, optionally combined
 * with a bundled product. getProductVariants maps responses and exceptions into a Result the same
 * way the filters repository does. calculatePrices passes the variant's and the bundle's current,
 * original and omnibus prices through sumBundlePrices. That method adds the amounts and formats
 * the total with formatAmount. formatAmount always formats in the pt-PT locale and applies a
 * currency code only if parseCurrency accepts it. The class holds no mutable state, and each call
 * builds its own formatter.
 */
package de.draveria.android.dragonfly.infrastructure.product

import android.icu.text.NumberFormat
import android.icu.util.Currency
import shop.network.api.ProductApi
import de.draveria.android.dragonfly.domain.entities.product.PdpCalculatedPrices
import de.draveria.android.dragonfly.domain.entities.product.Price
import de.draveria.android.dragonfly.domain.entities.product.ProductVariant
import de.draveria.android.dragonfly.domain.entities.product.SelectedBundleProduct
import de.draveria.android.dragonfly.domain.error.ErrorResponse
import de.draveria.android.dragonfly.domain.error.NetworkException
import de.draveria.android.dragonfly.domain.error.RemoteServiceHttpException
import de.draveria.android.dragonfly.domain.error.UnexpectedException
import java.io.IOException
import java.util.Locale
import kotlin.math.floor
import kotlinx.serialization.json.Json
import logging.Logger
import app.product.ProductPricing
import retrofit2.HttpException

class ProductRepositoryImpl(
    private val apiInterface: ProductApi
) : ProductPricing {

    override suspend fun getProductVariants(handle: String): Result<List<ProductVariant>> = try {
        val response = apiInterface.getProductByHandle(handle)

        if (response.isSuccessful) {
            response.body()
                ?.run { Result.success(this) }
                ?: Result.failure(RemoteServiceHttpException(response.code(), response.message()))
        } else {
            response.errorBody()?.run {
                val errorBodyText = string()
                // Falls back to the raw error body when it is not a parseable ErrorResponse
                val errorMessage = try {
                    // first() throws on an empty errors list; the catch below then uses the raw
                    // body text as the message.
                    Json.decodeFromString<ErrorResponse>(errorBodyText).errors.first()
                } catch (e: Exception) {
                    errorBodyText
                }
                Result.failure(RemoteServiceHttpException(response.code(), errorMessage))
            } ?: run { throw UnexpectedException() }
        }
    } catch (e: HttpException) {
        Result.failure(RemoteServiceHttpException(e.code(), e.message()))
    } catch (e: IOException) {
        Result.failure(NetworkException())
    } catch (e: Exception) {
        Result.failure(e)
    }

    override fun formatPrice(priceAmount: Double, currency: String): String {
        // Exposes the same pt-PT formatting used for bundle totals, with no asterisk added.
        return formatAmount(priceAmount, currency)
    }

    override fun calculatePrices(
        productVariant: ProductVariant?,
        selectedBundleProduct: SelectedBundleProduct?
    ): PdpCalculatedPrices? {
        // Without a variant there is nothing to price. Without a bundle product flagged isProduct,
        // the variant's own three prices are returned unchanged.
        if (productVariant == null) return null

        return if (selectedBundleProduct?.bundleProduct?.isProduct == true) {
            val bundleVariant = selectedBundleProduct.bundleProduct
            // If neither the variant nor the bundle has a current price, the variant's own price,
            // which is then null, is used.
            val price = sumBundlePrices(
                mainProductPrice = productVariant.price,
                bundleProductPrice = bundleVariant.price,
                bundleProductQuantity = selectedBundleProduct.quantity
            ) ?: productVariant.price

            // A missing original price falls back to the current price on that side, so a discount
            // on only one product still yields a combined original total. That total is suffixed
            // with "*".
            val originalPrice = sumBundlePrices(
                mainProductPrice = productVariant.originalPrice,
                mainProductDefaultPrice = productVariant.price,
                bundleProductPrice = bundleVariant.originalPrice,
                bundleProductDefaultPrice = bundleVariant.price,
                bundleProductQuantity = selectedBundleProduct.quantity,
                isOriginalPrice = true
            )

            // The omnibus total falls back to current prices in the same way, but has no suffix.
            val omnibusPrice = sumBundlePrices(
                mainProductPrice = productVariant.omnibusPrice,
                mainProductDefaultPrice = productVariant.price,
                bundleProductPrice = bundleVariant.omnibusPrice,
                bundleProductDefaultPrice = bundleVariant.price,
                bundleProductQuantity = selectedBundleProduct.quantity
            )

            PdpCalculatedPrices(
                price = price,
                originalPrice = originalPrice,
                omnibusPrice = omnibusPrice
            )
        } else {
            PdpCalculatedPrices(
                price = productVariant.price,
                originalPrice = productVariant.originalPrice,
                omnibusPrice = productVariant.omnibusPrice
            )
        }
    }

    private fun sumBundlePrices(
        mainProductPrice: Price?,
        bundleProductPrice: Price?,
        bundleProductQuantity: Int,
        mainProductDefaultPrice: Price? = null,
        bundleProductDefaultPrice: Price? = null,
        isOriginalPrice: Boolean = false
    ): Price? {
        // A null result comes only when both primary prices are null. Default prices alone never
        // produce a total.
        if (mainProductPrice != null || bundleProductPrice != null) {
            // The quantity multiplies only the bundle amount. For example, main 10.0 plus bundle
            // 4.5 at quantity 2 gives 10.0 + 9.0 = 19.0, and a side with no price at all counts as
            // 0.0.
            val totalAmount = (mainProductPrice?.amount
                ?: mainProductDefaultPrice?.amount
                ?: 0.0) + (bundleProductPrice?.amount
                ?: bundleProductDefaultPrice?.amount
                ?: 0.0) * bundleProductQuantity
            // Currency, color and prefix come from the main price first, then the bundle price,
            // and never from the default prices.
            val currency = mainProductPrice?.currency
                ?: bundleProductPrice?.currency
                ?: ""

            return Price(
                amount = totalAmount,
                currency = currency,
                formattedValue = formatAmount(
                    priceAmount = totalAmount,
                    currency = currency
                ) + if (isOriginalPrice) {
                    "*"
                } else {
                    ""
                },
                color = mainProductPrice?.color
                    ?: bundleProductPrice?.color
                    ?: "",
                prefix = mainProductPrice?.prefix
                    ?: bundleProductPrice?.prefix
            )
        }

        return null
    }

    private fun formatAmount(priceAmount: Double, currency: String): String {
        // The locale fixes separators and symbol placement. The currency code only replaces the
        // locale's default currency when it parses.
        val formatter = NumberFormat.getCurrencyInstance(Locale("pt", "PT"))
        parseCurrency(currency)?.let {
            formatter.currency = it
        }
        // Whole amounts drop decimals and others keep up to two. For example, 19.0 gets 0 fraction
        // digits and 19.99 gets 2.
        formatter.maximumFractionDigits = priceAmount.sanitize()

        return formatter.format(priceAmount)
    }

    private fun Double.sanitize(): Int {
        // A zero fractional part means the amount is whole. For example, 12.0 - 12.0 = 0.0 returns
        // 0, while 12.5 - 12.0 = 0.5 returns 2.
        return if (this - floor(this) == 0.0) {
            0
        } else {
            2
        }
    }

    private fun parseCurrency(currency: String): Currency? {
        // Currency.getInstance throws for an unknown code. runCatching turns that into a logged
        // null, so formatting still proceeds with the locale default.
        return runCatching {
            Currency.getInstance(
                currency
            )
        }.onFailure {
            Logger.log("Invalid currency: $currency")
        }.getOrNull()
    }
}
