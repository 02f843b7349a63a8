/*
 * Measures how far an item's current offset lies from the point where the given SnapPosition wants
 * it.
 */
package scrolling

/**
 * Calculates the distance from item to target snapped position
 */
fun snapDistance(
    mainAxisViewPortSize: Int,
    beforeContentPadding: Int,
    afterContentPadding: Int,
    itemSize: Int,
    itemOffset: Int,
    itemIndex: Int,
    snapPosition: SnapPosition,
    itemCount: Int
): Float {
    val snapPositionInLayout = snapPosition.position(
        layoutSize = mainAxisViewPortSize,
        itemSize = itemSize,
        beforeContentPadding = beforeContentPadding,
        afterContentPadding = afterContentPadding,
        itemIndex = itemIndex,
        itemCount = itemCount
    )
    // The result is the offset minus the snap point. For example, an offset of 120 with
    // SnapPositionStart (0) gives 120.0, and a snap point of 40 would give 80.0.
    return itemOffset.toFloat() - snapPositionInLayout
}
