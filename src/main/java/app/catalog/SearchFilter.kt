/*
 * A named search filter with a display name, a filter type and a string-to-string value map, whose
 * toString prints all four fields under the label Filter.
 */
package app.catalog

import com.callaria.android.domain.product.plp.FilterType

data class SearchFilter(
    val name: String,
    val displayName: String,
    val type: FilterType,
    val values: Map<String, String>
){
    override fun toString(): String =
        "Filter(name=$name, displayName=$displayName, type=$type, values=$values)"

    companion object
}
