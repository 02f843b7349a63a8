package de.draveria.android.dragonfly.domain.entities.product

/**
 * Contains calculated prices
 *
 * @property price The variant's price to calculate
 * @property originalPrice The price to calculate the SalePrice with
 * @property omnibusPrice the Omnibus price, if present
 */
data class PdpCalculatedPrices(
  val price: Price,
  val originalPrice: Price?,
  val omnibusPrice: Price?
)
