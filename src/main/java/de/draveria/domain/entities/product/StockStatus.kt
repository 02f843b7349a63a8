/*
 * Maps the stock-state keys "available", "soldout" and "reserved" to enum constants.
 */
package de.draveria.domain.entities.product

enum class StockStatus(val key: String) {
    AVAILABLE("available"),
    SOLDOUT("soldout"),
    RESERVED("reserved");

    companion object {
        /**
         * Exact, case-sensitive key match; null or unknown input such as "Available" returns null.
         */
        fun fromStringValue(input: String?): StockStatus? =
            values().firstOrNull { it.key == input }
    }
}
