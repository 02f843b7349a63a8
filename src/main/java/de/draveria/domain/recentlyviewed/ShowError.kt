/*
 * Recently viewed products action carrying an optional Throwable, null by default.
 */
package de.draveria.domain.recentlyviewed

data class ShowError(val error: Throwable? = null) : RecentlyViewedProductsAction()
