/*
 * Groups the titles, hint, empty-selection text, prefixes and link for two product selectors as
 * one immutable value.
 */
package app.catalog

data class AdditionalProductsInfo(
	val mainSelectionOverlayTitle: String,
	val additionalSelectorOverlayTitle: String,
	val additionalSelectorHint: String,
	val additionalSelectorEmptySelection: String,
	val productsLink: String,
	val additionalSelectorBeddingPrefix: String,
	val mainSelectorBeddingPrefix: String
)
