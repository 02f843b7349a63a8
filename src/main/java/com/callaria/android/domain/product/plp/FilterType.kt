/*
 * Kinds of filter, each paired with its string form.
 */
package com.callaria.android.domain.product.plp

enum class FilterType(val type: String) {
    MULTI_SELECTION("standard"),
    SINGLE_SELECTION("multi-range"),
    RANGE("range")
}
