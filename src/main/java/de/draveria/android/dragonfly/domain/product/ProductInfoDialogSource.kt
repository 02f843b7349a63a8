/*
 * Names which product screen element opened the product info dialog.
 */
package de.draveria.android.dragonfly.domain.product

enum class ProductInfoDialogSource {
    PRODUCT_DETAILS_ACCORDION_OPTIONS,
    ENERGY_EFFICIENCY_LABEL
}
