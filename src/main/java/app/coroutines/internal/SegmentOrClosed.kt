/*
 * Holds either a segment or the CLOSED marker, telling them apart by identity with CLOSED.
 */
package app.coroutines.internal

@JvmInline
internal value class SegmentOrClosed<S : Segment<S>>(private val value: Any?) {

    @Suppress("NOTHING_TO_INLINE")
    public inline fun isClosed(): Boolean = value === CLOSED

    /**
     * Throws IllegalStateException when the value is CLOSED.
     */
    @Suppress("NOTHING_TO_INLINE")
    public inline fun getSegment(): S = if (value === CLOSED) error("Does not contain segment") else value as S
}
