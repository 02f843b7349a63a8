/*
 * Value object for filter-screen events: a type plus a parameter map. Equality and hashing cover
 * both fields, so two events with the same type and equal params are equal.
 */
package com.callaria.android.domain.product.plp

class FiltersEvent(
    val eventType: Type,
    val params: Map<String, Any>
) {
    companion object {
        /**
         * Builds the dismiss event for the filters screen.
         */
        fun createDismissEvent(
            filteredPlpUrl: String?,
            filtersChanged: Boolean
        ): FiltersEvent {
            val params = hashMapOf<String, Any>()
            // With a null URL the params stay empty and filtersChanged is dropped, even when it is
            // true.
            if (filteredPlpUrl != null) {
                params["plp_url"] = filteredPlpUrl
                params["filters_changed"] = filtersChanged
            }
            return FiltersEvent(
                eventType = Type.DISMISS_FILTERS_SCREEN,
                params = params
            )
        }
    }

    enum class Type {
        DISMISS_FILTERS_SCREEN,
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FiltersEvent

        if (eventType != other.eventType) return false
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

    override fun toString(): String {
        return "FiltersEvent(eventType=$eventType, params=$params)"
    }
}
