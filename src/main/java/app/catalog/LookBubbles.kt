/*
 * Wraps a list of bubbles as one look list item.
 */
package app.catalog

data class LookBubbles(
    val items:List<LookBubble>
) : LookListItem() {
    /**
     * The no-argument form gives an empty bubble list.
     */
    constructor():this(emptyList())
}
