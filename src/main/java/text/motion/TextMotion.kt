package text.motion

import annotations.Stable

/**
 * Motion settings of text: a [Linearity] mode and whether the text is animated.
 */
class TextMotion private constructor(
    val linearity: Linearity,
    val animated: Boolean
) {
    @Stable
    @JvmInline
    value class Linearity private constructor(private val value: Int) {
        companion object {
            val Linear = Linearity(2)

            val None = Linearity(1)

            val Full = Linearity(3)
        }
    }

    /**
     * Companion object with predefined motion modes.
     */
    companion object {
        /**
         * Motion for text that is not animated.
         */
        val Static =
            TextMotion(Linearity.Linear, false)

        private val Animated =
            TextMotion(Linearity.None, true)
    }

    /**
     * Two instances are equal when both linearity and animated match, so equality does not depend
     * on identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false

        if (linearity != other.linearity) return false
        if (animated != other.animated) return false

        return true
    }

    /**
     * Built from the same two fields as equals, so equal instances always have equal hash codes.
     */
    override fun hashCode(): Int {
        var result = linearity.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        // Matching uses equals, so any instance with Static's or Animated's values prints that
        // name.
        return when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }
}
