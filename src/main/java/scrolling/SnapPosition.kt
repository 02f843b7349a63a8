package scrolling

/**
 * The result is the main-axis offset where the item should rest. snapDistance subtracts it from
 * the item's current offset.
 */
interface SnapPosition {
    /**
     * Returns the position of the item. This value will be used to calculate the item offset.
     *
     * @param itemSize the size of the individual item
     * @param itemIndex the index of the item in the collection
     * @param itemCount the collection's item count
     */
    fun position(
        layoutSize: Int,
        itemSize: Int,
        beforeContentPadding: Int,
        afterContentPadding: Int,
        itemIndex: Int,
        itemCount: Int
    ): Int

    /** Returns position of the item to its start. */
    object SnapPositionStart : SnapPosition {
        override fun position(
            layoutSize: Int,
            itemSize: Int,
            beforeContentPadding: Int,
            afterContentPadding: Int,
            itemIndex: Int,
            itemCount: Int
        ): Int {
            // Start aligns the item's leading edge with offset 0, whatever the size, padding or
            // index.
            return 0
        }

        override fun toString(): String = "Start"
    }
}
