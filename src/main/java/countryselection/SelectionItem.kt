/*
 * Common base for the selection list entries, each exposing a name, clickability flag and flag
 * resource.
 */
package countryselection

sealed class SelectionItem(
    open val name: String,
    open val isClickable: Boolean,
    open val flagResId: Int,
)
