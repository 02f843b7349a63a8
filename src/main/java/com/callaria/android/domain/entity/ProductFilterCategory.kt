/*
 * Pairs each product filter category with the facet key string it carries.
 */
package com.callaria.android.domain.entity

enum class ProductFilterCategory(val value: String) {
    PRICE("facet_price"),
    COLOR("facet_col"),
    MATERIAL("facet_mat_filter"),
    SUSTAINABILITY("facet_filter_sustainable"),
    BRAND("facet_brand"),
    DELIVERY_TIME("facet_delivery_time"),
    SEAT_CONFIG("facet_seats_config"),
    SOFA_FUNCTION("facet_sofa_function"),
    WIDTH("facet_width"),
    HEIGHT("facet_height"),
    LENGTH("facet_length"),
    DEPTH("facet_depth"),
    CATEGORY("facet_category"),
    UNKNOWN("");

    /**
     * This companion has no members here, but it gives ProductFilterCategory a receiver that
     * companion extension functions can attach to.
     */
    companion object
}
