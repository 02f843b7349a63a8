/*
 * Kinds of applied filter, each paired with its string form.
 */
package com.callaria.android.domain.product.plp

enum class AppliedFilterType(val type: String) {
    MULTI_SELECTION("or"),
    RANGE("range")
}
