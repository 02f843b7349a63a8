package de.draveria.android.data.entity.dto.product

/**
 * Top-level constant. Kotlin == comparisons against it are exact and case-sensitive.
 */
const val PRICE_TYPE_OUR = "our_price"
