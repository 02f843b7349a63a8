package de.draveria.android.dragonfly.domain.entities.product

import kotlinx.serialization.Serializable

/**
 * @property amount Mostly the same as formattedValue, but without prefix and currency symbol
 */
@Serializable
data class Price(
  val amount: Double,
  val currency: String,
  val formattedValue: String,
  val color: String,
  val prefix: String? = null
) {
  /**
   * Fixed sample prices, where formattedValue uses a comma decimal and a currency symbol that
   * amount leaves out.
   */
  companion object {
    val exampleSalePrice = Price(39.99, "EUR", "39,99€", "#F24F2B")
    val exampleOriginalPrice = Price(339.99, "EUR", "339,99€", "#1D1D1F")
    val exampleWithPrefix = Price(39.99, "EUR", "39,99€", "#1D1D1F", "ab")
    /**
     * Zero amount with empty currency and text, for a price without data.
     */
    val exampleNoData = Price(0.0, "", "", "#FFFFFF")
  }
}
